/*
 * Connects the mod's accessory abstraction to the Curios API. It installs itself as the platform's
 * accessory bridge, so shared code can ask for a player's worn items. It also registers a Curios
 * capability on the flux link and magnet items, so that each one runs its own tick logic while it
 * is in a curio slot. `register` must run during mod construction, because the capability listener
 * is added to the mod bus.
 */
package torririo.quantumflux_reforged.neoforge.compat;

import javax.annotation.Nonnull;

import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.MagnetItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.neoforge.NeoForgePlatform;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * Curios accessory bridge: reports equipped curios and ticks worn items.
 */
public final class CuriosCompat implements AccessoryBridge {
    private CuriosCompat() {}

    /**
     * The bridge is set immediately, before any capability event, so `equipped` queries work once
     * registration is done.
     */
    public static void register(IEventBus modEventBus) {
        ((NeoForgePlatform) Services.PLATFORM).setAccessories(new CuriosCompat());
        modEventBus.addListener(CuriosCompat::registerCurios);
    }

    @Override
    public java.util.List<ItemStack> equipped(Player player) {
        java.util.List<ItemStack> out = new java.util.ArrayList<>();
        top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(player).ifPresent(inv -> {
            net.neoforged.neoforge.items.IItemHandlerModifiable handler = inv.getEquippedCurios();
            for (int i = 0; i < handler.getSlots(); i++) {
                ItemStack stack = handler.getStackInSlot(i);
                if (!stack.isEmpty()) out.add(stack);
            }
        });
        return out;
    }

    private static void registerCurios(RegisterCapabilitiesEvent event) {
        registerTicking(event, QuantumItems.FLUX_LINK.get(), FluxLinkItem::tickCharging);
        registerTicking(event, QuantumItems.MAGNET.get(), MagnetItem::tickPulling);
    }

    /**
     * Gives the item a Curios capability that runs the given tick while it is worn by a player.
     */
    private static void registerTicking(
            RegisterCapabilitiesEvent event, Item item,
            java.util.function.BiConsumer<ItemStack, Player> tick) {
        // A fresh ICurio is created for each stack the capability is queried on, and it captures
        // that stack for `getStack` and the tick.
        event.registerItem(
                top.theillusivec4.curios.api.CuriosCapability.ITEM,
                (stack, context) -> new top.theillusivec4.curios.api.type.capability.ICurio() {
                    @Nonnull
                    @Override
                    public net.minecraft.world.item.ItemStack getStack() {
                        return stack;
                    }

                    @Override
                    public void curioTick(top.theillusivec4.curios.api.SlotContext slotContext) {
                        // Curios may tick on non-player entities; those are skipped, because the
                        // item tick callbacks require a Player.
                        if (slotContext.entity() instanceof Player player) {
                            tick.accept(stack, player);
                        }
                    }
                },
                item);
    }
}
