package torririo.quantumflux_reforged.machine.fluxcore;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.energy.flux.NetworkAttune;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The flux core: the heart of a flux network, ringed by {@link FluxCoreStructure} layers. Using a
 * dye on it (or on a formed layer) sets its network colour; otherwise it opens its menu.
 */
public class FluxCoreBlock extends QuantumEntityBlock {

    public static final MapCodec<FluxCoreBlock> CODEC = method_54094(FluxCoreBlock::new);

    @Override
    protected MapCodec<FluxCoreBlock> method_53969() {
        return CODEC;
    }

    public FluxCoreBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /** Default block properties, the same as the other machines'. */
    public FluxCoreBlock() {
        this(QuantumBlocks.machineProperties());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FluxCoreBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        return createTickerHelper(type, QuantumBlocks.FLUX_CORE.getBlockEntityType(), FluxCoreBlockEntity::serverTick);
    }

    /** A core placed by a player belongs to that player and takes the colour of their link. */
    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        if (!level.field_9236 && placer instanceof class_1657 player
                && level.method_8321(pos) instanceof FluxCoreBlockEntity core) {
            core.assignOwnerIfUnset(player.method_5667());
            NetworkAttune.onPlaced(core, player);
        }
    }

    /** Held-item use on the core goes through the same network handling as a formed layer. */
    @Override
    protected class_1269 onUse(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof FluxCoreBlockEntity core)) return class_1269.field_5811;
        return useNetwork(core, level, player, player.method_5998(hand));
    }

    /** The structure falls apart when the core goes. */
    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        boolean removed = state.method_26204() != newState.method_26204();
        super.method_9536(state, level, pos, newState, isMoving);
        if (removed && !level.field_9236) FluxCoreStructure.unform(level, pos);
    }

    /**
     * Whether a click with {@code held} is a network click, which {@link #useNetwork} claims: a dye.
     * Sneaking players never get here with an item in hand, so the player is not consulted.
     */
    public static boolean isNetworkClick(class_1799 held, class_1657 player) {
        return held.method_7909() instanceof class_1769;
    }

    /**
     * A dye sets the core's network colour to the dye's id (0..15); a core without an owner becomes
     * the dyer's. The dye is not used up. Anything else, an empty hand included, passes.
     */
    public static class_1269 useNetwork(FluxCoreBlockEntity core, class_1937 level, class_1657 player, class_1799 held) {
        if (!isNetworkClick(held, player)) return class_1269.field_5811;
        if (!level.field_9236) {
            int colorId = ((class_1769) held.method_7909()).method_7802().method_7789();
            core.assignOwnerIfUnset(player.method_5667());
            core.setColorId(colorId);
            player.method_7353(class_2561.method_43469("message.quantumflux_reforged.flux_core.color",
                    NetworkKey.displayName(colorId)), true);
        }
        return class_1269.method_29236(level.field_9236);
    }
}
