// Stand-in for Minecraft's ItemScatterer (intermediary class_1264), for running the mod here.
package net.minecraft;

/** Spills stacks into the world as item entities. */
public class class_1264 { // util/ItemScatterer
    /**
     * Spawns the whole stack, in random portions of 10-30 items, as item entities at the block
     * corner given; the stack is left empty.
     */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) { // spawn
        double size = 0.25; // item entity width
        double spread = 1.0 - size;
        double half = size / 2.0;
        double px = Math.floor(x) + world.field_9229.method_43058() * spread + half;
        double py = Math.floor(y) + world.field_9229.method_43058() * spread;
        double pz = Math.floor(z) + world.field_9229.method_43058() * spread + half;
        while (!stack.method_7960()) {
            class_1542 item = new class_1542(world, px, py, pz, stack.method_7971(world.field_9229.method_43048(21) + 10));
            item.method_18800(world.field_9229.method_43059() * 0.05, world.field_9229.method_43059() * 0.05 + 0.2,
                    world.field_9229.method_43059() * 0.05);
            world.method_8649(item);
        }
    }
}
