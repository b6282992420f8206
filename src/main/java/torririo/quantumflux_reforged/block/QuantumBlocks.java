package torririo.quantumflux_reforged.block;

import java.util.function.Supplier;

import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.MachineBlockItem;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlock;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlockEntity;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlock;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreBlockEntity;
import torririo.quantumflux_reforged.machine.pedestal.PedestalBlock;
import torririo.quantumflux_reforged.machine.pedestal.PedestalBlockEntity;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseBlock;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseBlockEntity;
import torririo.quantumflux_reforged.machine.transmitter.WirelessTransmitterBlock;
import torririo.quantumflux_reforged.machine.transmitter.WirelessTransmitterBlockEntity;
import torririo.quantumflux_reforged.machine.zeropointextractor.ZeroPointExtractorBlock;
import torririo.quantumflux_reforged.machine.zeropointextractor.ZeroPointExtractorBlockEntity;
import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

/**
 * Every block in the mod, with its block item in {@link QuantumItems#ITEMS} (machines as
 * {@link MachineBlockItem}) and, for machines, its block entity type listing that one block.
 * Entries are handles: their getters work once the platform has registered them.
 */
public final class QuantumBlocks {
    public static final ModRegistry<class_2248> BLOCKS = ModRegistry.create(class_7924.field_41254);
    public static final ModRegistry<class_2591<?>> BLOCK_ENTITIES = ModRegistry.create(class_7924.field_41255);

    public static final MachineEntry<QuibitClusterBlock, QuibitClusterBlockEntity> QUIBIT_CLUSTER = machine(
            "quibit_cluster", QuibitClusterBlock::new, QuibitClusterBlockEntity::new, 0);
    /** One tooltip line, "Uploads (FE/t) to the player's Energy Network". */
    public static final MachineEntry<WirelessTransmitterBlock, WirelessTransmitterBlockEntity> WIRELESS_TRANSMITTER = machine(
            "wireless_transmitter", WirelessTransmitterBlock::new, WirelessTransmitterBlockEntity::new, 1);
    /** Two tooltip lines: what it does and where it works best. */
    public static final MachineEntry<ZeroPointExtractorBlock, ZeroPointExtractorBlockEntity> ZERO_POINT_EXTRACTOR = machine(
            "zero_point_extractor", ZeroPointExtractorBlock::new, ZeroPointExtractorBlockEntity::new, 2);
    public static final MachineEntry<PedestalBlock, PedestalBlockEntity> PEDESTAL = machine(
            "pedestal", PedestalBlock::new, PedestalBlockEntity::new, 0);
    public static final MachineEntry<StorehouseBlock, StorehouseBlockEntity> STOREHOUSE = machine(
            "storehouse", StorehouseBlock::new, StorehouseBlockEntity::new, 0);
    public static final MachineEntry<FluxCoreBlock, FluxCoreBlockEntity> FLUX_CORE = machine(
            "flux_core", FluxCoreBlock::new, FluxCoreBlockEntity::new, 0);

    /** A structure piece of the flux core; it glows only once formed. */
    public static final BlockEntry<FluxLayerBlock> FLUX_LAYER = block("flux_layer", () -> new FluxLayerBlock(
            machineProperties().method_9631(FluxLayerBlock::formedLight)));

    /** Placed in the overworld by the placed feature quantumflux_reforged:darkstone. */
    public static final BlockEntry<class_2248> DARKSTONE = block("darkstone", () -> new class_2248(
            properties(class_3620.field_16009, 1.5F, 6.0F, class_2498.field_11544)));

    /** Placed in the overworld by the placed feature quantumflux_reforged:titanium_ore. */
    public static final BlockEntry<class_2248> TITANIUM_ORE = block("titanium_ore", () -> new class_2248(
            properties(class_3620.field_16023, 3.0F, 3.0F, class_2498.field_11544)));

    private QuantumBlocks() {
    }

    /** The machines' default block properties (those of QuibitClusterBlock()). */
    public static class_4970.class_2251 machineProperties() {
        return properties(class_3620.field_16026, 2.0F, 8.0F, class_2498.field_11533);
    }

    /** Block properties with map colour, hardness, blast resistance and sound; the right tool is required. */
    private static class_4970.class_2251 properties(class_3620 color, float hardness, float resistance,
                                                    class_2498 sound) {
        return class_4970.class_2251.method_9637()
                .method_31710(color)
                .method_9629(hardness, resistance)
                .method_9626(sound)
                .method_29292();
    }

    /** A block with a plain block item. */
    private static <B extends class_2248> BlockEntry<B> block(String name, Supplier<B> factory) {
        RegistrySupplier<B> block = BLOCKS.register(name, factory);
        QuantumItems.ITEMS.register(name, () -> new class_1747(block.get(), new class_1792.class_1793()));
        return new BlockEntry<>(block);
    }

    /**
     * A machine: block, MachineBlockItem with {@code tooltipLines} numbered tooltip keys, and a block
     * entity type for this block alone. Blocks, items and types flush in that order, so the item and
     * type factories can read the block.
     */
    private static <B extends class_2248, E extends class_2586> MachineEntry<B, E> machine(
            String name, Supplier<B> factory, class_2591.class_5559<E> blockEntityFactory, int tooltipLines) {
        RegistrySupplier<B> block = BLOCKS.register(name, factory);
        QuantumItems.ITEMS.register(name, () -> new MachineBlockItem(block.get(), new class_1792.class_1793(), tooltipLines));
        RegistrySupplier<class_2591<E>> type = BLOCK_ENTITIES.register(name, () ->
                class_2591.class_2592.method_20528(blockEntityFactory, block.get()).method_11034(null));
        return new MachineEntry<>(block, type);
    }

    /** A registered block; its block item is the block's item. */
    public static class BlockEntry<B extends class_2248> {
        private final RegistrySupplier<B> block;

        private BlockEntry(RegistrySupplier<B> block) {
            this.block = block;
        }

        public B getBlock() {
            return block.get();
        }
    }

    /** A registered machine block and its block entity type. */
    public static final class MachineEntry<B extends class_2248, E extends class_2586> extends BlockEntry<B> {
        private final RegistrySupplier<class_2591<E>> blockEntityType;

        private MachineEntry(RegistrySupplier<B> block, RegistrySupplier<class_2591<E>> blockEntityType) {
            super(block);
            this.blockEntityType = blockEntityType;
        }

        public class_2591<E> getBlockEntityType() {
            return blockEntityType.get();
        }
    }
}
