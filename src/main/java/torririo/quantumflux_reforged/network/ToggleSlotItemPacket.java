/*
 * Client-to-server request to toggle the item in one slot of the player's open menu. The window id
 * and slot index are written as varints and read back in the same order. handle drops the request
 * if the open menu's id differs or the index is out of range. Otherwise it calls toggle on the
 * slot's stack, with the player, when the item is a ToggleableItem.
 */
package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.item.ToggleableItem;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ToggleSlotItemPacket implements class_8710 {

    public static final class_8710.class_9154<ToggleSlotItemPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("quantumflux_reforged", "toggle_slot_item"));

    public static final class_9139<class_9129, ToggleSlotItemPacket> STREAM_CODEC = class_9139.method_56437(
            (buf, packet) -> packet.write(buf), ToggleSlotItemPacket::new);

    private final int windowId;
    private final int slotIndex;

    public ToggleSlotItemPacket(int windowId, int slotIndex) {
        this.windowId = windowId;
        this.slotIndex = slotIndex;
    }

    /**
     * The order must mirror write: windowId first, then slotIndex.
     */
    public ToggleSlotItemPacket(class_2540 buf) {
        this.windowId = buf.method_10816();
        this.slotIndex = buf.method_10816();
    }

    public void write(class_2540 buf) {
        buf.method_10804(this.windowId);
        buf.method_10804(this.slotIndex);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(class_3222 player) {
        // A stale id, from a menu closed before the packet arrived, ends handling here.
        if (player.field_7512.field_7763 != this.windowId) return;
        class_1703 menu = player.field_7512;
        // For a menu with 36 slots only 0 to 35 pass, so -1 or 36 are ignored before any slot
        // lookup.
        if (this.slotIndex < 0 || this.slotIndex >= menu.field_7761.size()) return;
        class_1735 slot = menu.method_7611(this.slotIndex);
        class_1799 stack = slot.method_7677();
        // Stacks whose item is not a ToggleableItem are left untouched.
        if (stack.method_7909() instanceof ToggleableItem toggleable) {
            toggleable.toggle(stack, player);
        }
    }
}
