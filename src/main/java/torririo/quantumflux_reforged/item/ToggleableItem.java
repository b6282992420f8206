package torririo.quantumflux_reforged.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Right-click-while-crouching toggle for items with an on/off state. The state
 * is stored in the ACTIVE component; ACTIVE_PROPERTY is the id of the item
 * property named "active".
 */
public interface ToggleableItem {

    class_2960 ACTIVE_PROPERTY = class_2960.method_60655("quantumflux_reforged", "active");

    /** The lang token suffix: tooltip.quantumflux_reforged.<token>.active / .inactive. */
    String toggleKey();

    static boolean isActive(class_1799 stack) {
        // A stack without the component reads as false, so new stacks start inactive.
        return stack.method_57825(QFComponents.ACTIVE.get(), false);
    }

    /** Flip the state and play a click sound. */
    default void toggle(class_1799 stack, class_1657 player) {
        boolean nowActive = !isActive(stack);
        stack.method_57379(QFComponents.ACTIVE.get(), nowActive);
        // Volume 0.5. Pitch is 1.4 when switching on and 1.0 when switching off, so the two
        // directions sound different.
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14622.comp_349(), class_3419.field_15248, 0.5F, nowActive ? 1.4F : 1.0F);
    }

    /** Shared sneak-use hook: toggles on the server while sneaking and always reports success. */
    default class_1271<class_1799> useToggle(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The state changes only on the server and only while sneaking. A plain use leaves the
        // stack unchanged but still returns it.
        if (!level.field_9236 && player.method_5715()) {
            toggle(stack, player);
        }
        return class_1271.method_29237(stack, level.field_9236);
    }

    default void appendToggleTooltip(class_1799 stack, List<class_2561> tooltip) {
        boolean active = isActive(stack);
        // For example, toggleKey "magnet" in the active state gives the key
        // tooltip.quantumflux_reforged.magnet.active.
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged." + toggleKey() + "."
                + (active ? "active" : "inactive")).method_27692(active ? class_124.field_1060 : class_124.field_1080));
        tooltip.add(class_2561.method_43471("tooltip.quantumflux_reforged.toggle_hint").method_27692(class_124.field_1063));
    }
}
