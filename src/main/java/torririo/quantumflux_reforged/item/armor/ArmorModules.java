package torririo.quantumflux_reforged.item.armor;

import java.util.ArrayList;
import java.util.List;

import torririo.quantumflux_reforged.item.QFComponents;

import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

/** Installed modules on an armor piece — a data-component list of module ids. */
public final class ArmorModules {

    private ArmorModules() {}

    public static List<ArmorModule> list(class_1799 stack) {
        List<ArmorModule> modules = new ArrayList<>();
        for (String id : stack.method_57825(QFComponents.ARMOR_MODULES.get(), List.<String>of())) {
            ArmorModule module = ArmorModule.byId(id);
            if (module != null) modules.add(module);
        }
        return modules;
    }

    public static boolean has(class_1799 stack, ArmorModule module) {
        return stack.method_57825(QFComponents.ARMOR_MODULES.get(), List.<String>of()).contains(module.id());
    }

    /** Whether the module can be installed here — right slot, not already present, no conflicts. */
    public static boolean canAdd(class_1799 stack, ArmorModule module) {
        if (!(stack.method_7909() instanceof class_1738 armor)) return false;
        class_1304 slot = armor.method_7685();
        if (!module.fits(slot) || has(stack, module)) return false;
        for (ArmorModule installed : list(stack)) {
            if (installed.conflictsWith(module)) return false;
        }
        return true;
    }

    /** Appends the module's id to the installed list. */
    public static void add(class_1799 stack, ArmorModule module) {
        List<String> ids = new ArrayList<>(stack.method_57825(QFComponents.ARMOR_MODULES.get(), List.<String>of()));
        ids.add(module.id());
        stack.method_57379(QFComponents.ARMOR_MODULES.get(), List.copyOf(ids));
    }
}
