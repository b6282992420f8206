package torririo.quantumflux_reforged.network;

import torririo.quantumflux_reforged.item.staff.SelectModulePacket;
import torririo.quantumflux_reforged.platform.QFPlatform;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_8710;

/**
 * Registers every custom packet the mod exchanges and routes sends through the loader-specific
 * {@link QFPlatform}.
 */
public final class QuantumNetworking {

    private QuantumNetworking() {}

    /**
     * Each packet's TYPE, codec and handler are registered together. Client-to-server handlers
     * receive the server player, while server-to-client handlers take no player.
     */
    public static void register() {
        QFPlatform p = Services.PLATFORM;

        // client -> server
        p.registerClientToServer(ScrollStorehousePacket.TYPE, ScrollStorehousePacket.STREAM_CODEC,
                ScrollStorehousePacket::handle);
        p.registerClientToServer(ToggleSlotItemPacket.TYPE, ToggleSlotItemPacket.STREAM_CODEC,
                ToggleSlotItemPacket::handle);
        p.registerClientToServer(SelectModulePacket.TYPE, SelectModulePacket.STREAM_CODEC,
                SelectModulePacket::handle);
        p.registerClientToServer(BlinkPacket.TYPE, BlinkPacket.STREAM_CODEC, BlinkPacket::handle);

        // server -> client
        p.registerServerToClient(FluxHudPacket.TYPE, FluxHudPacket.STREAM_CODEC, FluxHudPacket::handle);
        p.registerServerToClient(BeamPacket.TYPE, BeamPacket.STREAM_CODEC, BeamPacket::handle);
    }

    /** Sends a packet from the client to the server through the loader abstraction. */
    public static void sendToServer(class_8710 payload) {
        // The payload must be one of the client-to-server types registered above.
        Services.PLATFORM.sendToServer(payload);
    }
}
