/*
 * Draws the flux core menu's readings: a bar whose fill is the stored-to-capacity fraction, tinted
 * with the network colour, plus the title, a charge text line and the channel row. All values come
 * from the menu, which reports 0 energy, 0 capacity and colour -1 when it found no core.
 */
package torririo.quantumflux_reforged.machine.fluxcore;

import torririo.quantumflux_reforged.client.EnergyBarTooltip;
import torririo.quantumflux_reforged.client.QFScreen;
import torririo.quantumflux_reforged.energy.flux.NetworkColors;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** The flux core's screen: a panel with the core's energy bar, stored/capacity and channel. */
public class FluxCoreScreen extends QFScreen<FluxCoreMenu> {

    private static final int BAR_X = 8;
    private static final int BAR_Y = 40;
    private static final int BAR_WIDTH = 160;
    private static final int BAR_HEIGHT = 10;

    public FluxCoreScreen(FluxCoreMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title, 176, 58);
    }

    @Override
    protected void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        super.method_2389(g, partialTick, mouseX, mouseY);
        int x = this.field_2776, y = this.field_2800;
        g.method_25294(x + BAR_X, y + BAR_Y, x + BAR_X + BAR_WIDTH, y + BAR_Y + BAR_HEIGHT, 0xFF373737);
        // Capacity is raised to at least 1 so the division cannot be by zero when the menu has no
        // core. With 4,500 of 9,000 stored, the fill is 160 × 0.5 = 80 pixels.
        long capacity = Math.max(1, this.field_2797.getCapacity());
        // The bar fills left to right, in proportion to stored over capacity.
        int fill = (int) (BAR_WIDTH * Math.min(1.0, (double) this.field_2797.getEnergy() / capacity));
        if (fill > 0) {
            int rgb = NetworkColors.rgb(this.field_2797.getColorId());
            // The colour's alpha is forced to opaque, so a plain RGB value still draws.
            g.method_25294(x + BAR_X, y + BAR_Y, x + BAR_X + fill, y + BAR_Y + BAR_HEIGHT, 0xFF000000 | rgb);
        }
    }

    @Override
    protected void method_2388(class_332 g, int mouseX, int mouseY) {
        g.method_51439(this.field_22793, this.field_22785, 6, 5, 0x404040, false);
        g.method_51439(this.field_22793,
                EnergyBarTooltip.chargeText(this.field_2797.getEnergy(), this.field_2797.getCapacity()),
                6, 17, 0x404040, false);
        // The channel row sits at y 28, below the title at 5 and the charge text at 17.
        drawChannel(g, this.field_2797.getColorId(), 28);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
        // The tooltip is drawn after the rest of the screen so it lies on top, hit-tested against
        // the bar's absolute rectangle.
        EnergyBarTooltip.renderIfHovered(g, this.field_22793, mouseX, mouseY,
                this.field_2776 + BAR_X, this.field_2800 + BAR_Y, BAR_WIDTH, BAR_HEIGHT,
                this.field_2797.getEnergy(), this.field_2797.getCapacity());
    }
}
