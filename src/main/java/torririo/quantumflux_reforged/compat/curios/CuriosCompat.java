/*
 * Lets the quibit cell, magnet and energy cell be worn in a Curios slot, and runs each item's own
 * per-tick routine for the player wearing it. register hooks attachCurio onto the Forge bus for
 * item-stack capability attachment, and attachCurio does the rest. It matches the stack's item
 * against the three registered items to pick the routine. It then wraps the routine in a lazily
 * built ICurio bound to that one stack, and exposes it through a provider that answers only the
 * Curios item capability. Stacks created before register runs receive nothing.
 */
package torririo.quantumflux_reforged.compat.curios;

import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.item.BatteryCellItem;
import torririo.quantumflux_reforged.item.MagnetItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.QuibitCellItem;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curios integration for the magnet, quibit cell and energy cell.
 *
 * Each of these items gets an {@link ICurio} capability so it can be worn in a Curios slot;
 * its per-item {@code tick*} helper runs while equipped.
 */
public final class CuriosCompat {

    /**
     * One key serves all three items, which is possible because each stack gets at most one
     * provider from attachCurio.
     */
    private static final ResourceLocation CAP_KEY =
            new ResourceLocation("quantumflux_reforged", "toggleable_curio");

    private CuriosCompat() {}

    public static void register() {
        // The generic listener is filtered to ItemStack, so attachCurio only receives attach
        // events for item stacks.
        MinecraftForge.EVENT_BUS.addGenericListener(ItemStack.class, CuriosCompat::attachCurio);
    }

    private static void attachCurio(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        Item item = stack.m_41720_();
        // The routine is chosen by the identity of the registered item. Any other item returns
        // before anything is attached.
        BiConsumer<ItemStack, Player> tick;
        if (item == QuantumItems.QUIBIT_CELL.get()) {
            tick = QuibitCellItem::tickCharging;
        } else if (item == QuantumItems.MAGNET.get()) {
            tick = MagnetItem::tickPulling;
        } else if (item == QuantumItems.ENERGY_CELL.get()) {
            tick = BatteryCellItem::tickDistributing;
        } else {
            return;
        }

        // The ICurio is not built until the capability is first resolved. It captures this stack
        // and the routine chosen above, so every stack gets its own instance.
        LazyOptional<ICurio> curio = LazyOptional.of(() -> new ICurio() {
            @Nonnull
            @Override
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // Curios can tick on any wearing entity, but the routines take a Player, so other
                // wearers are skipped.
                if (slotContext.entity() instanceof Player player) {
                    tick.accept(stack, player);
                }
            }
        });

        event.addCapability(CAP_KEY, new ICapabilityProvider() {
            @Nonnull
            @Override
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                // orEmpty hands back the curio only when the requested capability is the Curios
                // item capability. Every other capability gets an empty result, and the side is
                // ignored.
                return CuriosCapability.ITEM.orEmpty(cap, curio);
            }
        });
        // Invalidating with the stack's capabilities keeps cached holders from reaching a stale
        // ICurio.
        event.addListener(curio::invalidate);
    }
}
