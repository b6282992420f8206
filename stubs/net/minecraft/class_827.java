// Stand-in for Minecraft's BlockEntityRenderer (intermediary class_827), for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_827<T extends class_2586> { // client/render/block/entity/BlockEntityRenderer
    void method_3569(T entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light,
                     int overlay); // render
}
