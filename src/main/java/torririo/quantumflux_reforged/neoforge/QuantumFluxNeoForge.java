package torririo.quantumflux_reforged.neoforge;

import torririo.quantumflux_reforged.QuantumFlux;
import torririo.quantumflux_reforged.neoforge.compat.CuriosCompat;
import torririo.quantumflux_reforged.platform.Services;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

@Mod("quantumflux_reforged")
public class QuantumFluxNeoForge {
    public QuantumFluxNeoForge(IEventBus modEventBus) {
        // Run the common initialisation first.
        QuantumFlux.init();
        // Then attach all deferred registers to the mod event bus, before
        // the registry events fire.
        NeoForgePlatform platform = (NeoForgePlatform) Services.PLATFORM;
        // Must follow init: registers first created after this call are never attached to the mod
        // bus.
        platform.attach(modEventBus);
        NeoForgeEvents.register(modEventBus);
        if (ModList.get().isLoaded("curios")) {
            CuriosCompat.register(modEventBus);
        }
    }
}
