/*
 * Connects the mod's common code to NeoForge's two event buses. Mod-bus listeners handle
 * capability and payload registration, and game-bus listeners handle player ticks, incoming
 * damage, break speed and command registration. Capability registration walks every block entity
 * type in QuantumBlocks.BLOCK_ENTITIES and every item in QuantumItems.ITEMS. Block energy is
 * exposed through DynamicEnergy, which falls back to the shared EMPTY storage, and containers are
 * exposed through item-handler wrappers. Packet handlers come from NeoForgePlatform, so its packet
 * registrations must already be queued when the payload event fires.
 */
package torririo.quantumflux_reforged.neoforge;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.QFPlayerTick;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.energy.ChargeableItem;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.item.BattlesuitEvents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;

import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Wires up all NeoForge event-bus subscriptions: capabilities, payloads, the
 * per-player tick, incoming player damage (battlesuit damage absorption),
 * block-break speed (battlesuit break-speed factor) and commands. Called once
 * from the mod constructor.
 */
public final class NeoForgeEvents {

    /** Stand-in used when a block entity currently exposes no storage for a side. */
    private static final IQFEnergyStorage EMPTY = new IQFEnergyStorage() {
        // Accepts and yields nothing and reports zero capacity, so a DynamicEnergy whose side
        // loses its storage after lookup answers every call with zero instead of failing.
        @Override public int receiveEnergy(int maxReceive, boolean simulate) { return 0; }
        @Override public int extractEnergy(int maxExtract, boolean simulate) { return 0; }
        @Override public int getEnergyStored() { return 0; }
        @Override public int getMaxEnergyStored() { return 0; }
        @Override public boolean canExtract() { return false; }
        @Override public boolean canReceive() { return false; }
    };

    private NeoForgeEvents() {}

    /**
     * Registration events go on the mod bus; gameplay events and command registration go on the
     * global NeoForge bus.
     */
    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(NeoForgeEvents::registerCapabilities);
        modEventBus.addListener(NeoForgeEvents::registerPayloads);

        NeoForge.EVENT_BUS.addListener(NeoForgeEvents::onPlayerTick);
        NeoForge.EVENT_BUS.addListener(NeoForgeEvents::onIncomingDamage);
        // Multiplies the speed already set on the event, so the factor compounds with earlier
        // listeners. For example, a speed of 4.0 and a factor of 0.5 give 2.0.
        NeoForge.EVENT_BUS.addListener((PlayerEvent.BreakSpeed event) ->
                event.setNewSpeed(event.getNewSpeed()
                        * BattlesuitEvents.breakSpeedFactor(event.getEntity())));

        // Register the flux command on the NeoForge bus.
        NeoForge.EVENT_BUS.addListener((RegisterCommandsEvent event) ->
                torririo.quantumflux_reforged.energy.flux.FluxCommand
                        .register(event.getDispatcher()));
    }

    /**
     * The cast requires Services.PLATFORM to be the NeoForge implementation. Every queued packet
     * registration is replayed onto a registrar for protocol version "1".
     */
    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        ((NeoForgePlatform) Services.PLATFORM).registerPayloads(event.registrar("1"));
    }

    private static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Client-side ticks are skipped, so QFPlayerTick runs once per player tick on the logical
        // server, after the tick's main update.
        if (!player.level().isClientSide) {
            QFPlayerTick.tick(player);
        }
    }

    private static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Only server players are affected. The value absorbDamage returns replaces the event's
        // amount and becomes the damage that continues through the event.
        if (event.getEntity() instanceof ServerPlayer player) {
            event.setAmount(BattlesuitEvents.absorbDamage(player, event.getAmount()));
        }
    }

    private static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The unchecked cast assumes every registered block entity type builds a
        // QuantumBlockEntity; the providers below call its methods directly.
        for (RegistrySupplier<? extends BlockEntityType<?>> entry
                : QuantumBlocks.BLOCK_ENTITIES.getEntries()) {
            @SuppressWarnings("unchecked")
            BlockEntityType<? extends QuantumBlockEntity> type = (BlockEntityType<? extends QuantumBlockEntity>) entry.get();
            // A null storage for the queried side means no capability. Otherwise the wrapper
            // re-resolves the storage on each call instead of capturing the instance seen here.
            event.registerBlockEntity(Capabilities.EnergyStorage.BLOCK, type,
                    (QuantumBlockEntity blockEntity, Direction side) ->
                            blockEntity.getEnergyStorage(side) == null ? null
                                    : new DynamicEnergy(blockEntity, side));
            event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, type,
                    (QuantumBlockEntity blockEntity, Direction side) -> {
                var container = blockEntity.getItemContainer(side);
                // No container for the side means no item capability.
                return container == null ? null : wrap(container, side);
            });
        }

        // Chargeable items expose their energy through the NeoForge item capability.
        java.util.List<net.minecraft.world.item.Item> chargeables = new java.util.ArrayList<>();
        // Collects the items whose instances implement ChargeableItem, since only those can build
        // an energy storage from a stack.
        QuantumItems.ITEMS.getEntries().forEach(entry -> {
            if (entry.get() instanceof ChargeableItem) {
                chargeables.add(entry.get());
            }
        });
        // Skips item registration entirely when no chargeable items exist.
        if (!chargeables.isEmpty()) {
            // Each capability query builds a fresh storage from the stack and converts it with
            // NeoForgeEnergy.toNeoForge. The cast is valid because the capability is registered
            // only for the collected ChargeableItem items.
            event.registerItem(net.neoforged.neoforge.capabilities.Capabilities.EnergyStorage.ITEM,
                    (stack, context) -> NeoForgeEnergy.toNeoForge(
                            ((ChargeableItem) stack.getItem()).createEnergyStorage(stack)),
                    chargeables.toArray(net.minecraft.world.item.Item[]::new));
        }
    }

    private static net.neoforged.neoforge.items.IItemHandler wrap(
            net.minecraft.world.Container container, @Nullable Direction side) {
        // A sided container with a known face gets SidedInvWrapper, which limits access to that
        // face's slots. A null side or a plain Container exposes all slots through InvWrapper.
        if (side != null && container instanceof net.minecraft.world.WorldlyContainer worldly) {
            return new net.neoforged.neoforge.items.wrapper.SidedInvWrapper(worldly, side);
        }
        return new net.neoforged.neoforge.items.wrapper.InvWrapper(container);
    }

    /**
     * A dynamic NeoForge energy storage that resolves the live {@link
     * IQFEnergyStorage} for the queried side on every call, so readings
     * always reflect the block entity's current storage.
     */
    private record DynamicEnergy(QuantumBlockEntity blockEntity, @Nullable Direction side)
            implements IEnergyStorage {
        /**
         * Looks the storage up again on each call, so the reading follows whatever the block
         * entity currently returns for this side.
         */
        private IQFEnergyStorage current() {
            IQFEnergyStorage storage = blockEntity.getEnergyStorage(side);
            return storage != null ? storage : EMPTY;
        }

        @Override public int receiveEnergy(int maxReceive, boolean simulate) {
            return current().receiveEnergy(maxReceive, simulate);
        }

        @Override public int extractEnergy(int maxExtract, boolean simulate) {
            return current().extractEnergy(maxExtract, simulate);
        }

        @Override public int getEnergyStored() { return current().getEnergyStored(); }

        @Override public int getMaxEnergyStored() { return current().getMaxEnergyStored(); }

        @Override public boolean canExtract() { return current().canExtract(); }

        @Override public boolean canReceive() { return current().canReceive(); }
    }
}
