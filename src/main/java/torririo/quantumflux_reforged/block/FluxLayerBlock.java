package torririo.quantumflux_reforged.block;

import com.mojang.serialization.MapCodec;

import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlock;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlockEntity;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreStructure;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9062;

/**
 * A structure piece of the flux core. {@code FORMED} marks pieces that belong to a formed
 * structure; {@code GLOW} (0-4) scales the light a formed piece emits.
 */
public class FluxLayerBlock extends QuantumBlock {
    public static final MapCodec<FluxLayerBlock> CODEC = method_54094(FluxLayerBlock::new);
    public static final class_2746 FORMED = class_2746.method_11825("formed");
    public static final class_2758 GLOW = class_2758.method_11867("glow", 0, 4);

    /** Light level a piece emits: 0 when unformed, else 4 plus 3 per glow step, capped at 15. */
    public static int formedLight(class_2680 state) {
        // Worked values: glow 0 gives 4, 1 gives 7, 2 gives 10, 3 gives 13, and 4 gives 16, which
        // is capped to 15.
        return state.method_11654(FORMED) ? Math.min(15, 4 + 3 * state.method_11654(GLOW)) : 0;
    }

    @Override
    protected MapCodec<FluxLayerBlock> method_53969() {
        return CODEC;
    }

    public FluxLayerBlock(class_4970.class_2251 properties) {
        super(properties);
        // A piece starts unformed with glow 0.
        method_9590(field_10647
                .method_11664()
                .method_11657(FORMED, false)
                .method_11657(GLOW, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FORMED, GLOW);
    }

    @Override
    protected class_9062 method_55765(class_1799 held, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Unformed pieces never handle held-item use.
        if (!state.method_11654(FORMED)) return class_9062.field_47731;
        // The server resolves network use through the core; the client only claims network clicks.
        if (!level.field_9236) {
            FluxCoreBlockEntity core = FluxCoreStructure.findCore(level, pos);
            if (core != null) {
                class_1269 networkResult = FluxCoreBlock.useNetwork(core, level, player, held);
                // Only a non-PASS network result claims the click. field_5812 maps to field_47728,
                // and every other non-PASS result maps to field_47729.
                if (networkResult != class_1269.field_5811) {
                    return networkResult == class_1269.field_5812 ? class_9062.field_47728 : class_9062.field_47729;
                }
            }
            // With no core found, or when the network passes, the piece behaves like an unformed
            // one.
            return class_9062.field_47731;
        }
        // The client answers from the held item and player alone, without looking up the core.
        return FluxCoreBlock.isNetworkClick(held, player) ? class_9062.field_47728 : class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Unformed pieces pass, so they open nothing.
        if (!state.method_11654(FORMED)) return class_1269.field_5811;
        // Any formed piece opens the core's menu.
        if (!level.field_9236) {
            FluxCoreBlockEntity core = FluxCoreStructure.findCore(level, pos);
            if (core != null) {
                // An empty stack is passed because this path has no held item.
                class_1269 networkResult = FluxCoreBlock.useNetwork(core, level, player, class_1799.field_8037);
                if (networkResult != class_1269.field_5811) return networkResult;
                // Runs only on the server, where the player is a class_3222. The menu opens only
                // if the network passed.
                core.openMenu((class_3222) player);
            }
        }
        // The result depends only on the side, even when no core was found.
        return class_1269.method_29236(level.field_9236);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return state.method_11654(FORMED) ? class_2464.field_11455 : class_2464.field_11458;
    }

    /** Blocks that get broken off when they sit next to a formed piece. */
    public static final class_6862<class_2248> SMALL_ATTACHMENTS = class_6862.method_40092(
            class_7924.field_41254, class_2960.method_60655("quantumflux_reforged", "small_attachments"));

    public static class_265 supportShape(class_2680 state, class_265 unformed) {
        // Formed pieces return an empty shape, so nothing gets support from them.
        return state.method_11654(FORMED) ? class_259.method_1073() : unformed;
    }

    // Formed pieces offer no support shape.
    @Override
    public class_265 method_25959(class_2680 state, class_1922 level, class_2338 pos) {
        return supportShape(state, super.method_25959(state, level, pos));
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean moving) {
        super.method_9612(state, level, pos, neighborBlock, neighborPos, moving);
        // Runs after the normal update, on every neighbor change. This way an attachment placed
        // later is also broken off.
        rejectSmallBlock(state, level, neighborPos);
    }

    /**
     * On the server, breaks the neighbor at {@code neighborPos} if the structure piece is formed
     * and the neighbor is tagged as a small attachment.
     */
    public static void rejectSmallBlock(class_2680 structure, class_1937 level, class_2338 neighborPos) {
        // Only the server breaks blocks, and only while this piece is formed.
        if (level.field_9236 || !structure.method_11654(FORMED)) return;
        class_2680 neighbor = level.method_8320(neighborPos);
        if (neighbor.method_26164(SMALL_ATTACHMENTS)) {
            // The broken attachment drops as items.
            level.method_22352(neighborPos, true);
        }
    }
}
