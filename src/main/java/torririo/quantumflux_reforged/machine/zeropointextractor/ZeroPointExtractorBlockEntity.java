package torririo.quantumflux_reforged.machine.zeropointextractor;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.machine.MachineBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Block entity of the zero point extractor, a generator.
 *
 * <p>Each server tick it pushes up to its tier-scaled transfer rate to neighbours that accept
 * energy, then generates that rate into its own storage as far as there is room. It is ACTIVE
 * while it generates, that is while its storage is not full. It takes no energy from outside.
 */
public class ZeroPointExtractorBlockEntity extends MachineBlockEntity {

    public ZeroPointExtractorBlockEntity(class_2338 pos, class_2680 state) {
        super(QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlockEntityType(), pos, state, MachineTier.BASIC);
    }

    @Override
    protected QFConfig.MachineConfigEntry getConfigEntry() {
        return QFConfig.ZERO_POINT_EXTRACTOR;
    }

    @Override
    protected boolean canReceiveExternalEnergy() {
        return false;
    }

    /** Energy generated, and at most pushed, per tick. */
    public int getGenerationRate() {
        return getTier().scale(getBaseTransferRate(), getTierMultiplier());
    }

    @Override
    protected void tick() {
        super.tick();
        // The ticker runs on both sides; generation and pushing happen on the server only.
        if (field_11863 == null || field_11863.field_9236) return;
        int rate = getGenerationRate();
        // Pushing first frees room, so a full extractor with a consumer beside it keeps running.
        int pushed = pushEnergyToNeighbors(getEnergyStorageInternal(), rate);
        int generated = getEnergyStorageInternal().receiveEnergyInternal(rate, false);
        if (pushed > 0 || generated > 0) method_5431();
        setActive(generated > 0);
    }

    /** Writes ACTIVE into the block state when it differs. */
    private void setActive(boolean active) {
        class_2680 state = field_11863.method_8320(field_11867);
        if (state.method_28498(ZeroPointExtractorBlock.ACTIVE)
                && state.method_11654(ZeroPointExtractorBlock.ACTIVE) != active) {
            field_11863.method_8652(field_11867, state.method_11657(ZeroPointExtractorBlock.ACTIVE, active), 3);
        }
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        if (blockEntity instanceof ZeroPointExtractorBlockEntity extractor) {
            extractor.tick();
        }
    }
}
