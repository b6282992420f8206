/*
 * Runs a powered machine that speeds up nearby blocks. On each tick with enough energy stored, it
 * walks a box around itself and picks about half of its positions at random. It calls the
 * random-tick method of each picked state several times, then pays one fixed energy cost. Range
 * and pass count come from config and grow with the machine's tier.
 */
package torririo.quantumflux_reforged.machine.imaginarytimeblock;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.machine.MachineBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ImaginaryTimeBlockEntity extends MachineBlockEntity {

    public ImaginaryTimeBlockEntity(BlockPos pos, BlockState state) {
        super(QuantumBlocks.IMAGINARY_TIME.getBlockEntityType(), pos, state, MachineTier.BASIC);
    }

    @Override
    protected QFConfig.MachineConfigEntry getConfigEntry() {
        return QFConfig.IMAGINARY_TIME;
    }

    /**
     * Adds a per-tier bonus to the base range for each tier level above 1; for example, base 4,
     * bonus 2 and tier level 3 give 4 + 2*2 = 8.
     */
    private int getRange() {
        return QFConfig.IMAGINARY_TIME_BASE_RANGE.get()
                + (getTier().level() - 1) * QFConfig.IMAGINARY_TIME_RANGE_PER_TIER.get();
    }

    private int getPasses() {
        return QFConfig.IMAGINARY_TIME_BASE_PASSES.get()
                + (getTier().level() - 1) * QFConfig.IMAGINARY_TIME_PASSES_PER_TIER.get();
    }

    @Override
    protected void tick() {
        super.tick();
        if (!(f_58857_ instanceof ServerLevel serverLevel)) return;

        int needed = QFConfig.IMAGINARY_TIME_ENERGY_PER_ACTIVATION.get();
        // With too little energy the whole activation is skipped and no energy is drawn.
        if (getEnergyStored() < needed) return;

        int range = getRange();
        int passes = getPasses();
        BlockPos origin = m_58899_();
        RandomSource random = serverLevel.m_213780_();

        // Randomly picks about half of the nearby blocks and applies extra random ticks to them
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                for (int dy = -2; dy < 2; dy++) {
                    if (random.m_188500_() >= 0.5) continue;
                    BlockPos targetPos = origin.m_7918_(dx, dy, dz);
                    BlockState targetState = serverLevel.m_8055_(targetPos);
                    if (targetState.m_60823_()) {
                        for (int pass = 0; pass < passes; pass++) {
                            targetState.m_222972_(serverLevel, targetPos, random);
                        }
                    }
                }
            }
        }

        // The cost is paid once per activation, however many blocks were touched, even if none
        // were.
        getEnergyStorageInternal().extractEnergyInternal(needed, false);
        m_6596_();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity) {
        if (blockEntity instanceof ImaginaryTimeBlockEntity it) {
            it.tick();
        }
    }
}
