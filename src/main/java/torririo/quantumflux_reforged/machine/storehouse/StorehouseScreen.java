package torririo.quantumflux_reforged.machine.storehouse;

import torririo.quantumflux_reforged.client.QFScreen;
import torririo.quantumflux_reforged.network.QuantumNetworking;
import torririo.quantumflux_reforged.network.ScrollStorehousePacket;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * The storehouse's screen: its visible rows above the player inventory, with a scroll bar at the
 * right. Scrolling moves the rows shown one at a time and tells the server the new first row.
 */
public class StorehouseScreen extends QFScreen<StorehouseMenu> {

    private static final int SCROLL_X = 175;
    private static final int SCROLL_Y = 18;
    private static final int SCROLL_WIDTH = 12;
    private static final int SCROLL_HEIGHT = StorehouseMenu.VISIBLE_ROWS * 18;
    private static final int THUMB_HEIGHT = 15;

    public StorehouseScreen(StorehouseMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title, 194, 222);
    }

    @Override
    protected void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        super.method_2389(g, partialTick, mouseX, mouseY);
        int x = this.field_2776, y = this.field_2800;
        g.method_25294(x + SCROLL_X, y + SCROLL_Y, x + SCROLL_X + SCROLL_WIDTH, y + SCROLL_Y + SCROLL_HEIGHT, 0xFF373737);
        int max = this.field_2797.getMaxScrollRow();
        // With nothing to scroll the thumb stays at the top.
        int thumbY = max == 0 ? 0 : (SCROLL_HEIGHT - THUMB_HEIGHT) * this.field_2797.getScrollRow() / max;
        g.method_25294(x + SCROLL_X, y + SCROLL_Y + thumbY, x + SCROLL_X + SCROLL_WIDTH,
                y + SCROLL_Y + thumbY + THUMB_HEIGHT, 0xFFFFFFFF);
    }

    /** One row per wheel step: up shows earlier rows. The menu clamps, and the server is told only of a change. */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (scrollY == 0) return false;
        int before = this.field_2797.getScrollRow();
        this.field_2797.setScrollRow(before + (scrollY > 0 ? -1 : 1));
        int row = this.field_2797.getScrollRow();
        if (row != before) {
            QuantumNetworking.sendToServer(new ScrollStorehousePacket(this.field_2797.field_7763, row));
        }
        return true;
    }
}
