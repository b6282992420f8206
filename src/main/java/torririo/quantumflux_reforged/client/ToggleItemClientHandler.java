package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.item.ToggleableItem;
import torririo.quantumflux_reforged.network.QuantumNetworking;
import torririo.quantumflux_reforged.network.ToggleSlotItemPacket;

import net.minecraft.class_1041;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

/**
 * Shift + right-click on a toggleable item in any container screen asks the server to toggle it
 * ("Shift + R-Click to toggle."), instead of the usual click.
 */
public final class ToggleItemClientHandler {

    private ToggleItemClientHandler() {}

    /** True when the click was used for a toggle, so the screen must not handle it too. */
    public static boolean onMouseButtonPressed(class_437 screen, int button) {
        // Other screens than container screens have no slots.
        if (button != GLFW.GLFW_MOUSE_BUTTON_RIGHT || !class_437.method_25442() || !(screen instanceof class_465<?> handled)) return false;
        // The click carries no position here, so the cursor is read and scaled to GUI units.
        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        int mouseX = (int) (client.field_1729.method_1603() * window.method_4486() / window.method_4480());
        int mouseY = (int) (client.field_1729.method_1604() * window.method_4502() / window.method_4507());
        class_1735 slot = SlotTooltipHelper.findHoveredSlot(handled.method_17577(),
                handled.field_2776, handled.field_2800, mouseX, mouseY);
        if (slot == null || !(slot.method_7677().method_7909() instanceof ToggleableItem)) return false;
        // The server finds the slot by its id in the open menu, not by its inventory index.
        QuantumNetworking.sendToServer(new ToggleSlotItemPacket(handled.method_17577().field_7763, slot.field_7874));
        return true;
    }
}
