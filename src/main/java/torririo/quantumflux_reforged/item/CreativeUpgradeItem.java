/*
 * Defines an item that, used on a tiered machine not already at CREATIVE, sets it straight to
 * CREATIVE whatever its current tier. On the server it consumes one of the held items.
 */
package torririo.quantumflux_reforged.item;

import torririo.quantumflux_reforged.block.entity.TieredBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class CreativeUpgradeItem extends Item {

    public CreativeUpgradeItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockEntity be = level.m_7702_(context.m_8083_());
        // Non-tiered blocks and machines already at CREATIVE return PASS, so nothing is changed or
        // consumed.
        if (!(be instanceof TieredBlockEntity machine) || machine.getTier() == MachineTier.CREATIVE) {
            return InteractionResult.PASS;
        }
        // On the client the use only reports SUCCESS; the tier change and item removal happen on
        // the server.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        machine.setTier(MachineTier.CREATIVE);
        context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
