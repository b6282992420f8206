// Stand-in for Minecraft's BlockEntityRendererFactory (intermediary class_5614), for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> { // client/render/block/entity/BlockEntityRendererFactory
    class_827<T> create(class_5614.class_5615 context);

    /** What a renderer is built with. */
    class class_5615 { // client/render/block/entity/BlockEntityRendererFactory$Context
        private final class_918 itemRenderer = new class_918();

        public class_918 method_43335() { // getItemRenderer
            return itemRenderer;
        }
    }
}
