// Stand-in for Minecraft's ItemEntity (intermediary class_1542), for running the mod here.
package net.minecraft;

/** A stack lying in the world. */
public class class_1542 extends class_1297 { // entity/ItemEntity
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, 0.25f, 0.25f);
        method_5808(x, y, z, 0f, 0f);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; } // getStack
    public void method_6979(class_1799 stack) { this.stack = stack; } // setStack
}
