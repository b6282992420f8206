package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.network.FluxHudPacket;

/**
 * The watched flux network as the server last reported it, for the HUD and the battlesuit's
 * client side. Never null: {@link FluxHudPacket#NONE} before the first report and after
 * {@link #clear()}.
 */
public final class ClientFluxState {

    private static FluxHudPacket state = FluxHudPacket.NONE;

    private ClientFluxState() {}

    public static FluxHudPacket get() {
        return state;
    }

    public static void update(FluxHudPacket packet) {
        state = packet;
    }

    /** Back to "nothing linked", as on disconnect. */
    public static void clear() {
        state = FluxHudPacket.NONE;
    }
}
