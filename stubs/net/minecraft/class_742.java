// Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742), for running the mod here.
package net.minecraft;

/** A player as the client sees it; the game profile is reduced to a name. */
public abstract class class_742 extends class_1657 { // client/network/AbstractClientPlayerEntity
    protected class_742(class_638 world, String name) {
        super(world, class_2338.field_10980, 0f, name);
    }
}
