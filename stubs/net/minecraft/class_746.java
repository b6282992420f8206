// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746), for running the mod here.
package net.minecraft;

/** The player this client controls. */
public class class_746 extends class_742 { // client/network/ClientPlayerEntity
    public class_746(class_638 world, String name) {
        super(world, name);
    }

    /** The player's update; the jump key held on the ground lifts the player off it. */
    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (class_310.method_1551().field_1690.field_1903.method_1434() && method_24828()) {
            method_24830(false);
        }
    }
}
