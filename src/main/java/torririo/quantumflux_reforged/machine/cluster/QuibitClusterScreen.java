/*
 * Client screen for the Quibit Cluster menu. It draws the background, a vertical energy bar filled
 * in proportion to stored over max energy, the title, and the amounts received and extracted on
 * the last tick. Hovering the charge slot adds an effective charge rate to the item tooltip: the
 * lower of the cluster's rate and what the item would accept. Hovering the bar shows an energy
 * tooltip through EnergyBarTooltip.
 */
package torririo.quantumflux_reforged.machine.cluster;

import java.util.List;

import torririo.quantumflux_reforged.client.EnergyBarTooltip;
import torririo.quantumflux_reforged.client.SlotTooltipHelper;
import torririo.quantumflux_reforged.energy.ItemEnergy;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class QuibitClusterScreen extends class_465<QuibitClusterMenu> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("quantumflux_reforged", "textures/gui/quibit_cluster.png");

    /**
     * Bar geometry in texture pixels: the bar grows upward from ENERGY_BAR_BOTTOM_Y to at most 75
     * tall, and its filled sprite is sampled upward from v = 241 at u = 0.
     */
    private static final int ENERGY_BAR_X        = 154;
    private static final int ENERGY_BAR_BOTTOM_Y  = 80;
    private static final int ENERGY_BAR_WIDTH     = 12;
    private static final int ENERGY_BAR_MAX_HEIGHT = 75;
    private static final int ENERGY_BAR_SOURCE_X  = 0;
    private static final int ENERGY_BAR_SOURCE_BOTTOM_V = 241;

    public QuibitClusterScreen(QuibitClusterMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // Panel size, 176 by 166, which method_2389 uses to centre the background.
        this.field_2792  = 176;
        this.field_2779 = 166;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        graphics.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        int energyStored = this.field_2797.getEnergyStored();
        // Clamping the max to at least 1 avoids dividing by zero when the capacity is 0.
        int maxEnergyStored = Math.max(this.field_2797.getMaxEnergyStored(), 1);
        // Done in long so 75 times a large stored value cannot overflow. E.g. 1,000 of 4,000 gives
        // 75*1000/4000 = 18.75, truncated to 18 pixels.
        int energyFill = (int) ((long) ENERGY_BAR_MAX_HEIGHT * energyStored / maxEnergyStored);
        if (energyFill > 0) {
            // Screen y and texture v both move up by the fill, so the bar's bottom edge stays
            // fixed and only the top of the sprite grows.
            graphics.method_25302(TEXTURE,
                    x + ENERGY_BAR_X, y + ENERGY_BAR_BOTTOM_Y - energyFill,
                    ENERGY_BAR_SOURCE_X, ENERGY_BAR_SOURCE_BOTTOM_V - energyFill,
                    ENERGY_BAR_WIDTH, energyFill);
        }
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        // Override default inventory label positioning — draw at top-left
        // using the title bar area of the texture.
        graphics.method_51439(this.field_22793, this.field_22785, 6, 5, 0x404040, false);
        // In and Out show the counters captured on the block entity's last tick.
        graphics.method_51439(this.field_22793,
                class_2561.method_43469("gui.quantumflux_reforged.quibit_cluster.in", this.field_2797.getReportedIn()),
                6, 17, 0x404040, false);
        graphics.method_51439(this.field_22793,
                class_2561.method_43469("gui.quantumflux_reforged.quibit_cluster.out", this.field_2797.getReportedOut()),
                6, 27, 0x404040, false);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);

        class_1735 hoveredSlot = SlotTooltipHelper.findHoveredSlot(this.field_2797, this.field_2776, this.field_2800, mouseX, mouseY);
        // A tooltip is drawn only when the hovered slot holds an item and the cursor carries
        // nothing.
        if (hoveredSlot != null && hoveredSlot.method_7681() && this.field_2797.method_34255().method_7960()) {
            class_1799 stack = hoveredSlot.method_7677();
            List<class_2561> tooltip = SlotTooltipHelper.buildTooltip(stack);
            if (hoveredSlot == this.field_2797.method_7611(0) && !tooltip.isEmpty()) {
                // The rate goes on the second line when one exists, otherwise on the only line;
                // e.g. a one-line tooltip gives index 0. The line is copied before the text is
                // appended.
                int chargeLineIndex = Math.min(1, tooltip.size() - 1);
                class_2561 rate = class_2561.method_43469("tooltip.quantumflux_reforged.quibit_cluster.charge_rate",
                                getEffectiveChargeRate(stack))
                        .method_27692(class_124.field_1060);
                tooltip.set(chargeLineIndex, tooltip.get(chargeLineIndex).method_27661()
                        .method_10852(class_2561.method_43470(" "))
                        .method_10852(rate));
            }
            graphics.method_51437(this.field_22793, tooltip, stack.method_32347(), mouseX, mouseY);
        }

        // Energy bar tooltip (absolute screen coordinates)
        int absoluteBarX      = this.field_2776 + ENERGY_BAR_X;
        // The hit box matches the drawn bar, spanning the full 75-pixel height above its bottom
        // and offset from the panel origin into screen coordinates.
        int absoluteBarBottom = this.field_2800  + ENERGY_BAR_BOTTOM_Y;
        EnergyBarTooltip.renderIfHovered(graphics, this.field_22793, mouseX, mouseY,
                absoluteBarX, absoluteBarBottom - ENERGY_BAR_MAX_HEIGHT,
                ENERGY_BAR_WIDTH, ENERGY_BAR_MAX_HEIGHT,
                this.field_2797.getEnergyStored(), this.field_2797.getMaxEnergyStored());
    }

    /**
     * For a non-energy stack, returns the cluster rate unchanged. Otherwise it simulates offering
     * Integer.MAX_VALUE to find the item's room, then clamps the result to between 0 and the
     * cluster rate. E.g. a rate of 200 with room for 50 gives 50.
     */
    private int getEffectiveChargeRate(class_1799 stack) {
        int clusterRate = this.field_2797.getChargeRate();
        if (!ItemEnergy.has(stack)) {
            return clusterRate;
        }

        int acceptedByItem = ItemEnergy.simulateReceive(stack, Integer.MAX_VALUE);
        return Math.max(0, Math.min(acceptedByItem, clusterRate));
    }
}
