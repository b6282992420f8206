package torririo.quantumflux_reforged.item.staff;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

/** Which staff modules a player has: a module item in the main inventory or offhand, or inside a
 *  module bag there. Runs on both sides. */
public final class StaffModules {

    private StaffModules() {}

    /** One module the player has, with the stack that provides it (shown as its wheel icon). */
    public record Found(StaffModule module, class_1799 stack) {}

    public static boolean has(class_1657 player, StaffModule module) {
        return stackFor(player, module) != null;
    }

    /** Every module the player has, once each, in enum order. */
    public static List<Found> find(class_1657 player) {
        List<Found> found = new ArrayList<>();
        for (StaffModule module : StaffModule.values()) {
            class_1799 stack = stackFor(player, module);
            if (stack != null) found.add(new Found(module, stack));
        }
        return found;
    }

    /** The first stack providing the module, or null. Bags are looked into where they lie. */
    @Nullable
    private static class_1799 stackFor(class_1657 player, StaffModule module) {
        class_1661 inventory = player.method_31548();
        List<class_1799> stacks = new ArrayList<>(inventory.field_7547);
        stacks.addAll(inventory.field_7544);
        for (class_1799 stack : stacks) {
            if (provides(stack, module)) return stack;
            if (stack.method_7909() instanceof ModuleBagItem) {
                for (class_1799 inside : ModuleBagItem.getContents(stack)) {
                    if (provides(inside, module)) return inside;
                }
            }
        }
        return null;
    }

    private static boolean provides(class_1799 stack, StaffModule module) {
        return stack.method_7909() instanceof StaffModuleItem item && item.module() == module;
    }
}
