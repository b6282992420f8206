package torririo.quantumflux_reforged.item;

import java.util.List;

import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/** A passive / upgrade module. */
public class FluxRegulatorItem extends class_1792 implements UpgradeableItem {

    public FluxRegulatorItem(class_1792.class_1793 properties) {
        // One per stack, so each module is judged by its own tier.
        super(properties.method_7889(1));
    }

    // --- Power rules, readable anywhere ---

    /** Cost reduction granted by this regulator, as a fraction; grows with the tier. */
    public static float reduction(class_1799 stack) {
        // One percent per tier. Tier 3 gives 0.03.
        return 0.01F * GearTiers.get(stack);
    }

    /**
     * The best discount this player could have right now.
     * <p>
     * Checked against what is <i>worn</i>, held in the offhand or equipped as an accessory. A module in
     * the main inventory counts for nothing.
     */
    public static float reduction(class_1657 player) {
        // Only the single best regulator counts, so several never stack. With none found the
        // discount is 0.
        class_1799 best = class_1799.field_8037;
        for (class_1799 stack : player.method_31548().field_7548) best = better(best, stack);
        for (class_1799 stack : player.method_31548().field_7544) best = better(best, stack);
        for (class_1799 stack : Services.PLATFORM.accessories().equipped(player)) best = better(best, stack);
        return best.method_7960() ? 0.0F : reduction(best);
    }

    private static class_1799 better(class_1799 best, class_1799 candidate) {
        // Non-regulators are ignored. On equal tiers the first one found is kept, which gives the
        // same discount.
        if (!(candidate.method_7909() instanceof FluxRegulatorItem)) return best;
        if (best.method_7960() || GearTiers.get(candidate) > GearTiers.get(best)) return candidate;
        return best;
    }

    // --- Upgrade bar ---

    @Override
    public boolean method_31567(class_1799 stack) {
        return UpgradeableItem.hasProgress(stack);
    }

    @Override
    public int method_31569(class_1799 stack) {
        return UpgradeableItem.barWidth(stack);
    }

    @Override
    public int method_31571(class_1799 stack) {
        // Bar colour, the same value the magnet and anklet use.
        return 0x3FBFFF;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.flux_coil.tier",
                GearTiers.name(GearTiers.get(stack))).method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.flux_coil.when")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.flux_coil.reduction",
                Math.round(reduction(stack) * 100.0F)).method_27692(class_124.field_1078));
        UpgradeableItem.appendTooltip(stack, tooltip);
    }
}
