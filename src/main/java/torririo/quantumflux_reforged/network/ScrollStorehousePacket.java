/*
 * Client-to-server message carrying a window id and a scroll row as two varints. The codec encodes
 * through write and decodes through the buffer constructor, both in the same order. On the server,
 * handle applies the row to the player's open StorehouseMenu, but only while that menu's id still
 * matches the packet's window id.
 */
package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.machine.storehouse.StorehouseMenu;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ScrollStorehousePacket implements class_8710 {

    public static final class_8710.class_9154<ScrollStorehousePacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("quantumflux_reforged", "scroll_storehouse"));

    public static final class_9139<class_9129, ScrollStorehousePacket> STREAM_CODEC = class_9139.method_56437(
            (buf, packet) -> packet.write(buf), ScrollStorehousePacket::new);

    private final int windowId;
    private final int scrollRow;

    public ScrollStorehousePacket(int windowId, int scrollRow) {
        this.windowId = windowId;
        this.scrollRow = scrollRow;
    }

    /**
     * Reads must follow the order write uses, windowId then scrollRow, or the two values swap.
     */
    public ScrollStorehousePacket(class_2540 buf) {
        this.windowId = buf.method_10816();
        this.scrollRow = buf.method_10816();
    }

    public void write(class_2540 buf) {
        buf.method_10804(this.windowId);
        buf.method_10804(this.scrollRow);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle(class_3222 player) {
        // A packet sent for a menu that has since been closed or replaced carries an old id and is
        // dropped.
        if (player.field_7512.field_7763 != this.windowId) return;
        if (player.field_7512 instanceof StorehouseMenu menu) {
            // The row is passed on exactly as received from the client.
            menu.setScrollRow(this.scrollRow);
        }
    }
}
