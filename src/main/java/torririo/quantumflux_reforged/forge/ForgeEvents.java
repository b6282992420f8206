/*
 * Connects the mod's gameplay hooks and capabilities to the Forge event bus once register() is
 * called. Player ticks and hurt events run only when the player's level has f_46443_ false, and
 * they pass through to QFPlayerTick and BattlesuitEvents. Item stacks whose item is a
 * ChargeableItem get one lazily built energy capability. Each QuantumBlockEntity gets a
 * BlockStorageProvider, which asks the block entity for its energy store and container on every
 * lookup and caches one wrapper for each face. Invalidation listeners clear those optionals when
 * the owner's capabilities are dropped.
 */
package torririo.quantumflux_reforged.forge;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import torririo.quantumflux_reforged.QFPlayerTick;
import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.energy.ChargeableItem;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.flux.FluxCommand;
import torririo.quantumflux_reforged.item.BattlesuitEvents;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

/**
 * Wires the gameplay systems Forge drives through events instead of explicit init calls:
 * per-tick effects, hurt damage absorption, break speed, the flux command tree, and
 * capability attachment for both item stacks and block entities. Registered once from the mod
 * constructor via {@link #register()}.
 */
public final class ForgeEvents {

    /**
     * Keys that name the two capability attachments; a key may be attached only once per object,
     * so each is used by exactly one attach method.
     */
    private static final ResourceLocation ITEM_ENERGY_KEY = new ResourceLocation("quantumflux_reforged", "item_energy");
    private static final ResourceLocation BLOCK_STORAGE_KEY = new ResourceLocation("quantumflux_reforged", "block_storage");

    private ForgeEvents() {}

    /**
     * Each call adds every listener again, so calling this twice would make each handler run twice
     * per event.
     */
    public static void register() {
        MinecraftForge.EVENT_BUS.addListener(ForgeEvents::onPlayerTick);
        MinecraftForge.EVENT_BUS.addListener(ForgeEvents::onLivingHurt);
        // Scales whatever speed earlier listeners set, so a factor of 1 leaves it unchanged and
        // 4.0 with a factor of 1.5 becomes 6.0.
        MinecraftForge.EVENT_BUS.addListener((PlayerEvent.BreakSpeed event) ->
                event.setNewSpeed(event.getNewSpeed() * BattlesuitEvents.breakSpeedFactor(event.getEntity())));
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> FluxCommand.register(event.getDispatcher()));
        MinecraftForge.EVENT_BUS.addGenericListener(ItemStack.class, ForgeEvents::attachItemCaps);
        MinecraftForge.EVENT_BUS.addGenericListener(BlockEntity.class, ForgeEvents::attachBlockEntityCaps);
    }

    private static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both START and END, so checking the phase makes the tick run
        // once per player per tick.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            QFPlayerTick.tick(event.player);
        }
    }

    private static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            // The hurt amount is replaced by whatever absorbDamage returns; non-player entities
            // keep their original damage.
            event.setAmount(BattlesuitEvents.absorbDamage(player, event.getAmount()));
        }
    }

    private static void attachItemCaps(AttachCapabilitiesEvent<ItemStack> event) {
        ItemStack stack = event.getObject();
        if (stack.m_41720_() instanceof ChargeableItem chargeable) {
            // The storage is built on the first resolve, not at attach time, and that same
            // instance is served to every later caller.
            LazyOptional<IEnergyStorage> energy = LazyOptional.of(() -> ForgeEnergy.toForge(chargeable.createEnergyStorage(stack)));
            event.addCapability(ITEM_ENERGY_KEY, new ICapabilityProvider() {
                @Nonnull
                @Override
                public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
                    // The side is ignored, and any capability other than energy comes back empty.
                    return ForgeCapabilities.ENERGY.orEmpty(cap, energy);
                }
            });
            // Invalidating on the owner's invalidation stops holders from keeping a storage bound
            // to a stack that is gone.
            event.addListener(energy::invalidate);
        }
    }

    private static void attachBlockEntityCaps(AttachCapabilitiesEvent<BlockEntity> event) {
        if (event.getObject() instanceof QuantumBlockEntity blockEntity) {
            BlockStorageProvider provider = new BlockStorageProvider(blockEntity);
            event.addCapability(BLOCK_STORAGE_KEY, provider);
            // Forge runs this when the block entity's capabilities are invalidated, which clears
            // all seven faces of both caches.
            event.addListener(provider::invalidate);
        }
    }

    /**
     * Serves the block's energy and item capabilities, per side, into the vanilla
     * capability system, caching a per-direction view and invalidating it when the underlying store
     * changes.
     */
    private static final class BlockStorageProvider implements ICapabilityProvider {

        private final QuantumBlockEntity blockEntity;

        /** Index 0-5 = directions, 6 = unsided access. */
        private final IQFEnergyStorage[] energySources = new IQFEnergyStorage[7];
        /**
         * Each slot pairs with the same index in energySources, which records which store its
         * cached optional wraps.
         */
        private final LazyOptional<?>[] energyCache = new LazyOptional[7];
        private final Container[] itemSources = new Container[7];
        private final LazyOptional<?>[] itemCache = new LazyOptional[7];

        private BlockStorageProvider(QuantumBlockEntity blockEntity) {
            this.blockEntity = blockEntity;
        }

        @Nonnull
        @Override
        @SuppressWarnings("unchecked")
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // For example, NORTH has ordinal 2 and uses slot 2, while a null side uses slot 6.
            int face = side == null ? 6 : side.ordinal();
            if (cap == ForgeCapabilities.ENERGY) {
                IQFEnergyStorage storage = blockEntity.getEnergyStorage(side);
                if (storage == null) return LazyOptional.empty();
                // The check is by identity. If the block entity returns the same store again,
                // callers keep the cached optional. A different instance invalidates the old
                // optional, so its holders are told to look again, and a new one is cached.
                if (energySources[face] != storage) {
                    if (energyCache[face] != null) energyCache[face].invalidate();
                    energySources[face] = storage;
                    energyCache[face] = LazyOptional.of(() -> ForgeEnergy.toForge(storage));
                }
                // The unchecked cast holds because this branch runs only when cap is the energy
                // capability.
                return (LazyOptional<T>) energyCache[face];
            }
            if (cap == ForgeCapabilities.ITEM_HANDLER) {
                Container container = blockEntity.getItemContainer(side);
                if (container == null) return LazyOptional.empty();
                if (itemSources[face] != container) {
                    if (itemCache[face] != null) itemCache[face].invalidate();
                    itemSources[face] = container;
                    // The side is captured so the wrapper is sided only when the lookup was.
                    itemCache[face] = LazyOptional.of(() -> wrap(container, side));
                }
                return (LazyOptional<T>) itemCache[face];
            }
            return LazyOptional.empty();
        }

        private static IItemHandler wrap(Container container, @Nullable Direction side) {
            // A sided lookup on a WorldlyContainer is limited to the slots that container exposes
            // for that face. Unsided lookups and plain containers see every slot.
            if (side != null && container instanceof WorldlyContainer worldly) {
                return new SidedInvWrapper(worldly, side);
            }
            return new InvWrapper(container);
        }

        private void invalidate() {
            for (int i = 0; i < 7; i++) {
                if (energyCache[i] != null) energyCache[i].invalidate();
                if (itemCache[i] != null) itemCache[i].invalidate();
            }
        }
    }
}
