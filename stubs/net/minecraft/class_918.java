// Stand-in for Minecraft's ItemRenderer (intermediary class_918), for running the mod here.
package net.minecraft;

/** Draws item stacks; this stand-in only counts the stacks it was asked to draw. */
public class class_918 { // client/render/item/ItemRenderer
    /** Non-empty stacks drawn so far. */
    public int renderedItems;

    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) { // renderItem
        if (!stack.method_7960()) {
            renderedItems++;
        }
    }
}
