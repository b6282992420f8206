package torririo.quantumflux_reforged.energy.network;

import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Clears the live wireless network registry when the server stops, so state from one world never
 * leaks into the next.
 */
@Mod.EventBusSubscriber(modid = "quantumflux_reforged")
public class EnergyNetworkEvents {

    /**
     * This class uses the default event bus, not the MOD bus, because ServerStoppingEvent is not
     * posted on the MOD bus.
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        EnergyNetwork.purge();
    }
}
