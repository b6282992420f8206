package torririo.quantumflux_reforged.client;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;

/**
 * Item renderer that draws the item as the twelve edges of a box spanning 0.3..0.7 on each axis of
 * the item's unit space, in the lines layer. Subclasses add lines inside it through
 * {@link #renderExtra}, in the same pose space.
 */
public class WireframeBoxItemRenderer extends class_756 {

    protected static final float MIN = 0.3f;
    protected static final float MAX = 0.7f;
    private static final float[] EDGE_COLOR = {0.85f, 0.9f, 1f, 1f};

    protected WireframeBoxItemRenderer() {}

    @Override
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers,
                            int light, int overlay) {
        class_4588 lines = vertexConsumers.getBuffer(class_1921.method_23594());
        class_4587.class_4665 pose = matrices.method_23760();
        // For each axis, the four edges running along it, at every MIN/MAX pair of the other two.
        for (int axis = 0; axis < 3; axis++) {
            for (int corner = 0; corner < 4; corner++) {
                float[] from = new float[3];
                float[] to = new float[3];
                from[axis] = MIN;
                to[axis] = MAX;
                from[(axis + 1) % 3] = to[(axis + 1) % 3] = (corner & 1) == 0 ? MIN : MAX;
                from[(axis + 2) % 3] = to[(axis + 2) % 3] = (corner & 2) == 0 ? MIN : MAX;
                float nx = axis == 0 ? 1f : 0f, ny = axis == 1 ? 1f : 0f, nz = axis == 2 ? 1f : 0f;
                lines.method_56824(pose, from[0], from[1], from[2])
                        .method_22915(EDGE_COLOR[0], EDGE_COLOR[1], EDGE_COLOR[2], EDGE_COLOR[3])
                        .method_60831(pose, nx, ny, nz);
                lines.method_56824(pose, to[0], to[1], to[2])
                        .method_22915(EDGE_COLOR[0], EDGE_COLOR[1], EDGE_COLOR[2], EDGE_COLOR[3])
                        .method_60831(pose, nx, ny, nz);
            }
        }
        renderExtra(matrices, lines);
    }

    /** Lines drawn inside the box (vertex, colour, normal per point, two points a segment); none here. */
    protected void renderExtra(class_4587 poseStack, class_4588 lines) {
    }
}
