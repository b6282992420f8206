package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.block.FluxLayerBlock;
import torririo.quantumflux_reforged.energy.flux.NetworkColors;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_638;

import org.joml.Matrix4f;

/**
 * Draws every formed flux-core structure near the camera. A formed structure's pieces have no
 * block model (FluxLayerBlock renders them invisible), so it is drawn here as one glowing 3x3x3
 * cube in the core's network colour, brighter with the glow its pieces carry.
 */
public final class FluxCoreRenderer {

    /** Chunks searched around the camera on each axis (8 chunks = 128 blocks). */
    private static final int CHUNK_RADIUS = 8;

    private FluxCoreRenderer() {}

    public static void renderAll(class_4587 pose, class_4597 buffer, class_243 camera, float partialTick) {
        class_310 mc = class_310.method_1551();
        class_638 world = mc.field_1687;
        if (world == null) return;

        class_4588 consumer = null;
        Matrix4f matrix = null;
        int cameraChunkX = class_3532.method_15357(camera.field_1352) >> 4;
        int cameraChunkZ = class_3532.method_15357(camera.field_1350) >> 4;
        // In ticks: a slow pulse of ±10% with a period of about 2π / 0.1 ≈ 63 ticks.
        float pulse = 1f + 0.1f * class_3532.method_15374((world.method_8510() + partialTick) * 0.1f);

        for (int cx = cameraChunkX - CHUNK_RADIUS; cx <= cameraChunkX + CHUNK_RADIUS; cx++) {
            for (int cz = cameraChunkZ - CHUNK_RADIUS; cz <= cameraChunkZ + CHUNK_RADIUS; cz++) {
                for (class_2586 blockEntity : world.method_8500(new class_2338(cx << 4, 0, cz << 4))
                        .method_12214().values()) {
                    if (!(blockEntity instanceof FluxCoreBlockEntity core)) continue;
                    // Every piece of a formed structure is FORMED, so the one above the core tells.
                    class_2680 piece = world.method_8320(core.method_11016().method_10084());
                    if (!(piece.method_26204() instanceof FluxLayerBlock) || !piece.method_11654(FluxLayerBlock.FORMED)) {
                        continue;
                    }
                    if (consumer == null) {
                        consumer = buffer.getBuffer(class_1921.method_23593());
                        pose.method_22903();
                        // Vertices are absolute; shift into camera-local space.
                        pose.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
                        matrix = pose.method_23760().method_23761();
                    }
                    int rgb = NetworkColors.rgb(core.getColorId());
                    // Glow 0..4 gives alpha 0.3..0.7.
                    float alpha = Math.min(1f, (0.3f + 0.1f * piece.method_11654(FluxLayerBlock.GLOW)) * pulse);
                    cube(consumer, matrix, core.method_11016(), ((rgb >> 16) & 0xFF) / 255f,
                            ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f, alpha);
                }
            }
        }
        // Nothing drawn: no push happened and nothing needs flushing.
        if (consumer == null) return;
        pose.method_22909();
        // Flushes only when the buffer is a class_4597.class_4598.
        if (buffer instanceof class_4597.class_4598 source) {
            source.method_22994(class_1921.method_23593());
        }
    }

    /** The six faces of the cube from core - 1 to core + 2, pushed 0.002 out so they never fight the blocks. */
    private static void cube(class_4588 consumer, Matrix4f matrix, class_2338 core, float r, float g, float b, float a) {
        float x0 = core.method_10263() - 1.002f, y0 = core.method_10264() - 1.002f, z0 = core.method_10260() - 1.002f;
        float x1 = core.method_10263() + 2.002f, y1 = core.method_10264() + 2.002f, z1 = core.method_10260() + 2.002f;
        quad(consumer, matrix, r, g, b, a, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1); // bottom
        quad(consumer, matrix, r, g, b, a, x0, y1, z0, x0, y1, z1, x1, y1, z1, x1, y1, z0); // top
        quad(consumer, matrix, r, g, b, a, x0, y0, z0, x0, y1, z0, x1, y1, z0, x1, y0, z0); // north
        quad(consumer, matrix, r, g, b, a, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1); // south
        quad(consumer, matrix, r, g, b, a, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0); // west
        quad(consumer, matrix, r, g, b, a, x1, y0, z0, x1, y1, z0, x1, y1, z1, x1, y0, z1); // east
    }

    private static void quad(class_4588 consumer, Matrix4f matrix, float r, float g, float b, float a,
                             float ax, float ay, float az, float bx, float by, float bz,
                             float cx, float cy, float cz, float dx, float dy, float dz) {
        consumer.method_22918(matrix, ax, ay, az).method_22915(r, g, b, a);
        consumer.method_22918(matrix, bx, by, bz).method_22915(r, g, b, a);
        consumer.method_22918(matrix, cx, cy, cz).method_22915(r, g, b, a);
        consumer.method_22918(matrix, dx, dy, dz).method_22915(r, g, b, a);
    }
}
