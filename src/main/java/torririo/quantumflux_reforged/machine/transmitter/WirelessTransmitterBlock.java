/*
 * Defines the block for the wireless transmitter, a node attached to a neighbouring block's face.
 * Each placed block gets a fresh WirelessTransmitterBlockEntity, and its ticker is the entity's
 * static serverTick, which calls tick on a transmitter and does nothing for any other block
 * entity. When a player places the block on the server, the block first records that player as
 * owner and then hands the transmitter and player to NetworkAttune.onPlaced.
 */
package torririo.quantumflux_reforged.machine.transmitter;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.AttachedNodeBlock;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.energy.flux.NetworkAttune;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * The wireless transmitter - a node attached to the face of a neighbouring block, feeding that block's
 * energy into its colour's network.
 */
public class WirelessTransmitterBlock extends AttachedNodeBlock {

    /**
     * Built from the properties constructor, so decoding rebuilds the block through
     * WirelessTransmitterBlock(properties) rather than the default one.
     */
    public static final MapCodec<WirelessTransmitterBlock> CODEC = method_54094(WirelessTransmitterBlock::new);

    @Override
    protected MapCodec<WirelessTransmitterBlock> method_53969() {
        return CODEC;
    }

    public WirelessTransmitterBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /**
     * Builds the default properties and delegates to the properties constructor; the final lambda
     * returns false for every state, level, position and type.
     */
    public WirelessTransmitterBlock() {
        this(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16014)
                .method_9632(0.25f)
                .method_9626(class_2498.field_11533)
                .method_22488()
                .method_9634()
                .method_29292()
                .method_26235((state, level, pos, type) -> false));
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new WirelessTransmitterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // serverTick only acts on a WirelessTransmitterBlockEntity, and that entity's tick uploads
        // energy only when its level's field_9236 is false.
        return createTickerHelper(type, QuantumBlocks.WIRELESS_TRANSMITTER.getBlockEntityType(),
                WirelessTransmitterBlockEntity::serverTick);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        // The base placement logic runs first, before any ownership or network work.
        super.method_9567(level, pos, state, placer, stack);
        // Nothing is recorded unless the level's field_9236 is false, the placer is a player, and
        // the block entity at pos really is a transmitter.
        if (!level.field_9236 && placer instanceof class_1657 player
                && level.method_8321(pos) instanceof WirelessTransmitterBlockEntity transmitter) {
            // A no-op if an owner is already stored, so the first recorded placer is kept.
            transmitter.assignOwnerIfUnset(player.method_5667());
            // Runs after the owner is assigned, so onPlaced sees a transmitter that already has
            // its owner.
            NetworkAttune.onPlaced(transmitter, player);
        }
    }

}
