// Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597), for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Gives the vertex consumer of a render layer. */
public interface class_4597 { // client/render/VertexConsumerProvider
    class_4588 getBuffer(class_1921 layer);

    /**
     * Buffers vertices per layer until drawn. This stand-in only counts: vertices pending per layer, and
     * vertices drawn in total.
     */
    class class_4598 implements class_4597 { // client/render/VertexConsumerProvider$Immediate
        private final Map<class_1921, Counter> pending = new LinkedHashMap<>();
        /** Vertices drawn so far. */
        public int drawnVertices;

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, l -> new Counter());
        }

        /** Vertices buffered for the layer and not drawn yet. */
        public int pendingVertices(class_1921 layer) {
            Counter counter = pending.get(layer);
            return counter == null ? 0 : counter.vertices;
        }

        public void method_22994(class_1921 layer) { // draw
            Counter counter = pending.remove(layer);
            if (counter != null) {
                drawnVertices += counter.vertices;
            }
        }

        private static final class Counter implements class_4588 {
            int vertices;

            @Override
            public class_4588 method_22912(float x, float y, float z) {
                vertices++;
                return this;
            }

            @Override
            public class_4588 method_1336(int red, int green, int blue, int alpha) {
                return this;
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return this;
            }
        }
    }
}
