/*
 * Client-only mod entry point: NeoForge constructs it only on the physical client and it passes
 * the mod bus and container to NeoForgeClientEvents.
 */
package torririo.quantumflux_reforged.neoforge.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(value = "quantumflux_reforged", dist = Dist.CLIENT)
public class QuantumFluxNeoForgeClient {
    public QuantumFluxNeoForgeClient(IEventBus modEventBus, ModContainer container) {
        NeoForgeClientEvents.register(modEventBus, container);
    }
}
