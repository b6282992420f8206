package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.energy.flux.FluxText;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** The "stored / max FE" tooltip of a screen's energy bar. */
public final class EnergyBarTooltip {

    private EnergyBarTooltip() {}

    /** Draws the tooltip at the mouse while it is inside the bar's area (absolute screen coordinates). */
    public static void renderIfHovered(class_332 g, class_327 textRenderer, int mouseX, int mouseY,
                                       int x, int y, int width, int height, long energy, long maxEnergy) {
        if (mouseX < x || mouseX >= x + width || mouseY < y || mouseY >= y + height) return;
        g.method_51438(textRenderer, chargeText(energy, maxEnergy), mouseX, mouseY);
    }

    /** "stored / max FE", both numbers in the short form. */
    public static class_2561 chargeText(long energy, long maxEnergy) {
        return class_2561.method_43469("tooltip.quantumflux_reforged.charge",
                FluxText.compact(energy), FluxText.compact(maxEnergy));
    }
}
