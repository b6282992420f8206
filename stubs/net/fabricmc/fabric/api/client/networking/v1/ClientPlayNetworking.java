// Stand-in for Fabric API's ClientPlayNetworking, for running the mod here.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/**
 * Client side of play networking. There is no connection here: the host sets {@link #connection} to the
 * server player this client plays as; {@link #send} encodes with the C2S codec and hands what decodes to
 * that player's server receiver.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** The server player on the other end, or null when not in a game. */
    public static class_3222 connection;

    private ClientPlayNetworking() {
    }

    /** False if a receiver for the type already exists. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                       PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        if (connection == null) {
            throw new IllegalStateException("Cannot send packets when not in game");
        }
        class_8710 received = PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), payload,
                connection.method_56673());
        ServerPlayNetworking.receive(connection, received);
    }

    /** Hands a payload that arrived from the server to its receiver; unhandled types are dropped. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, new Context(class_310.method_1551()));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** The client that received the payload. */
    public record Context(class_310 client) {
    }
}
