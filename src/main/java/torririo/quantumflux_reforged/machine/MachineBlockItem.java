/*
 * Item form of a machine block that reads the machine tier from the block-entity data saved on the
 * stack, appends the translated tier name in parentheses to the item's name, and can add a fixed
 * number of numbered tooltip lines whose translation keys come from the item's registry path.
 */
package torririo.quantumflux_reforged.machine;

import java.util.List;
import java.util.Locale;

import torririo.quantumflux_reforged.item.BlockEntityStackData;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class MachineBlockItem extends class_1747 {
    public static final class_2960 TIER_PROPERTY = class_2960.method_60655("quantumflux_reforged", "tier");
    /**
     * Count of extra tooltip lines to append; zero or less adds none.
     */
    private final int tooltipLines;

    public MachineBlockItem(class_2248 block, class_1792.class_1793 properties) {
        // Defaults to no extra tooltip lines.
        this(block, properties, 0);
    }

    public MachineBlockItem(class_2248 block, class_1792.class_1793 properties, int tooltipLines) {
        super(block, properties);
        this.tooltipLines = tooltipLines;
    }

    @Override
    @SuppressWarnings("deprecation")
    public class_2561 method_7864(class_1799 stack) {
        // E.g. a stack with no saved Tier resolves to BASIC, so the name is the base name followed
        // by the text for tier.quantumflux_reforged.basic in parentheses.
        MachineTier tier = getTier(stack);
        return class_2561.method_43471(this.method_7866(stack))
                .method_27693(" (")
                .method_10852(class_2561.method_43471("tier.quantumflux_reforged." + tier.name().toLowerCase(Locale.ROOT)))
                .method_27693(")");
    }

    /**
     * Falls back to BASIC when the stack has no block-entity data or that data has no Tier entry;
     * otherwise the stored int level goes through MachineTier.byLevel.
     */
    public static MachineTier getTier(class_1799 stack) {
        class_2487 blockEntityTag = BlockEntityStackData.read(stack);
        if (blockEntityTag != null && blockEntityTag.method_10545("Tier")) {
            return MachineTier.byLevel(blockEntityTag.method_10550("Tier"));
        }
        return MachineTier.BASIC;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        super.method_7851(stack, context, tooltip, flag);
        if (tooltipLines <= 0) {
            return;
        }

        // Keys take the form tooltip.quantumflux_reforged.<path>.<n>; e.g. with tooltipLines 2 and
        // a path such as quibit_cluster, the keys ...quibit_cluster.1 and ...quibit_cluster.2 are
        // added in order.
        String baseKey = "tooltip.quantumflux_reforged." + class_7923.field_41178.method_10221(this).method_12832();
        for (int i = 1; i <= tooltipLines; i++) {
            tooltip.add(class_2561.method_43471(baseKey + "." + i).method_27692(class_124.field_1080));
        }
    }
}
