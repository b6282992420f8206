/*
 * Supplies the Forge side of each platform service the shared code calls. register() lazily
 * creates one DeferredRegister per registry key and returns a supplier backed by a RegistryObject.
 * attachRegisters then connects those registers to the mod bus, so every register() call must come
 * before it. Packets in both directions share one SimpleChannel, which is created on first use and
 * numbered from one counter. Energy lookups turn Forge energy capabilities into IQFEnergyStorage
 * through ForgeEnergy, and a single wrench ToolAction connects this mod's wrench with those of
 * other mods.
 */
package torririo.quantumflux_reforged.forge;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.item.WrenchItem;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.ExtendedMenuFactory;
import torririo.quantumflux_reforged.platform.QFPlatform;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The Forge implementation of {@link QFPlatform}: registration through {@link DeferredRegister}s,
 * menus and packets through the Forge network hooks, energy through Forge Energy, and the optional
 * accessory bridge.
 */
public class ForgePlatform implements QFPlatform {

    /**
     * Both the client and server predicates accept only this exact string, so a peer with any
     * other version is refused the channel.
     */
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Shared by createWrenchItem and isExternalWrench, so any item from any mod that reports this
     * action counts as a wrench.
     */
    private static final ToolAction WRENCH_ACTION = ToolAction.get("wrench");

    /**
     * Keyed by registry, so every entry for the same registry goes into one DeferredRegister;
     * insertion order fixes the order attachRegisters uses.
     */
    private final Map<ResourceKey<?>, DeferredRegister<?>> registers = new LinkedHashMap<>();
    private SimpleChannel channel;
    /**
     * Starts at 0 and is shared by both directions, so message ids follow call order; both sides
     * must register the same packets in the same order.
     */
    private int nextPacketId;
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
    @SuppressWarnings("unchecked")
    public <T, I extends T> RegistrySupplier<I> register(ResourceKey<? extends Registry<T>> registry,
                                                         String name, Supplier<I> factory) {
        // The cast holds because each key maps only to the DeferredRegister created for that same
        // registry.
        DeferredRegister<T> register = (DeferredRegister<T>) registers.computeIfAbsent(registry,
                key -> DeferredRegister.create(registry, "quantumflux_reforged"));
        RegistryObject<I> object = register.register(name, factory);
        // RegistryObject is live after the registry freezes, so the supplier can be a thin wrapper
        return new RegistrySupplier<I>() {
            @Override public ResourceLocation getId() {
                return object.getId();
            }

            @Override public I get() {
                return object.get();
            }
        };
    }

    /** Attaches every registry belonging to this mod to the given mod event bus. */
    public void attachRegisters(IEventBus modEventBus) {
        // Registers created after this runs are never attached, so all registration must come
        // first.
        registers.values().forEach(register -> register.register(modEventBus));
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createExtendedMenuType(ExtendedMenuFactory<T> factory) {
        // The factory receives the extra data buffer that openExtendedMenu writes on the server,
        // which lets the client menu rebuild its state.
        return IForgeMenuType.create(factory::create);
    }

    @Override
    public void openExtendedMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // extraData is written into the buffer sent with the open-screen packet, and the client
        // reads it with the factory from createExtendedMenuType.
        NetworkHooks.openScreen(player, provider, extraData);
    }

    @Override
    public <T> void registerClientToServer(ResourceLocation id, Class<T> type,
                                           BiConsumer<T, FriendlyByteBuf> encoder,
                                           Function<FriendlyByteBuf, T> decoder,
                                           BiConsumer<T, ServerPlayer> handler) {
        channel().messageBuilder(type, nextPacketId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(encoder)
                .decoder(decoder)
                .consumerMainThread((packet, context) -> {
                    // The sender is null when the message arrives on a client; such messages are
                    // dropped, so the handler only ever sees a real player.
                    ServerPlayer sender = context.get().getSender();
                    if (sender != null) {
                        handler.accept(packet, sender);
                    }
                })
                .add();
    }

    @Override
    public <T> void sendToServer(T packet) {
        channel().sendToServer(packet);
    }

    @Override
    public <T> void registerServerToClient(ResourceLocation id, Class<T> type,
                                           BiConsumer<T, FriendlyByteBuf> encoder,
                                           Function<FriendlyByteBuf, T> decoder,
                                           Consumer<T> handler) {
        // consumerMainThread runs the handler on the main thread rather than the network thread,
        // so it may touch game state.
        channel().messageBuilder(type, nextPacketId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(encoder)
                .decoder(decoder)
                .consumerMainThread((packet, context) -> handler.accept(packet))
                .add();
    }

    @Override
    public <T> void sendToPlayer(ServerPlayer player, T packet) {
        // The PLAYER target sends to exactly this one player's connection.
        channel().send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    private SimpleChannel channel() {
        // Created on the first channel use, so every packet registration and send goes through the
        // same channel instance.
        if (channel == null) {
            channel = NetworkRegistry.newSimpleChannel(
                    new ResourceLocation("quantumflux_reforged", "main"),
                    () -> PROTOCOL_VERSION,
                    version -> PROTOCOL_VERSION.equals(version),
                    version -> PROTOCOL_VERSION.equals(version));
        }
        return channel;
    }

    @Override
    @Nullable
    public IQFEnergyStorage findBlockEnergy(Level level, BlockPos pos, @Nullable Direction side) {
        BlockEntity blockEntity = level.m_7702_(pos);
        // Positions without a block entity have no energy.
        if (blockEntity == null) return null;
        // own machines answer the Flux side directly
        if (blockEntity instanceof QuantumBlockEntity own) {
            return own.getEnergyStorage(side);
        }
        // Other blocks are reached through their Forge energy capability for that side, wrapped by
        // ForgeEnergy.fromForge, or null when they do not offer it.
        return blockEntity.getCapability(ForgeCapabilities.ENERGY, side).map(ForgeEnergy::fromForge).orElse(null);
    }

    @Override
    @Nullable
    public IQFEnergyStorage findItemEnergy(Container container, int slot) {
        // Uses the unsided energy capability of the stack in that slot and returns null when the
        // stack has none.
        return container.m_8020_(slot).getCapability(ForgeCapabilities.ENERGY).map(ForgeEnergy::fromForge).orElse(null);
    }

    @Override
    public boolean hasItemEnergy(ItemStack stack) {
        return stack.getCapability(ForgeCapabilities.ENERGY).isPresent();
    }

    @Override
    public int simulateItemReceive(ItemStack stack, int maxAmount) {
        // The true argument makes this a simulation, so nothing is stored. The result is how much
        // the item would accept: with maxAmount 1000 and 300 free, the result is 300. A stack
        // without the capability gives 0.
        return stack.getCapability(ForgeCapabilities.ENERGY)
                .map(energy -> energy.receiveEnergy(maxAmount, true))
                .orElse(0);
    }

    @Override
    public WrenchItem createWrenchItem(Item.Properties properties) {
        // This wrench answers only the shared action, so isExternalWrench also returns true for
        // it.
        return new WrenchItem(properties) {
            @Override
            public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
                return toolAction == WRENCH_ACTION;
            }
        };
    }

    @Override
    public Item createCustomRenderedItem(Item.Properties properties,
                                         Supplier<Supplier<?>> renderer) {
        return new Item(properties) {
            @Override
            public void initializeClient(Consumer<IClientItemExtensions> consumer) {
                consumer.accept(new IClientItemExtensions() {
                    @Override
                    public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                        // The outer supplier is resolved only when the renderer is requested, so
                        // client classes are not touched earlier. If the supplier yields anything
                        // that is not a BlockEntityWithoutLevelRenderer, this cast throws a
                        // ClassCastException.
                        return (BlockEntityWithoutLevelRenderer) renderer.get().get();
                    }
                });
            }
        };
    }

    @Override
    public boolean isExternalWrench(ItemStack stack) {
        // This is true for any stack whose item reports the wrench action, whichever mod adds the
        // item.
        return stack.canPerformAction(WRENCH_ACTION);
    }

    @Override
    public AccessoryBridge accessories() {
        return accessories;
    }

    public void setAccessories(AccessoryBridge accessories) {
        // accessories() returns the bridge set most recently.
        this.accessories = accessories;
    }

    @Override
    public CreativeModeTab.Builder createCreativeTabBuilder() {
        return CreativeModeTab.builder();
    }
}
