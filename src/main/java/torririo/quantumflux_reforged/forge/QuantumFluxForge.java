package torririo.quantumflux_reforged.forge;

import torririo.quantumflux_reforged.QuantumFlux;
import torririo.quantumflux_reforged.creative.QuantumCreativeTabs;
import torririo.quantumflux_reforged.forge.client.ForgeClientEvents;
import torririo.quantumflux_reforged.forge.compat.CuriosCompat;
import torririo.quantumflux_reforged.platform.Services;
import torririo.quantumflux_reforged.recipe.TieredQuibitClusterIngredient;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Forge entry point. Common initialization is delegated to the shared {@link QuantumFlux#init()}.
 * Everything else hangs off the event bus.
 */
@Mod("quantumflux_reforged")
public class QuantumFluxForge {

    public QuantumFluxForge() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registration goes through the platform here. It must precede attachRegisters, which only
        // attaches registers that already exist.
        QuantumFlux.init();
        ((ForgePlatform) Services.PLATFORM).attachRegisters(modEventBus);
        // The zero point extractor recipe names this ingredient type, so it must be known when recipes load.
        CraftingHelper.register(TieredQuibitClusterIngredient.ID, TieredQuibitClusterIngredient.SERIALIZER);
        modEventBus.addListener(this::addCreative);
        ForgeEvents.register();
        // Curios integration only when the mod is present
        if (ModList.get().isLoaded("curios")) {
            CuriosCompat.register();
        }

        // The nested lambda keeps ForgeClientEvents unloaded unless running on the client.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ForgeClientEvents.register(modEventBus));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // This event fires for every creative tab; only the mod's own tab is filled.
        if (event.getTabKey().m_135782_().equals(QuantumCreativeTabs.QF_TAB.getId())) {
            QuantumFlux.fillCreativeTab(event);
        }
    }
}
