/*
 * Implements the loader-neutral platform interface on Fabric: loader queries, deferred registry
 * entries, screen handlers whose opening data travels as raw bytes, play payload registration,
 * energy lookups through Team Reborn's API and the wrench tag. register only records an Entry and
 * returns it as the handle, so values exist only after flushRegistrations has run, and get() on an
 * entry throws before then. Server-to-client receivers and custom-rendered items are only
 * collected in lists that client-side code reads later through clientReceivers() and
 * customRenderedItems(). The accessory bridge stays NONE until setAccessories replaces it.
 */
package torririo.quantumflux_reforged.fabric;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.fabric.client.FabricClientNetworking;
import torririo.quantumflux_reforged.item.WrenchItem;
import torririo.quantumflux_reforged.platform.AccessoryBridge;
import torririo.quantumflux_reforged.platform.ExtendedMenuFactory;
import torririo.quantumflux_reforged.platform.QFPlatform;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.fabric.api.transfer.v1.context.ContainerItemContext;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import team.reborn.energy.api.EnergyStorage;

/**
 * Fabric implementations of the platform SPI: registries, screen handler types,
 * networking, energy lookups and the wrench tag. Registrations are deferred into
 * entries that materialise in a registry-ordered {@link #flushRegistrations()}
 * pass, while their {@link RegistrySupplier} handles are handed out immediately.
 */
public class FabricPlatform implements QFPlatform {
    /** Registries flushed first, in this order; entries for any other registry follow. */
    private static final List<class_5321<? extends class_2378<?>>> REGISTRY_ORDER = List.of(
            class_7924.field_49659,
            class_7924.field_41254,
            class_7924.field_41197,
            class_7924.field_41255,
            class_7924.field_41207,
            class_7924.field_41216,
            class_7924.field_41217,
            class_7924.field_44688);
    /**
     * Item tag c:tools/wrench in the shared "c" namespace, so any item another mod puts in that
     * tag passes isExternalWrench.
     */
    private static final class_6862<class_1792> WRENCHES = class_6862.method_40092(class_7924.field_41197,
            class_2960.method_60655("c", "tools/wrench"));

    /**
     * Kept in the order register was called; the flush scans this list once per ordered registry,
     * so entries within one registry register in call order.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();
    private final List<CustomRendered> customRendered = new ArrayList<>();
    private AccessoryBridge accessories = AccessoryBridge.NONE;
    /**
     * Filled by registerServerToClient; nothing in this class wires them to client networking,
     * which reads them through clientReceivers().
     */
    private final List<ClientReceiver<?>> clientReceivers = new ArrayList<>();

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public boolean isPhysicalClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    @Override
    public <T, I extends T> RegistrySupplier<I> register(class_5321<? extends class_2378<T>> registry,
                                                         String name, Supplier<I> factory) {
        // Every id gets the fixed "quantumflux_reforged" namespace, and the factory is not called
        // yet, so creating the object is deferred to the flush.
        Entry<T, I> entry = new Entry<>(registry, class_2960.method_60655("quantumflux_reforged", name), factory);
        entries.add(entry);
        return entry;
    }

    /** Flush deferred registrations in registry order - called once from the
     * Fabric entrypoint. */
    public void flushRegistrations() {
        // Groups entries by registry: with entries added as [X in the second listed registry, Y in
        // the first], Y registers before X. Keys are compared with ==, so an entry matches only
        // when it holds the same key instance as the list.
        for (class_5321<? extends class_2378<?>> registry : REGISTRY_ORDER) {
            entries.stream()
                    .filter(entry -> entry.registry == registry)
                    .forEach(Entry::register);
        }
        // Entries for unlisted registries go last, in their original call order.
        entries.stream()
                .filter(entry -> !REGISTRY_ORDER.contains(entry.registry))
                .forEach(Entry::register);
    }

    @Override
    public <T extends class_1703> class_3917<T> createExtendedMenuType(ExtendedMenuFactory<T> factory) {
        // Bytes arrive from the server as produced by getScreenOpeningData below and are wrapped,
        // not copied, in a class_9129 so the shared factory reads them as a buffer in the order
        // they were written.
        return new ExtendedScreenHandlerType<>((syncId, inventory, data) -> {
            class_9129 buf = new class_9129(io.netty.buffer.Unpooled.wrappedBuffer(data),
                    inventory.field_7546.method_56673());
            return factory.create(syncId, inventory, buf);
        }, class_9135.field_48987);
    }

    @Override
    public void openExtendedMenu(class_3222 player, class_3908 provider, Consumer<class_2540> extraData) {
        // The anonymous factory adapts the platform-neutral provider: menu creation and title are
        // delegated, and only the opening data is Fabric-specific.
        player.method_17355(new ExtendedScreenHandlerFactory<byte[]>() {
            @Override
            public byte[] getScreenOpeningData(class_3222 serverPlayer) {
                // extraData writes into a fresh unpooled buffer; whatever it writes, for example a
                // position then an int, is what the client factory reads back in that order.
                class_2540 buf = new class_2540(io.netty.buffer.Unpooled.buffer());
                extraData.accept(buf);
                // Sized to readableBytes so the array holds exactly the written data with no
                // trailing zeros.
                byte[] bytes = new byte[buf.readableBytes()];
                buf.method_52979(bytes);
                return bytes;
            }

            @Override
            public class_2561 method_5476() {
                return provider.method_5476();
            }

            @Override
            @Nullable
            public class_1703 createMenu(int windowId, class_1661 inventory, class_1657 menuPlayer) {
                return provider.createMenu(windowId, inventory, menuPlayer);
            }
        });
    }

    @Override
    public <T extends class_8710> void registerClientToServer(class_8710.class_9154<T> type,
                                                              class_9139<class_9129, T> codec,
                                                              BiConsumer<T, class_3222> handler) {
        // The payload type must be registered with its codec before a receiver is added; the
        // handler gets the decoded payload together with the sending player.
        PayloadTypeRegistry.playC2S().register(type, codec);
        ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) ->
                handler.accept(payload, context.player()));
    }

    @Override
    public <T extends class_8710> void registerServerToClient(class_8710.class_9154<T> type,
                                                              class_9139<class_9129, T> codec, Consumer<T> handler) {
        // The type is registered here on the common side, but the handler is only stored.
        PayloadTypeRegistry.playS2C().register(type, codec);
        clientReceivers.add(new ClientReceiver<>(type, handler));
    }

    /** Client receivers collected during common setup, to be wired up on the client. */
    public List<ClientReceiver<?>> clientReceivers() {
        return clientReceivers;
    }

    @Override
    public void sendToPlayer(class_3222 player, class_8710 packet) {
        ServerPlayNetworking.send(player, packet);
    }

    @Override
    public void sendToServer(class_8710 packet) {
        FabricClientNetworking.send(packet);
    }

    @Override
    @Nullable
    public IQFEnergyStorage findBlockEnergy(class_1937 level, class_2338 pos, @Nullable class_2350 side) {
        // Own machines are answered directly with their side-aware storage.
        class_2586 blockEntity = level.method_8321(pos);
        // If a machine returns null for this side, null is returned directly, with no fallback to
        // the Team Reborn lookup.
        if (blockEntity instanceof QuantumBlockEntity machine) {
            return machine.getEnergyStorage(side);
        }
        // Foreign blocks expose energy through Team Reborn's API.
        EnergyStorage storage = EnergyStorage.SIDED.find(level, pos, side);
        // No storage found means null; otherwise the Team Reborn storage is wrapped as an
        // IQFEnergyStorage.
        return storage == null ? null : FabricEnergy.fromTeamReborn(storage);
    }

    @Override
    @Nullable
    public IQFEnergyStorage findItemEnergy(class_1263 container, int slot) {
        // A single-slot context over an unsided view of the container, so changes the found
        // storage makes to the item are written back into that slot.
        ContainerItemContext context = ContainerItemContext.ofSingleSlot(
                net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage.of(container, null).getSlot(slot));
        EnergyStorage storage = EnergyStorage.ITEM.find(container.method_5438(slot), context);
        return storage == null ? null : FabricEnergy.fromTeamReborn(storage);
    }

    @Override
    public boolean hasItemEnergy(class_1799 stack) {
        // withConstant gives a context whose changes are not written back to any inventory, so the
        // lookup only tests for presence.
        return EnergyStorage.ITEM.find(stack, ContainerItemContext.withConstant(stack)) != null;
    }

    @Override
    public int simulateItemReceive(class_1799 stack, int maxAmount) {
        EnergyStorage storage = EnergyStorage.ITEM.find(stack, ContainerItemContext.withConstant(stack));
        if (storage == null) {
            return 0;
        }
        // The transaction is never committed, so closing it aborts the insert and the stack is
        // left unchanged. Example: maxAmount 1000 with room for 400 returns 400; the min only
        // guards the long-to-int cast.
        try (Transaction transaction = Transaction.openOuter()) {
            return (int) Math.min(Integer.MAX_VALUE, storage.insert(maxAmount, transaction));
        }
    }

    @Override
    public WrenchItem createWrenchItem(class_1792.class_1793 properties) {
        return new WrenchItem(properties);
    }

    @Override
    public class_1792 createCustomRenderedItem(class_1792.class_1793 properties, Supplier<Supplier<?>> renderer) {
        // A plain item; the renderer supplier is stored, not invoked, so renderer classes are only
        // touched when client setup calls it.
        class_1792 item = new class_1792(properties);
        customRendered.add(new CustomRendered(item, renderer));
        return item;
    }

    /** Custom-rendered items waiting for client setup to wire up their renderer. */
    public List<CustomRendered> customRenderedItems() {
        return customRendered;
    }

    @Override
    public boolean isExternalWrench(class_1799 stack) {
        return stack.method_31573(WRENCHES);
    }

    @Override
    public AccessoryBridge accessories() {
        return accessories;
    }

    /** Replaces the default no-op accessory bridge. */
    public void setAccessories(AccessoryBridge accessories) {
        this.accessories = accessories;
    }

    @Override
    public class_1761.class_7913 createCreativeTabBuilder() {
        return FabricItemGroup.builder();
    }

    /** A registration deferred to {@link #flushRegistrations()}, handing out its
     * deferred {@link RegistrySupplier} handle immediately. */
    private static final class Entry<T, I extends T> implements RegistrySupplier<I> {
        /**
         * Registry key of the target registry, looked up by its id at flush time.
         */
        private final class_5321<? extends class_2378<T>> registry;
        private final class_2960 id;
        private final Supplier<I> factory;
        /**
         * Null until register() runs; get() uses that null as the not-yet-registered signal.
         */
        private I value;

        private Entry(class_5321<? extends class_2378<T>> registry, class_2960 id, Supplier<I> factory) {
            this.registry = registry;
            this.id = id;
            this.factory = factory;
        }

        @Override
        public class_2960 getId() {
            return id;
        }

        @Override
        public I get() {
            // Reading a handle too early, for example during static setup before the flush, fails
            // here with the entry's id in the message.
            if (value == null) {
                throw new IllegalStateException(id + " was accessed before it was registered");
            }
            return value;
        }

        private void register() {
            // Look up the target registry in the root registry by the key's id.
            class_2378<T> target = (class_2378<T>) class_7923.field_41167.method_10223(registry.method_29177());
            // The factory runs only here, so each flush creates a new object, and the value kept
            // is what the registry call returns.
            value = class_2378.method_10230(target, id, factory.get());
        }
    }

    /** A server-to-client payload receiver recorded during common setup. */
    public record ClientReceiver<T extends class_8710>(
            class_8710.class_9154<T> type, Consumer<T> handler) {
    }

    /** A custom-rendered item and its deferred renderer supplier. */
    public record CustomRendered(class_1792 item, Supplier<Supplier<?>> renderer) {
    }
}
