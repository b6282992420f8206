package torririo.quantumflux_reforged.client;

import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Item renderer for the Amplification Crystal: a wireframe box (via
 * {@link WireframeBoxItemRenderer}) with two live particles, one red and one
 * blue, bouncing inside it on independent per-axis triangle waves. Each
 * leaves a fading trail.
 */
public class AmplificationCrystalRenderer extends WireframeBoxItemRenderer {

    public static final AmplificationCrystalRenderer INSTANCE = new AmplificationCrystalRenderer();

    private static final float MARGIN = 0.025f;

    private AmplificationCrystalRenderer() {}

    // Bounce range of the particles on each axis.
    private static final float PMIN = MIN + MARGIN;
    /**
     * PMIN + PMAX = 1, so the bounce is centred on 0.5 and spans 0.35 on each axis.
     */
    private static final float PMAX = MAX - MARGIN;

    private static final int TRAIL_SAMPLES = 9;       // trail segments per particle
    /**
     * The trail spans 8 × 0.011 = 0.088 s of motion behind the live particle.
     */
    private static final double TRAIL_STEP = 0.011;   // seconds between samples
    private static final float GLOW_RADIUS = 0.035f;  // axis-aligned ball "flame"

    private static final float[] RED = {1f, 0.25f, 0.15f, 1f};
    private static final float[] BLUE = {0.25f, 0.55f, 1f, 1f};

    // Unequal per-axis frequencies so each axis bounces on its own
    // schedule; phases differ so the two particles never move in lockstep.
    private static final double[] RED_SPEED = {3.7, 4.3, 2.9};
    private static final double[] RED_PHASE = {0.0, 1.1, 2.7};
    private static final double[] BLUE_SPEED = {4.9, 3.1, 4.1};
    private static final double[] BLUE_PHASE = {3.3, 0.6, 5.8};

    @Override
    protected void renderExtra(class_4587 poseStack, class_4588 lines) {
        // Driven by wall-clock seconds, not game ticks.
        double t = System.currentTimeMillis() / 1000.0;
        renderParticle(poseStack, lines, t, RED_SPEED, RED_PHASE, RED);
        renderParticle(poseStack, lines, t, BLUE_SPEED, BLUE_PHASE, BLUE);
    }

    /**
     * Draws one bouncing particle plus its fading trail. The trail is a chain
     * of position samples rendered as connected segments that fade out
     * toward the tail.
     */
    private void renderParticle(class_4587 poseStack, class_4588 lines, double t,
                                double[] speed, double[] phase, float[] color) {
        class_4587.class_4665 pose = poseStack.method_23760();

        float prevX = 0, prevY = 0, prevZ = 0, prevA = 0;
        for (int i = 0; i < TRAIL_SAMPLES; i++) {
            double ts = t - i * TRAIL_STEP;
            float x = bounce(ts, speed[0], phase[0]);
            float y = bounce(ts, speed[1], phase[1]);
            float z = bounce(ts, speed[2], phase[2]);
            // Linear fade from full alpha at i = 0 to 0 at the last sample; i = 4 of 9 gives 0.5.
            // TRAIL_SAMPLES must be at least 2, or i = 0 gives 0/0 = NaN.
            float alpha = color[3] * (1f - i / (float)(TRAIL_SAMPLES - 1));

            // Sample 0 is the particle itself. Every later sample joins the previous one, so 9
            // samples give 8 segments.
            if (i > 0) {
                drawFadingSegment(pose, lines, prevX, prevY, prevZ, prevA, x, y, z, alpha, color);
            } else {
                // The live particle is a bright axis-aligned ball.
                drawGlow(pose, lines, x, y, z, color);
            }
            prevX = x; prevY = y; prevZ = z; prevA = alpha;
        }
    }

    /** Axis-aligned cross centered on (x,y,z), forming a ball of radius GLOW_RADIUS. */
    private static void drawGlow(class_4587.class_4665 pose, class_4588 consumer,
                                 float x, float y, float z, float[] color) {
        drawAxisSegment(pose, consumer, x, y, z, GLOW_RADIUS, 0, 0, color);
        drawAxisSegment(pose, consumer, x, y, z, 0, GLOW_RADIUS, 0, color);
        drawAxisSegment(pose, consumer, x, y, z, 0, 0, GLOW_RADIUS, color);
    }

    /** One axis-aligned segment from (cx-hx,..) to (cx+hx,..). */
    private static void drawAxisSegment(class_4587.class_4665 pose, class_4588 consumer,
                                        float cx, float cy, float cz,
                                        float hx, float hy, float hz, float[] color) {
        consumer.method_56824(pose, cx - hx, cy - hy, cz - hz)
                .method_22915(color[0], color[1], color[2], color[3])
                .method_60831(pose, hx != 0 ? 1f : 0f, hy != 0 ? 1f : 0f, hz != 0 ? 1f : 0f);
        consumer.method_56824(pose, cx + hx, cy + hy, cz + hz)
                .method_22915(color[0], color[1], color[2], color[3])
                .method_60831(pose, hx != 0 ? 1f : 0f, hy != 0 ? 1f : 0f, hz != 0 ? 1f : 0f);
    }

    /** Triangle wave bouncing between PMIN and PMAX. */
    private static float bounce(double t, double freq, double phase) {
        double x = t * freq + phase;
        // Period is 2 in x, and the double modulo keeps the value non-negative for negative x. x =
        // 0 gives 0 (PMIN), x = 0.5 gives 0.5 (mid), x = 1 gives 1 (PMAX). A full back-and-forth
        // takes 2 / freq seconds, about 0.54 s at 3.7.
        double tri = Math.abs(((x - 1.0) % 2.0 + 2.0) % 2.0 - 1.0);
        return (float) (PMIN + tri * (PMAX - PMIN));
    }

    /** One trail segment; the tail (older) end fades to near-transparent. */
    private static void drawFadingSegment(class_4587.class_4665 pose, class_4588 consumer,
                                          float x1, float y1, float z1, float a1,
                                          float x2, float y2, float z2, float a2,
                                          float[] color) {
        float nx = x2 - x1, ny = y2 - y1, nz = z2 - z1;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // A zero-length segment gets an up normal instead of NaN from dividing by zero.
        if (len > 0) { nx /= len; ny /= len; nz /= len; } else { ny = 1f; }

        consumer.method_56824(pose, x1, y1, z1)
                .method_22915(color[0], color[1], color[2], a1)
                .method_60831(pose, nx, ny, nz);
        consumer.method_56824(pose, x2, y2, z2)
                .method_22915(color[0], color[1], color[2], a2)
                .method_60831(pose, nx, ny, nz);
    }
}
