/*
 * Implements QFPlatform for NeoForge by collecting registrations in instance state that the loader
 * consumes later. register keeps one DeferredRegister per registry key, in the order first
 * requested, and returns a supplier backed by the resulting DeferredHolder. attach hooks every
 * collected register onto the mod bus, so a registry first requested after attach is never hooked.
 * Packet registrations are queued as lambdas and replayed by registerPayloads when NeoForgeEvents
 * receives the payload event. Block energy lookups prefer the mod's own block entities and adapt
 * other capabilities through NeoForgeEnergy. A single "wrench" ItemAbility both marks the mod's
 * wrench and detects other wrenches.
 */
package torririo.quantumflux_reforged.neoforge;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.QFPlatform;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.minecraft.core.Direction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * NeoForge implementations of the platform services. Registration is
 * deferred-then-attached so content can be registered from common code
 * before the loader's registry events fire.
 */
public class NeoForgePlatform implements QFPlatform {
    /**
     * Looked up once by name and shared by createWrenchItem and isExternalWrench, so the mod's
     * wrench and foreign wrenches are tested against the same ability.
     */
    private static final net.neoforged.neoforge.common.ItemAbility WRENCH_ABILITY =
            net.neoforged.neoforge.common.ItemAbility.get("wrench");

    /**
     * Insertion order is kept so that attach subscribes the registers in the order their
     * registries were first requested.
     */
    private final Map<net.minecraft.resources.ResourceKey<?>, DeferredRegister<?>> registers
            = new LinkedHashMap<>();

    /** Client-to-server and server-to-client packet registrations. */
    private final java.util.List<java.util.function.Consumer<net.neoforged.neoforge.network.registration.PayloadRegistrar>>
            payloads = new java.util.ArrayList<>();

    /** Items registered with a custom client renderer. */
    private final java.util.List<CustomRendered> customRendered = new java.util.ArrayList<>();

    /**
     * Stays NONE unless setAccessories replaces it.
     */
    private AccessoryBridge accessories = AccessoryBridge.NONE;

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public Path configDir() {
        return FMLPaths.CONFIGDIR.get();
    }

    @Override
    public boolean isPhysicalClient() {
        return FMLEnvironment.dist.isClient();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T, I extends T> RegistrySupplier<I> register(
            net.minecraft.resources.ResourceKey<? extends net.minecraft.core.Registry<T>> registry,
            String name, Supplier<I> factory) {
        // Creates at most one register per registry key, under the mod's namespace. Raw casts are
        // needed because the map's value type is not tied to T.
        DeferredRegister<T> register = (DeferredRegister<T>) registers.computeIfAbsent(
                registry, key -> DeferredRegister.create((net.minecraft.resources.ResourceKey) key,
                        "quantumflux_reforged"));
        net.neoforged.neoforge.registries.DeferredHolder<T, I> holder = register.register(name, factory);
        // The returned supplier only delegates to the holder, so get yields a value only once the
        // registry has been populated.
        return new RegistrySupplier<>() {
            @Override
            public net.minecraft.resources.ResourceLocation getId() {
                return holder.getId();
            }

            @Override
            public I get() {
                return holder.get();
            }
        };
    }

    /**
     * Attach all deferred registers to the mod event bus. Must run before
     * the registry events fire (during mod construction).
     */
    public void attach(IEventBus modEventBus) {
        // Each register subscribes itself to the mod bus and adds its entries when the registry
        // event fires.
        registers.values().forEach(register -> register.register(modEventBus));
    }

    @Override
    public <T extends net.minecraft.world.inventory.AbstractContainerMenu>
            net.minecraft.world.inventory.MenuType<T> createExtendedMenuType(
                    torririo.quantumflux_reforged.platform.ExtendedMenuFactory<T> factory) {
        // The NeoForge extension creates a menu type whose client-side factory also receives the
        // extra data buffer sent by openExtendedMenu.
        return net.neoforged.neoforge.common.extensions.IMenuTypeExtension.create(factory::create);
    }

    @Override
    public void openExtendedMenu(net.minecraft.server.level.ServerPlayer player,
                                 net.minecraft.world.MenuProvider provider,
                                 java.util.function.Consumer<net.minecraft.network.FriendlyByteBuf> extraData) {
        // The consumer writes extra data into the buffer sent with the open-menu packet, which the
        // client reads back through the extended menu factory.
        player.openMenu(provider, extraData::accept);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T extends net.minecraft.network.protocol.common.custom.CustomPacketPayload>
            void registerClientToServer(
            net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type<T> type,
            net.minecraft.network.codec.StreamCodec<
                    net.minecraft.network.RegistryFriendlyByteBuf, T> codec,
            java.util.function.BiConsumer<T, net.minecraft.server.level.ServerPlayer> handler) {
        // Registration is deferred until registerPayloads supplies a registrar. At runtime the
        // handler runs only if the context player is a ServerPlayer; otherwise the packet is
        // ignored.
        payloads.add(registrar -> registrar.playToServer(type, codec, (payload, context) -> {
            net.minecraft.world.entity.player.Player player = context.player();
            if (player instanceof net.minecraft.server.level.ServerPlayer sender) {
                handler.accept(payload, sender);
            }
        }));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T extends net.minecraft.network.protocol.common.custom.CustomPacketPayload>
            void registerServerToClient(
            net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type<T> type,
            net.minecraft.network.codec.StreamCodec<
                    net.minecraft.network.RegistryFriendlyByteBuf, T> codec,
            java.util.function.Consumer<T> handler) {
        // Client-bound handlers receive only the payload; the context is dropped.
        payloads.add(registrar -> registrar.playToClient(type, codec,
                (payload, context) -> handler.accept(payload)));
    }

    @Override
    public void sendToPlayer(net.minecraft.server.level.ServerPlayer player,
                             net.minecraft.network.protocol.common.custom.CustomPacketPayload packet) {
        net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player, packet);
    }

    /** Called while payloads are registered, from {@link NeoForgeEvents}. */
    void registerPayloads(
            net.neoforged.neoforge.network.registration.PayloadRegistrar registrar) {
        // Replays the queued registrations in the order they were added, so every register call
        // must come before the payload event.
        payloads.forEach(registration -> registration.accept(registrar));
    }

    @Override
    public void sendToServer(
            net.minecraft.network.protocol.common.custom.CustomPacketPayload packet) {
        net.neoforged.neoforge.network.PacketDistributor.sendToServer(packet);
    }

    @Nullable
    @Override
    public IQFEnergyStorage findBlockEnergy(net.minecraft.world.level.Level level,
                                            net.minecraft.core.BlockPos pos, @Nullable Direction side) {
        // Resolve our own blocks directly so sided lookups return their
        // storage as-is instead of a capability wrapper.
        var blockEntity = level.getBlockEntity(pos);
        // The mod's own block entities return their side storage directly, possibly null. A null
        // result does not fall back to a capability query.
        if (blockEntity instanceof torririo.quantumflux_reforged.block.entity.QuantumBlockEntity own) {
            return own.getEnergyStorage(side);
        }
        // Any other block is queried through the NeoForge energy capability and adapted to the
        // mod's interface; a missing capability yields null.
        var external = level.getCapability(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.BLOCK,
                pos, side);
        return external == null ? null : NeoForgeEnergy.fromNeoForge(external);
    }

    @Nullable
    @Override
    public IQFEnergyStorage findItemEnergy(net.minecraft.world.Container container, int slot) {
        // Reads the capability from the stack currently in the slot.
        var storage = container.getItem(slot).getCapability(
                net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.ITEM);
        return storage == null ? null : NeoForgeEnergy.fromNeoForge(storage);
    }

    @Override
    public boolean hasItemEnergy(net.minecraft.world.item.ItemStack stack) {
        return stack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.ITEM) != null;
    }

    @Override
    public int simulateItemReceive(net.minecraft.world.item.ItemStack stack, int maxAmount) {
        var storage = stack.getCapability(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.ITEM);
        // With simulate set to true, the stack is not changed. The result is how much the stack
        // would accept, and it is 0 when the stack has no energy capability.
        return storage == null ? 0 : storage.receiveEnergy(maxAmount, true);
    }

    @Override
    public torririo.quantumflux_reforged.item.WrenchItem createWrenchItem(net.minecraft.world.item.Item.Properties properties) {
        // The anonymous subclass reports only WRENCH_ABILITY, so isExternalWrench also returns
        // true for the mod's own wrench.
        return new torririo.quantumflux_reforged.item.WrenchItem(properties) {
            @Override
            public boolean canPerformAction(net.minecraft.world.item.ItemStack stack,
                                            net.neoforged.neoforge.common.ItemAbility itemAbility) {
                return itemAbility == WRENCH_ABILITY;
            }
        };
    }

    @Override
    public net.minecraft.world.item.Item createCustomRenderedItem(net.minecraft.world.item.Item.Properties properties,
                                                                  Supplier<Supplier<?>> renderer) {
        // A plain item is recorded together with its renderer supplier so client code can read it
        // back through customRenderedItems.
        net.minecraft.world.item.Item item = new net.minecraft.world.item.Item(properties);
        customRendered.add(new CustomRendered(item, renderer));
        return item;
    }

    /** A custom-rendered item and its client renderer factory. */
    public record CustomRendered(net.minecraft.world.item.Item item, Supplier<Supplier<?>> renderer) {}

    public java.util.List<CustomRendered> customRenderedItems() {
        // Returns the live list, so later createCustomRenderedItem calls are visible to holders of
        // this reference.
        return customRendered;
    }

    @Override
    public boolean isExternalWrench(net.minecraft.world.item.ItemStack stack) {
        // True for any item whose canPerformAction accepts the shared wrench ability, including
        // the item from createWrenchItem.
        return stack.canPerformAction(WRENCH_ABILITY);
    }

    @Override
    public AccessoryBridge accessories() {
        return accessories;
    }

    public void setAccessories(AccessoryBridge accessories) {
        this.accessories = accessories;
    }

    @Override
    public net.minecraft.world.item.CreativeModeTab.Builder createCreativeTabBuilder() {
        // NeoForge needs no wrapper here, so the vanilla builder is returned.
        return net.minecraft.world.item.CreativeModeTab.builder();
    }
}
