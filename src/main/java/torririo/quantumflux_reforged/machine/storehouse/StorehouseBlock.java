package torririo.quantumflux_reforged.machine.storehouse;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/**
 * The storehouse block. Using it opens its menu (through QuantumEntityBlock.openMenu); breaking
 * it spills its contents.
 */
public class StorehouseBlock extends QuantumEntityBlock {

    public static final MapCodec<StorehouseBlock> CODEC = method_54094(StorehouseBlock::new);

    @Override
    protected MapCodec<StorehouseBlock> method_53969() {
        return CODEC;
    }

    public StorehouseBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /** Convenience no-arg constructor with the default block properties. */
    public StorehouseBlock() {
        this(QuantumBlocks.machineProperties());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new StorehouseBlockEntity(pos, state);
    }
}
