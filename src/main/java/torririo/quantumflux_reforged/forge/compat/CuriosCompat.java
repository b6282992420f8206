/*
 * Connects the Curios accessory mod to the platform layer. register installs an instance as the
 * platform's accessory bridge and listens for capability attachment on every item stack. equipped
 * gathers the non-empty stacks from all of a player's curio slots. attachCurio gives flux link and
 * magnet stacks a curio capability whose tick calls that item's own tick method, so both items
 * keep working while worn.
 */
package torririo.quantumflux_reforged.forge.compat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.forge.ForgePlatform;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.MagnetItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.Services;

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

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;

/**
 * Curios integration: reports equipped curios and attaches a ticking curio capability
 * to flux link and magnet stacks.
 */
public final class CuriosCompat implements AccessoryBridge {

    /**
     * This is the key under which the curio provider is attached to each matching stack.
     */
    private static final ResourceLocation CAP_KEY =
            new ResourceLocation("quantumflux_reforged", "toggleable_curio");

    private CuriosCompat() {
    }

    /**
     * The cast assumes Services.PLATFORM is a ForgePlatform. The generic listener receives only
     * capability events for ItemStack objects.
     */
    public static void register() {
        ((ForgePlatform) Services.PLATFORM).setAccessories(new CuriosCompat());
        MinecraftForge.EVENT_BUS.addGenericListener(ItemStack.class, CuriosCompat::attachCurio);
    }

    @Override
    public List<ItemStack> equipped(Player player) {
        // The list stays empty when the player has no curios inventory, because ifPresent then
        // never runs.
        List<ItemStack> stacks = new ArrayList<>();
        CuriosApi.getCuriosHelper().getEquippedCurios(player).ifPresent(inventory -> {
            for (int i = 0; i < inventory.getSlots(); i++) {
                ItemStack stack = inventory.getStackInSlot(i);
                if (!stack.m_41619_()) stacks.add(stack);
            }
        });
        return stacks;
    }

    private static void attachCurio(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        BiConsumer<ItemStack, Player> tick;
        Item item = stack.m_41720_();
        // Only these two items get a capability, and every other stack returns early. The tick
        // chosen here is captured, so curioTick needs no item check on each tick.
        if (item == QuantumItems.FLUX_LINK.get()) {
            tick = FluxLinkItem::tickCharging;
        } else if (item == QuantumItems.MAGNET.get()) {
            tick = MagnetItem::tickPulling;
        } else {
            return;
        }
        // LazyOptional builds the ICurio only on first request. It wraps the very stack the
        // capability is attached to.
        LazyOptional<ICurio> curio = LazyOptional.of(() -> new ICurio() {
            @Override
            @Nonnull
            public ItemStack getStack() {
                return stack;
            }

            @Override
            public void curioTick(SlotContext slotContext) {
                // Non-player wearers are skipped, because both tick methods take a Player.
                if (slotContext.entity() instanceof Player player) tick.accept(stack, player);
            }
        });
        event.addCapability(CAP_KEY, new ICapabilityProvider() {
            @Override
            @Nonnull
            public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                // Only the Curios item capability resolves; any other capability request gets an
                // empty optional.
                return CuriosCapability.ITEM.orEmpty(cap, curio);
            }
        });
        // Invalidating the optional along with the stack's capabilities stops cached handles from
        // resolving afterwards.
        event.addListener(curio::invalidate);
    }
}
