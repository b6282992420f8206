package torririo.quantumflux_reforged;

import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.item.BattlesuitEvents;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

/** Per-player work done once a tick on the server. */
public final class QFPlayerTick {

    private QFPlayerTick() {}

    /**
     * Runs the battlesuit's modules, then sends the player the state of their linked network for
     * the HUD ({@code FluxHudPacket.NONE} when nothing is linked). Does nothing on the client.
     */
    public static void tick(class_1657 player) {
        if (player.method_37908().field_9236) return;
        BattlesuitEvents.tick(player);
        if (player instanceof class_3222 serverPlayer) {
            Services.PLATFORM.sendToPlayer(serverPlayer, FluxLinks.status(player, FluxLinks.find(player)));
        }
    }
}
