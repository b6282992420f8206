package torririo.quantumflux_reforged.compat;

import java.util.List;

import torririo.quantumflux_reforged.item.WrenchItem;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

/**
 * Which stacks count as wrenches: the mod's own {@link WrenchItem} and any stack the platform
 * reports as another mod's wrench (on Fabric, the {@code c:tools/wrench} tag). The staff is
 * handled apart by QuantumEntityBlock.
 */
public final class WrenchCompat {

    private WrenchCompat() {}

    public static boolean isWrench(class_1799 stack) {
        return stack.method_7909() instanceof WrenchItem || Services.PLATFORM.isExternalWrench(stack);
    }

    /**
     * Whether the player carries a wrench anywhere: main inventory, armor, offhand or an
     * accessory slot.
     */
    public static boolean hasWrench(class_1657 player) {
        class_1661 inventory = player.method_31548();
        for (List<class_1799> stacks : List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544)) {
            for (class_1799 stack : stacks) {
                if (isWrench(stack)) return true;
            }
        }
        for (class_1799 stack : Services.PLATFORM.accessories().equipped(player)) {
            if (isWrench(stack)) return true;
        }
        return false;
    }
}
