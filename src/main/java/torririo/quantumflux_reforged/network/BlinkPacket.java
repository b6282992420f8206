/*
 * Client-to-server signal with no fields. Its codec is built around one BlinkPacket instance, and
 * handle passes the sending server player to PhaseAnkletItem.blink.
 */
package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.item.PhaseAnkletItem;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** A C2S packet that makes the player blink with the Phase Anklet - no data, handled server-side. */
public record BlinkPacket() implements class_8710 {

    public static final class_8710.class_9154<BlinkPacket> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655("quantumflux_reforged", "blink"));

    public static final class_9139<class_9129, BlinkPacket> STREAM_CODEC = class_9139.method_56431(new BlinkPacket());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * Called with the sender once QuantumNetworking.register installs it as a client-to-server
     * handler.
     */
    public void handle(class_3222 player) {
        PhaseAnkletItem.blink(player);
    }
}
