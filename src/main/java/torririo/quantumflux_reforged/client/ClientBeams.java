/*
 * Keeps a shared list of timed beams and draws each one as a glowing ribbon from its start to its
 * end point. Callers use add to create or refresh a beam, call tick once per game tick to age
 * beams and drop expired ones, and call render each frame to draw what remains. A beam with a
 * non-negative owner takes its start from that entity's hand on every frame. A beam with a
 * negative owner keeps its stored start.
 */
package torririo.quantumflux_reforged.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

/**
 * Client-side renderer for beams: a glowing, camera-facing ribbon drawn from
 * an owning entity's hand (or a fixed start point) to an end point.
 */
public final class ClientBeams {

    /**
     * An owner below zero marks a fixed-start beam; life is the number of tick calls the beam
     * still survives.
     */
    private static final class Beam {
        final int owner;
        final class_243 start;
        final class_243 end;
        final int color;
        int life;

        Beam(int owner, class_243 start, class_243 end, int color, int life) {
            this.owner = owner;
            this.start = start;
            this.end = end;
            this.color = color;
            this.life = life;
        }
    }

    /**
     * Shared by add, clear, tick and render.
     */
    private static final List<Beam> BEAMS = new ArrayList<>();

    private ClientBeams() {}

    /** Adds or refreshes a beam, replacing any older beam with the same owner and color
     *  (and the same start, for beams without an owner). */
    public static void add(int owner, class_243 start, class_243 end, int color, int life) {
        // For example, adding owner 5 with a red color replaces an older owner-5 red beam even if
        // its start differs. With owner -1, only a beam with an equal start is replaced.
        BEAMS.removeIf(b -> b.owner == owner && b.color == color
                && (owner >= 0 || b.start.equals(start)));
        BEAMS.add(new Beam(owner, start, end, color, life));
    }

    public static void clear() {
        BEAMS.clear();
    }

    public static void tick() {
        // The decrement happens before the test. A beam added with life 3 is removed on the third
        // tick, and life 1 or less goes on the first tick.
        BEAMS.removeIf(b -> --b.life <= 0);
    }

    // The owner's main-hand position, left/right-handed, first-person aiming
    // pose or a rough third-person pose otherwise.
    private static class_243 origin(class_1297 eOwner, float pt, class_310 mc) {
        // Left-handed owners get -1 so the hand offset mirrors to the other side.
        double side = (eOwner instanceof class_1309 le
                && le.method_6068() == class_1306.field_6182) ? -1 : 1;
        // When the camera check on the local player passes, the start is placed in front of the
        // eye along the look direction, shifted right by the hand side and slightly down.
        if (eOwner == mc.field_1724 && mc.field_1690.method_31044().method_31034()) {
            class_243 eye = eOwner.method_5836(pt);
            class_243 look = eOwner.method_5828(pt);
            class_243 right = look.method_1036(new class_243(0, 1, 0)).method_1029();
            class_243 up = right.method_1036(look).method_1029();
            return eye.method_1019(look.method_1021(0.9)).method_1019(right.method_1021(0.42 * side))
                    .method_1019(up.method_1021(-0.12));
        }
        // The cast holds because render calls origin only after checking the entity is a
        // class_1309.
        class_1309 owner = (class_1309) eOwner;
        float yaw = class_3532.method_17821(pt, owner.field_6220, owner.field_6283) * class_3532.field_29847;
        class_243 fwd = new class_243(-class_3532.method_15374(yaw), 0, class_3532.method_15362(yaw));
        class_243 right = new class_243(-class_3532.method_15362(yaw), 0, -class_3532.method_15374(yaw));
        class_243 base = new class_243(class_3532.method_16436(pt, owner.field_6014, owner.method_23317()),
                class_3532.method_16436(pt, owner.field_6036, owner.method_23318()),
                class_3532.method_16436(pt, owner.field_5969, owner.method_23321()));
        // The start is offset from the interpolated position, sideways by hand and forward, then
        // lifted by a value scaled from the owner's method_5751.
        return base.method_1019(right.method_1021(0.4 * side)).method_1019(fwd.method_1021(0.45))
                .method_1031(0, owner.method_5751() * 0.55 + 0.55, 0);
    }

    public static void render(class_4587 pose, class_4597 buffer,
            class_243 camera, float partialTick) {
        class_310 mc = class_310.method_1551();
        if (BEAMS.isEmpty() || mc.field_1687 == null) return;

        class_4588 consumer = buffer.getBuffer(class_1921.method_23593());
        pose.method_22903();
        // Vertices are absolute; shift into camera-local space.
        pose.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);
        Matrix4f matrix = pose.method_23760().method_23761();
        // Adding partialTick keeps the flicker smooth between game ticks.
        float time = mc.field_1687.method_8510() + partialTick;

        for (Beam beam : BEAMS) {
            class_243 start = beam.start;
            if (beam.owner >= 0) {
                class_1297 eOwner = mc.field_1687.method_8469(beam.owner);
                if (!(eOwner instanceof class_1309)) continue;
                // If the owner can't be found or isn't a class_1309, the beam is skipped for this
                // frame but stays in the list.
                start = origin(eOwner, partialTick, mc);
            }
            class_243 beamDir = beam.end.method_1020(start);
            class_243 toCam = camera.method_1020(start);
            class_243 side = beamDir.method_1036(toCam);
            // When the camera lies on the beam's line, side has no usable direction, so the beam
            // is skipped.
            if (side.method_1027() < 1.0E-6) continue;
            side = side.method_1029();

            // Color is packed as 0xRRGGBB and the top byte is ignored; 0xFF8000 gives r=1,
            // g≈0.502, b=0.
            float r = ((beam.color >> 16) & 0xFF) / 255f;
            float g = ((beam.color >> 8) & 0xFF) / 255f;
            float b = (beam.color & 0xFF) / 255f;
            // Scales widths between 0.88 and 1.12.
            float flicker = 1f + 0.12f * class_3532.method_15374(time * 1.7f);

            // Three layers are drawn: a wide faint outer ribbon, a middle one, and a whitened
            // core. Each later layer is nudged 0.004 further toward the camera so it sits in front
            // of the one before.
            class_243 off = toCam.method_1029().method_1021(0.004);
            ribbon(consumer, matrix, start, beam.end, side, 0.16f * flicker, r, g, b, 0.22f);
            ribbon(consumer, matrix, start.method_1019(off), beam.end.method_1019(off), side,
                    0.09f * flicker, r, g, b, 0.55f);
            ribbon(consumer, matrix, start.method_1019(off.method_1021(2)), beam.end.method_1019(off.method_1021(2)), side,
                    0.04f * flicker, Math.min(1f, r + 0.6f), Math.min(1f, g + 0.6f),
                    Math.min(1f, b + 0.6f), 0.95f);
        }

        pose.method_22909();
        // Ends the batch for this render type when the buffer supports batching.
        if (buffer instanceof class_4597.class_4598 source) {
            source.method_22994(class_1921.method_23593());
        }
    }

    /**
     * Emits four vertices in order a−, a+, b+, b−, which form one quad of width 2·halfWidth along
     * side.
     */
    private static void ribbon(class_4588 consumer, Matrix4f matrix, class_243 a, class_243 b,
            class_243 side, float halfWidth, float r, float g, float bb, float alpha) {
        float wx = (float) (side.field_1352 * halfWidth), wy = (float) (side.field_1351 * halfWidth),
                wz = (float) (side.field_1350 * halfWidth);
        consumer.method_22918(matrix, (float) a.field_1352 - wx, (float) a.field_1351 - wy, (float) a.field_1350 - wz)
                .method_22915(r, g, bb, alpha);
        consumer.method_22918(matrix, (float) a.field_1352 + wx, (float) a.field_1351 + wy, (float) a.field_1350 + wz)
                .method_22915(r, g, bb, alpha);
        consumer.method_22918(matrix, (float) b.field_1352 + wx, (float) b.field_1351 + wy, (float) b.field_1350 + wz)
                .method_22915(r, g, bb, alpha);
        consumer.method_22918(matrix, (float) b.field_1352 - wx, (float) b.field_1351 - wy, (float) b.field_1350 - wz)
                .method_22915(r, g, bb, alpha);
    }
}
