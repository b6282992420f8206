/*
 * Defines the machine block that owns an ImaginaryTimeBlockEntity: it creates that entity for each
 * placed block and gives the game a ticker that forwards every tick to
 * ImaginaryTimeBlockEntity.serverTick, where the energy check and the random-tick work happen.
 */
package torririo.quantumflux_reforged.machine.imaginarytimeblock;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class ImaginaryTimeBlock extends QuantumEntityBlock {

    public ImaginaryTimeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The no-argument form builds a fixed set of block properties and passes them to the main
     * constructor.
     */
    public ImaginaryTimeBlock() {
        this(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283869_)
                .m_60913_(1.3F, 5.0F)
                .m_60918_(SoundType.f_56743_)
                .m_60999_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ImaginaryTimeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The lambda only forwards to serverTick; the entity's tick returns before spending energy
        // unless its level is a ServerLevel.
        return m_152132_(type, QuantumBlocks.IMAGINARY_TIME.getBlockEntityType(),
                (l, p, s, be) -> ImaginaryTimeBlockEntity.serverTick(l, p, s, be));
    }
}
