package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.energy.flux.FluxText;
import torririo.quantumflux_reforged.network.FluxHudPacket;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * The flux bar in the top-left corner of the HUD: how full the watched network is, then its
 * stored/capacity and in/out lines. Nothing shows while no network is linked.
 */
public final class FluxHud {

    private static final int X = 4;
    private static final int Y = 4;
    private static final int BAR_WIDTH = 80;
    private static final int BAR_HEIGHT = 5;

    private FluxHud() {}

    public static void render(class_332 g) {
        FluxHudPacket state = ClientFluxState.get();
        if (!state.linked()) return;
        class_327 font = class_310.method_1551().field_1772;

        g.method_25294(X, Y, X + BAR_WIDTH + 2, Y + BAR_HEIGHT + 2, 0xA0000000);
        // A capacity of 0 shows an empty bar instead of dividing by zero.
        int fill = state.capacity() <= 0 ? 0
                : (int) (BAR_WIDTH * Math.min(1.0, (double) state.stored() / state.capacity()));
        if (fill > 0) {
            g.method_25294(X + 1, Y + 1, X + 1 + fill, Y + 1 + BAR_HEIGHT, 0xFF3FBFFF);
        }
        g.method_51439(font, EnergyBarTooltip.chargeText(state.stored(), state.capacity()),
                X, Y + BAR_HEIGHT + 4, 0xFFFFFFFF, true);
        g.method_51439(font, class_2561.method_43469("hud.quantumflux_reforged.flux_flow",
                FluxText.compact(state.in()), FluxText.compact(state.out())),
                X, Y + BAR_HEIGHT + 14, 0xFF9AA5B1, true);
    }
}
