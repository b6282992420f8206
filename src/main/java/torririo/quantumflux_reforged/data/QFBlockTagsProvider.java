/*
 * Fills block tags for the mod's blocks during data generation, all in m_6577_. Each m_206424_
 * call opens a builder for one BlockTags field, and each chained m_255245_ call adds one block to
 * it. Five tags are written: one listing the mod blocks, one listing the three titanium blocks,
 * and one each for the stairs, slabs and walls.
 */
package torririo.quantumflux_reforged.data;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Block tag data for the mod's content: tool mineability, the tool-tier
 * requirement of the titanium blocks, and the vanilla stair/slab/wall tags.
 */
public class QFBlockTagsProvider extends BlockTagsProvider {

    /**
     * The registry lookup future is handed to the base provider, which later passes the resolved
     * provider to m_6577_; the file helper may be null.
     */
    public QFBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper helper) {
        super(output, lookupProvider, "quantumflux_reforged", helper);
    }

    /**
     * A block can appear in several tags; for example TITANIUM_ORE is added to both f_144282_ and
     * f_144284_, and DARKSTONE_STAIRS to both f_144282_ and f_13030_.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // Every mod block except the lamp.
        m_206424_(BlockTags.f_144282_)
                .m_255245_(QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlock())
                .m_255245_(QuantumBlocks.QUIBIT_CLUSTER.getBlock())
                .m_255245_(QuantumBlocks.ENTROPY_ACCELERATOR.getBlock())
                .m_255245_(QuantumBlocks.WIRELESS_TRANSMITTER.getBlock())
                .m_255245_(QuantumBlocks.WIRELESS_RECEIVER.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_PILLAR.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE.getBlock())
                .m_255245_(QuantumBlocks.TITANIUM_ORE.getBlock())
                .m_255245_(QuantumBlocks.MACHINE_BLOCK.getBlock())
                .m_255245_(QuantumBlocks.RAW_TITANIUM_BLOCK.getBlock())
                .m_255245_(QuantumBlocks.STOREHOUSE.getBlock())
                .m_255245_(QuantumBlocks.ITEM_FABRICATOR.getBlock())
                .m_255245_(QuantumBlocks.IMAGINARY_TIME.getBlock())
                .m_255245_(QuantumBlocks.TITANIUM_BLOCK.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_STAIRS.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_SLAB.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_WALL.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_STAIRS.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_SLAB.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_WALL.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_STAIRS.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_SLAB.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_WALL.getBlock());

        // Tool-tier requirement for the titanium blocks.
        m_206424_(BlockTags.f_144284_)
                .m_255245_(QuantumBlocks.TITANIUM_ORE.getBlock())
                .m_255245_(QuantumBlocks.RAW_TITANIUM_BLOCK.getBlock())
                .m_255245_(QuantumBlocks.TITANIUM_BLOCK.getBlock());

        // The stair/slab/wall family — vanilla tags.
        m_206424_(BlockTags.f_13030_)
                .m_255245_(QuantumBlocks.DARKSTONE_STAIRS.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_STAIRS.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_STAIRS.getBlock());
        // One slab from each darkstone family: plain, tile and ornate.
        m_206424_(BlockTags.f_13031_)
                .m_255245_(QuantumBlocks.DARKSTONE_SLAB.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_SLAB.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_SLAB.getBlock());
        // One wall from each darkstone family, matching the three walls built in the blockstate
        // provider.
        m_206424_(BlockTags.f_13032_)
                .m_255245_(QuantumBlocks.DARKSTONE_WALL.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_TILE_WALL.getBlock())
                .m_255245_(QuantumBlocks.DARKSTONE_ORNATE_WALL.getBlock());
    }
}
