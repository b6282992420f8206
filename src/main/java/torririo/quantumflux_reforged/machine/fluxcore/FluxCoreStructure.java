package torririo.quantumflux_reforged.machine.fluxcore;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.FluxLayerBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * The flux core structure: a core with a flux layer block on each of the 26 positions of the
 * 3x3x3 cube around it. While all 26 are there, they are FORMED and glow with the core's tier;
 * once one is missing (or the core is gone), the rest go back to unformed.
 */
public final class FluxCoreStructure {

    private FluxCoreStructure() {}

    /** Whether every position around the core holds a layer block. */
    public static boolean isComplete(class_1937 level, class_2338 corePos) {
        for (class_2338 pos : cube(corePos, false)) {
            if (!(level.method_8320(pos).method_26204() instanceof FluxLayerBlock)) return false;
        }
        return true;
    }

    /**
     * Forms the layers around the core with this glow (0-4) when the structure is complete, and
     * unforms them otherwise. Only pieces whose state differs are written.
     */
    public static void update(class_1937 level, class_2338 corePos, int glow) {
        set(level, corePos, isComplete(level, corePos), glow);
    }

    /** Unforms every layer around the core, as when the core is removed. */
    public static void unform(class_1937 level, class_2338 corePos) {
        set(level, corePos, false, 0);
    }

    private static void set(class_1937 level, class_2338 corePos, boolean formed, int glow) {
        int wantedGlow = formed ? Math.max(0, Math.min(4, glow)) : 0;
        for (class_2338 pos : cube(corePos, false)) {
            class_2680 state = level.method_8320(pos);
            if (!(state.method_26204() instanceof FluxLayerBlock)) continue;
            class_2680 wanted = state.method_11657(FluxLayerBlock.FORMED, formed)
                    .method_11657(FluxLayerBlock.GLOW, wantedGlow);
            if (!wanted.equals(state)) level.method_8652(pos, wanted, 3);
        }
    }

    /**
     * The core of the structure a piece at {@code pos} belongs to: a flux core next to it (the
     * 3x3x3 cube around the piece) whose structure is complete. Works on either side.
     */
    @Nullable
    public static FluxCoreBlockEntity findCore(class_1937 level, class_2338 pos) {
        for (class_2338 candidate : cube(pos, true)) {
            if (level.method_8321(candidate) instanceof FluxCoreBlockEntity core && isComplete(level, candidate)) {
                return core;
            }
        }
        return null;
    }

    /** The positions of the 3x3x3 cube around {@code center}, x then y then z, the center itself if asked. */
    private static List<class_2338> cube(class_2338 center, boolean withCenter) {
        List<class_2338> positions = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -1; dz <= 1; dz++) {
                    if (withCenter || dx != 0 || dy != 0 || dz != 0) positions.add(center.method_10069(dx, dy, dz));
                }
            }
        }
        return positions;
    }
}
