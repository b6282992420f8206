package torririo.quantumflux_reforged.machine.transmitter;

import torririo.quantumflux_reforged.client.EnergyBarTooltip;
import torririo.quantumflux_reforged.client.QFScreen;
import torririo.quantumflux_reforged.energy.flux.FluxText;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** The wireless transmitter's screen: a panel with its energy bar, stored energy, input, rate and channel. */
public class WirelessTransmitterScreen extends QFScreen<WirelessTransmitterMenu> {

    private static final int BAR_X = 154;
    private static final int BAR_Y = 8;
    private static final int BAR_WIDTH = 12;
    private static final int BAR_HEIGHT = 56;

    public WirelessTransmitterScreen(WirelessTransmitterMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title, 176, 72);
    }

    @Override
    protected void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        super.method_2389(g, partialTick, mouseX, mouseY);
        int x = this.field_2776, y = this.field_2800;
        g.method_25294(x + BAR_X, y + BAR_Y, x + BAR_X + BAR_WIDTH, y + BAR_Y + BAR_HEIGHT, 0xFF373737);
        // Long arithmetic, and a capacity of 0 read as 1, as the quibit cluster's bar does.
        int fill = (int) ((long) BAR_HEIGHT * this.field_2797.getEnergyStored()
                / Math.max(1, this.field_2797.getMaxEnergyStored()));
        if (fill > 0) {
            g.method_25294(x + BAR_X, y + BAR_Y + BAR_HEIGHT - fill, x + BAR_X + BAR_WIDTH, y + BAR_Y + BAR_HEIGHT,
                    0xFFB02020);
        }
    }

    @Override
    protected void method_2388(class_332 g, int mouseX, int mouseY) {
        g.method_51439(this.field_22793, this.field_22785, 6, 5, 0x404040, false);
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless_transmitter.stored",
                FluxText.compact(this.field_2797.getEnergyStored()),
                FluxText.compact(this.field_2797.getMaxEnergyStored())), 6, 17, 0x404040, false);
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless_transmitter.in",
                FluxText.compact(this.field_2797.getReportedIn())), 6, 29, 0x404040, false);
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless_transmitter.rate",
                FluxText.compact(this.field_2797.getTransferRate())), 6, 41, 0x404040, false);
        drawChannel(g, this.field_2797.getColorId(), 53);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
        EnergyBarTooltip.renderIfHovered(g, this.field_22793, mouseX, mouseY,
                this.field_2776 + BAR_X, this.field_2800 + BAR_Y, BAR_WIDTH, BAR_HEIGHT,
                this.field_2797.getEnergyStored(), this.field_2797.getMaxEnergyStored());
    }
}
