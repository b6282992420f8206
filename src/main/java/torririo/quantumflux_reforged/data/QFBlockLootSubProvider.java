/*
 * Builds the loot tables for the mod's blocks during data generation. m_245660_ registers one
 * table per block, and the eight machines go through dropSelfWithTierAndEnergy. That helper builds
 * a one-roll pool whose single entry is the block itself, with its block entity's Tier and Energy
 * copied onto the item. The remaining blocks use base-class helpers: titanium ore is tied to
 * RAW_TITANIUM, and the three slabs share m_247233_. getKnownBlocks supplies every entry in
 * QuantumBlocks.BLOCKS as the set of blocks the base class expects tables for.
 */
package torririo.quantumflux_reforged.data;

import java.util.Set;
import java.util.stream.Collectors;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

/** Block loot tables; machines carry their stored tier and energy over to the dropped item. */
public class QFBlockLootSubProvider extends BlockLootSubProvider {
    /**
     * The no-argument constructor passes an empty item set and a fixed flag set to the base class.
     */
    public QFBlockLootSubProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_245769_(FeatureFlags.f_244571_));
    }

    @Override
    protected void m_245660_() {
        // Machines that store their own energy + tier: copy both from the live BlockEntity onto the dropped
        // item so tier and charge survive being broken/re-placed.
        dropSelfWithTierAndEnergy(QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlock());
        // Each machine in this group gets the same copying table, so every one of them keeps both
        // values when it drops.
        dropSelfWithTierAndEnergy(QuantumBlocks.QUIBIT_CLUSTER.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.ENTROPY_ACCELERATOR.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.WIRELESS_TRANSMITTER.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.WIRELESS_RECEIVER.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.STOREHOUSE.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.ITEM_FABRICATOR.getBlock());
        dropSelfWithTierAndEnergy(QuantumBlocks.IMAGINARY_TIME.getBlock());
        // Decorative and resource blocks — no tier/energy to preserve.
        this.m_245724_(QuantumBlocks.DARKSTONE.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_LAMP.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_PILLAR.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_TILE.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_ORNATE.getBlock());
        // The ore's table comes from m_246109_ with RAW_TITANIUM rather than from the block
        // itself.
        this.m_246481_(QuantumBlocks.TITANIUM_ORE.getBlock(), e -> this.m_246109_(e, QuantumItems.RAW_TITANIUM.get()));
        this.m_245724_(QuantumBlocks.MACHINE_BLOCK.getBlock());
        this.m_245724_(QuantumBlocks.RAW_TITANIUM_BLOCK.getBlock());
        this.m_245724_(QuantumBlocks.TITANIUM_BLOCK.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_STAIRS.getBlock());
        // Slabs get their table from m_247233_ instead of the plain helper used for stairs and
        // walls.
        this.m_246481_(QuantumBlocks.DARKSTONE_SLAB.getBlock(), e -> this.m_247233_(e));
        this.m_245724_(QuantumBlocks.DARKSTONE_WALL.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_TILE_STAIRS.getBlock());
        this.m_246481_(QuantumBlocks.DARKSTONE_TILE_SLAB.getBlock(), e -> this.m_247233_(e));
        this.m_245724_(QuantumBlocks.DARKSTONE_TILE_WALL.getBlock());
        this.m_245724_(QuantumBlocks.DARKSTONE_ORNATE_STAIRS.getBlock());
        this.m_246481_(QuantumBlocks.DARKSTONE_ORNATE_SLAB.getBlock(), e -> this.m_247233_(e));
        this.m_245724_(QuantumBlocks.DARKSTONE_ORNATE_WALL.getBlock());
    }

    /** Drop the block as itself, copying its live-BlockEntity "Tier" and "Energy" NBT onto the item. */
    protected void dropSelfWithTierAndEnergy(Block block) {
        // The copy reads from the broken block's context and writes under BlockEntityTag, which
        // vanilla applies to the new block entity when the item is placed again. That is how tier
        // and charge return after breaking and re-placing.
        net.minecraft.world.level.storage.loot.functions.CopyNbtFunction.Builder copy =
                net.minecraft.world.level.storage.loot.functions.CopyNbtFunction
                        .m_165180_(net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider.f_165562_)
                        .m_80279_("Tier", "BlockEntityTag.Tier")
                        .m_80279_("Energy", "BlockEntityTag.Energy");
        // One constant roll with a single entry means the block always drops exactly one copy of
        // itself carrying the copied tags.
        m_247577_(block, net.minecraft.world.level.storage.loot.LootTable.m_79147_()
                .m_79161_(net.minecraft.world.level.storage.loot.LootPool.m_79043_()
                        .m_165133_(net.minecraft.world.level.storage.loot.providers.number.ConstantValue.m_165692_(1))
                        .m_79076_(net.minecraft.world.level.storage.loot.entries.LootItem.m_79579_(block).m_79078_(copy))));
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Every registered block is listed here, so a block added to QuantumBlocks.BLOCKS without
        // a matching line in m_245660_ is flagged by the base class when the tables are generated.
        return QuantumBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toList());
    }
}
