// Stand-in for Minecraft's BuiltinModelItemRenderer (intermediary class_756), for running the mod here.
package net.minecraft;

/** Renders items drawn in code; the vanilla builtin items draw nothing here. */
public class class_756 { // client/render/item/BuiltinModelItemRenderer
    public class_756() {
    }

    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers,
                            int light, int overlay) { // render
    }
}
