/*
 * Registers the mod's single creative tab. The tab is built with the platform's tab builder, given
 * a translated title and a quibit crystal icon, and has its entries supplied by
 * QuantumFlux.fillCreativeTab each time the game fills the tab.
 */
package torririo.quantumflux_reforged.creative;

import torririo.quantumflux_reforged.QuantumFlux;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

/**
 * The mod's creative tab. Tabs flush last, so every item exists when the tab is built; its entries
 * come from {@link QuantumFlux#fillCreativeTab}.
 */
public final class QuantumCreativeTabs {
    /**
     * Registry of creative tabs; QF_TAB is registered through it.
     */
    public static final ModRegistry<class_1761> CREATIVE_TABS = ModRegistry.create(class_7924.field_44688);

    /**
     * The icon is passed as a supplier, so the crystal item is only looked up when the tab needs
     * its icon, not when this class loads.
     */
    public static final RegistrySupplier<class_1761> QF_TAB = CREATIVE_TABS.register("quantumflux_reforged", () ->
            Services.PLATFORM.createCreativeTabBuilder()
                    .method_47321(class_2561.method_43471("itemGroup.quantumflux_reforged"))
                    .method_47320(() -> new class_1799(QuantumItems.QUIBIT_CRYSTAL.get()))
                    .method_47317((context, entries) -> QuantumFlux.fillCreativeTab(entries))
                    .method_47324());

    private QuantumCreativeTabs() {
    }
}
