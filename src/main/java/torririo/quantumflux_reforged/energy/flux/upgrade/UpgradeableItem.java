package torririo.quantumflux_reforged.energy.flux.upgrade;

import java.util.List;

import torririo.quantumflux_reforged.energy.flux.FluxText;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.item.QFComponents;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Shared helpers for upgradeable items: the upgrade progress stored on the
 * {@code class_1799} as an item component, the progress bar and the tooltip.
 */
public interface UpgradeableItem {
    /** Whether the item is upgradeable and not yet at its max tier. */
    static boolean canUpgrade(class_1799 stack) {
        // Both checks are needed: the stack's item must implement this interface and its current
        // tier must still allow another upgrade.
        return stack.method_7909() instanceof UpgradeableItem
                && UpgradeProgress.canUpgrade(GearTiers.get(stack));
    }

    /** The persisted upgrade progress, defaulting to zero when nothing is stored. */
    static UpgradeProgress.State progress(class_1799 stack) {
        UpgradeProgress.State state = new UpgradeProgress.State();
        QFComponents.UpgradeState stored = stack.method_57824(QFComponents.UPGRADE.get());
        if (stored != null) {
            state.time = stored.time();
            state.grace = stored.grace();
        }
        return state;
    }

    static void saveProgress(class_1799 stack, UpgradeProgress.State state) {
        // An all-zero state removes the component instead of storing zeros, so a stack with no
        // progress carries no UPGRADE component, and progress() reads it back as zero.
        if (state.time <= 0 && state.grace <= 0) {
            stack.method_57381(QFComponents.UPGRADE.get());
        } else {
            stack.method_57379(QFComponents.UPGRADE.get(),
                    new QFComponents.UpgradeState(state.time, state.grace));
        }
    }

    /** Whether the progress bar should be drawn - only while an upgrade is under way. */
    static boolean hasProgress(class_1799 stack) {
        return canUpgrade(stack) && progress(stack).time > 0;
    }

    /** Bar width out of 13 pixels for the current upgrade progress. */
    static int barWidth(class_1799 stack) {
        // Example: a percent of 50 gives round(13 * 50 / 100) = round(6.5) = 7 pixels; 100 fills
        // all 13.
        return Math.round(13.0F * UpgradeProgress.percent(progress(stack), GearTiers.get(stack)) / 100.0F);
    }

    /** Tooltip lines describing the next upgrade and the progress towards it. */
    static void appendTooltip(class_1799 stack, List<class_2561> tooltip) {
        int tier = GearTiers.get(stack);
        // Items already at their max tier get no upgrade lines at all.
        if (!UpgradeProgress.canUpgrade(tier)) {
            return;
        }
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.upgrade",
                GearTiers.name(tier + 1), FluxText.compact(UpgradeProgress.requiredRate(tier)),
                UpgradeProgress.holdTicks(tier) / 20).method_27661().method_27692(class_124.field_1062));
        int percent = UpgradeProgress.percent(progress(stack), tier);
        // The progress line appears only once some progress exists; 0% is not shown.
        if (percent > 0) {
            tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.upgrade.progress", percent)
                    .method_27692(class_124.field_1075));
        }
    }
}
