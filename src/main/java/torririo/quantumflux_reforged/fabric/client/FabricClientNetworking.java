package torririo.quantumflux_reforged.fabric.client;

import torririo.quantumflux_reforged.fabric.FabricPlatform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

/**
 * The client half of Fabric networking. Only the client calls it, so common code that loads on
 * dedicated servers names it only inside method bodies.
 */
public final class FabricClientNetworking {

    private FabricClientNetworking() {}

    /** Sends a client-to-server payload; its type is registered in common setup. */
    public static void send(class_8710 payload) {
        ClientPlayNetworking.send(payload);
    }

    /** Wires a receiver recorded in common setup: each payload of its type goes to its handler. */
    public static <T extends class_8710> void receive(FabricPlatform.ClientReceiver<T> receiver) {
        ClientPlayNetworking.registerGlobalReceiver(receiver.type(),
                (payload, context) -> receiver.handler().accept(payload));
    }
}
