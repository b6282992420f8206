/*
 * Holds one armor module and describes it in the tooltip with three lines: the module's own text,
 * the armor slot it fits, and a usage hint.
 */
package torririo.quantumflux_reforged.item.armor;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

/** An installable armor module item. */
public class ArmorModuleItem extends class_1792 {
    private final ArmorModule module;

    public ArmorModuleItem(class_1792.class_1793 properties, ArmorModule module) {
        super(properties);
        this.module = module;
    }

    public ArmorModule module() {
        return module;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.armor_module." + module.id())
                .method_27692(class_124.field_1080));
        // A module with no slot fits every armor slot, so the tooltip uses the shared all-slots
        // key; otherwise the key is built from the slot's name.
        class_2561 slot = module.slot() == null
                ? class_2561.method_43471("armor_slot.quantumflux_reforged.all")
                : class_2561.method_43471("armor_slot.quantumflux_reforged." + module.slot().method_5923());
        tooltip.add(class_2561.method_43469("tooltip.quantumflux_reforged.armor_module.fits", slot)
                .method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.armor_module.hint")
                .method_27692(class_124.field_1063));
    }
}
