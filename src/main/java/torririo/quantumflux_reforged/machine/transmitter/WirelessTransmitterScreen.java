/*
 * Shows the wireless transmitter menu's synced values as text lines: the title, the reported input
 * and the transfer rate in compact flux form, then the colour channel through the shared helper.
 * Each read goes through the menu, so the screen shows whatever the last sync delivered.
 */
package torririo.quantumflux_reforged.machine.transmitter;

import torririo.quantumflux_reforged.client.QFScreen;
import torririo.quantumflux_reforged.energy.flux.FluxText;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;

/** The wireless transmitter's screen: a panel with its input, rate and channel. */
public class WirelessTransmitterScreen extends QFScreen<WirelessTransmitterMenu> {

    public WirelessTransmitterScreen(WirelessTransmitterMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title, 176, 60);
    }

    @Override
    protected void method_2388(class_332 g, int mouseX, int mouseY) {
        g.method_51439(this.field_22793, this.field_22785, 6, 5, 0x404040, false);
        // The text rows sit 12 pixels apart (y 5, 17, 29), and the channel row at 41 keeps that
        // spacing.
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless_transmitter.in",
                FluxText.compact(this.field_2797.getReportedIn())), 6, 17, 0x404040, false);
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless_transmitter.rate",
                FluxText.compact(this.field_2797.getTransferRate())), 6, 29, 0x404040, false);
        drawChannel(g, this.field_2797.getColorId(), 41);
    }
}
