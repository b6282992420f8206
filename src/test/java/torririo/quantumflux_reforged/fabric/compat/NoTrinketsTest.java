package torririo.quantumflux_reforged.fabric.compat;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import torririo.quantumflux_reforged.fabric.QuantumFluxFabric;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.Services;

/** Issue 8: started without the launcher, no optional mod is loaded, so Trinkets is never touched. */
class NoTrinketsTest {

    @Test
    void withoutTrinketsTheBridgeStaysNoneAndNothingFromTrinketsIsLoaded() {
        new QuantumFluxFabric().onInitialize();
        assertSame(AccessoryBridge.NONE, Services.PLATFORM.accessories());
        // A class loader defines a package when it loads the first class from it.
        ClassLoader loader = QuantumFluxFabric.class.getClassLoader();
        assertNotNull(loader.getDefinedPackage("torririo.quantumflux_reforged.fabric"));
        assertNull(loader.getDefinedPackage("dev.emi.trinkets.api"));
    }
}
