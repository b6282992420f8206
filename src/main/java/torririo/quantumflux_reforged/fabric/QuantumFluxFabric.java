package torririo.quantumflux_reforged.fabric;

import java.util.ArrayList;
import java.util.List;

import torririo.quantumflux_reforged.QFPlayerTick;
import torririo.quantumflux_reforged.QuantumFlux;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.entity.QuantumBlockEntity;
import torririo.quantumflux_reforged.energy.ChargeableItem;
import torririo.quantumflux_reforged.energy.flux.FluxCommand;
import torririo.quantumflux_reforged.fabric.compat.TrinketsCompat;
import torririo.quantumflux_reforged.item.BattlesuitEvents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.Services;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2591;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

import team.reborn.energy.api.EnergyStorage;

/**
 * Fabric common entrypoint.
 */
public class QuantumFluxFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // flushRegistrations is not part of QFPlatform, so this cast requires the Fabric service
        // to be a FabricPlatform.
        FabricPlatform platform = (FabricPlatform) Services.PLATFORM;
        // Shared registrations (items, blocks, block entities, ...).
        QuantumFlux.init();
        // Flush everything deferred up to this point, in registry order.
        platform.flushRegistrations();

        // Energy: block entities and chargeable items are exposed through
        // Team Reborn's energy API via FabricEnergy.
        registerEnergy();

        // Only keys are referenced here; the placed features themselves are resolved from data
        // when biomes are modified.
        registerWorldgen();

        // Per-player effects, run for every player after each server tick.
        ServerTickEvents.END_SERVER_TICK.register(server ->
                server.method_3760().method_14571().forEach(QFPlayerTick::tick));

        // Battlesuit decides whether an entity can glide without an elytra.
        EntityElytraEvents.CUSTOM.register((entity, tickElytra) -> BattlesuitEvents.canGlide(entity));

        // Commands are registered for every registration environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, selection) ->
                FluxCommand.register(dispatcher));

        // Trinkets integration is only touched when the mod is present.
        if (platform.isModLoaded("trinkets")) {
            TrinketsCompat.register(platform);
        }
    }

    /**
     * Must run after flushRegistrations, because it reads the registered block entity types and
     * items.
     */
    private void registerEnergy() {
        // Machines: the side-aware storage of each of our block entities.
        List<class_2591<?>> machineTypes = new ArrayList<>();
        QuantumBlocks.BLOCK_ENTITIES.getEntries().forEach(entry -> machineTypes.add(entry.get()));
        EnergyStorage.SIDED.registerForBlockEntities((blockEntity, side) -> {
            // A side without storage yields null, so the lookup reports no energy on that side.
            if (blockEntity instanceof QuantumBlockEntity machine && machine.getEnergyStorage(side) != null) {
                return FabricEnergy.toTeamReborn(machine, machine.getEnergyStorage(side));
            }
            return null;
        }, machineTypes.toArray(class_2591[]::new));

        // Chargeable items, skipped when none are registered.
        List<class_1792> chargeables = new ArrayList<>();
        QuantumItems.ITEMS.getEntries().forEach(entry -> {
            if (entry.get() instanceof ChargeableItem) {
                chargeables.add(entry.get());
            }
        });
        if (!chargeables.isEmpty()) {
            // The cast holds because only items that are ChargeableItem were collected into
            // chargeables.
            EnergyStorage.ITEM.registerForItems((stack, context) ->
                            FabricEnergy.chargeableItem(stack.method_7909(), (ChargeableItem) stack.method_7909(), context),
                    chargeables.toArray(class_1792[]::new));
        }
    }

    /** Adds the mod's placed features to every overworld biome. */
    private void registerWorldgen() {
        for (String placedFeature : new String[] { "darkstone", "titanium_ore" }) {
            // Each name becomes a quantumflux_reforged placed-feature key. It must match a placed
            // feature id for the feature to be added.
            class_5321<class_6796> key = class_5321.method_29179(class_7924.field_41245,
                    class_2960.method_60655("quantumflux_reforged", placedFeature));
            BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(),
                    class_2893.class_2895.field_13176, key);
        }
    }

}
