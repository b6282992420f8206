package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.client.ClientFluxState;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client. Carries the state of the watched flux network for the HUD: whether it is linked, how much
 * it stores and holds, and how much flows in and out.
 */
public record FluxHudPacket(boolean linked, long stored, long capacity, long in, long out) implements class_8710 {

    /** Nothing linked. */
    public static final FluxHudPacket NONE = new FluxHudPacket(false, 0, 0, 0, 0);

    public static final class_8710.class_9154<FluxHudPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("quantumflux_reforged", "flux_hud"));

    /**
     * The codec delegates to write and read, which must stay in step.
     */
    public static final class_9139<class_9129, FluxHudPacket> STREAM_CODEC = class_9139.method_56437(
            (buf, packet) -> packet.write(buf), FluxHudPacket::read);

    public static FluxHudPacket read(class_2540 buf) {
        // The fields must be read in the same order write sends them: linked, stored, capacity,
        // in, out. Each method_10792 read pairs with a method_10791 write.
        return new FluxHudPacket(buf.readBoolean(), buf.method_10792(), buf.method_10792(),
                buf.method_10792(), buf.method_10792());
    }

    public void write(class_2540 buf) {
        buf.method_52964(linked);
        buf.method_10791(stored);
        buf.method_10791(capacity);
        buf.method_10791(in);
        buf.method_10791(out);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public void handle() {
        ClientFluxState.update(this);
    }
}
