package torririo.quantumflux_reforged.item;

import torririo.quantumflux_reforged.block.entity.TieredBlockEntity;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Upgrade item that promotes a {@link TieredBlockEntity} one machine tier, if it's at the matching
 * prior tier. Right-click a tiered machine with the item to apply; the item is consumed.
 */
public class TierUpgradeItem extends Item {

    private final MachineTier targetTier;

    public TierUpgradeItem(Properties properties, MachineTier targetTier) {
        super(properties);
        this.targetTier = targetTier;
    }

    public MachineTier getTargetTier() {
        return targetTier;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockEntity be = level.m_7702_(context.m_8083_());
        // Any block without a TieredBlockEntity returns PASS, so the item can still be used for
        // other actions.
        if (!(be instanceof TieredBlockEntity machine)) {
            return InteractionResult.PASS;
        }
        // Upgrades must be applied one step at a time: an item only works when the machine's
        // current tier's next() is exactly its target tier, so tiers cannot be skipped or applied
        // twice.
        if (machine.getTier().next() != targetTier) {
            return InteractionResult.PASS;   // wrong/out-of-order upgrade for this machine
        }
        // The client returns SUCCESS without changes. Only the server sets the tier and consumes
        // the item.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        machine.setTier(targetTier);
        context.m_43722_().m_41774_(1);   // consume the upgrade
        return InteractionResult.CONSUME;
    }
}
