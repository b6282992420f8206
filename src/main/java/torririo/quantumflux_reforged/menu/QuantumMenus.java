package torririo.quantumflux_reforged.menu;

import torririo.quantumflux_reforged.item.staff.ModuleBagMenu;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterMenu;
import torririo.quantumflux_reforged.machine.fluxcore.FluxCoreMenu;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseMenu;
import torririo.quantumflux_reforged.machine.transmitter.WirelessTransmitterMenu;
import torririo.quantumflux_reforged.platform.ModRegistry;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.class_3917;
import net.minecraft.class_7924;

/**
 * Every menu type in the mod. Each is an extended menu type, so its client side is built from the
 * open packet's extra data by the menu's {@code (syncId, inventory, buf)} constructor: the block
 * position for machine menus, the hand for the module bag.
 */
public final class QuantumMenus {
    public static final ModRegistry<class_3917<?>> MENUS = ModRegistry.create(class_7924.field_41207);

    public static final RegistrySupplier<class_3917<QuibitClusterMenu>> QUIBIT_CLUSTER = MENUS.register(
            "quibit_cluster", () -> Services.PLATFORM.createExtendedMenuType(QuibitClusterMenu::new));
    public static final RegistrySupplier<class_3917<WirelessTransmitterMenu>> WIRELESS_TRANSMITTER = MENUS.register(
            "wireless_transmitter", () -> Services.PLATFORM.createExtendedMenuType(WirelessTransmitterMenu::new));
    public static final RegistrySupplier<class_3917<StorehouseMenu>> STOREHOUSE = MENUS.register(
            "storehouse", () -> Services.PLATFORM.createExtendedMenuType(StorehouseMenu::new));
    public static final RegistrySupplier<class_3917<ModuleBagMenu>> MODULE_BAG = MENUS.register(
            "module_bag", () -> Services.PLATFORM.createExtendedMenuType(ModuleBagMenu::new));
    public static final RegistrySupplier<class_3917<FluxCoreMenu>> FLUX_CORE = MENUS.register(
            "flux_core", () -> Services.PLATFORM.createExtendedMenuType(FluxCoreMenu::new));

    private QuantumMenus() {
    }
}
