// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746), for running the mod here.
package net.minecraft;

/** The player this client controls. */
public class class_746 extends class_742 { // client/network/ClientPlayerEntity
    public class_746(class_638 world, String name) {
        super(world, name);
    }
}
