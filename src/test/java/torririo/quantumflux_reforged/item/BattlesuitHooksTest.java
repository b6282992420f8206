/*
 * Tests the battlesuit's damage absorption and break-speed factor by calling
 * BattlesuitEvents.absorbDamage and breakSpeedFactor directly. wear() equips pieces, with modules
 * installed first if any are given. network() links the player to colour 14 with a chosen amount.
 * Absorption draws from that network, and expected balances are written as multiples of unit, the
 * configured energy per damage point.
 */
package torririo.quantumflux_reforged.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.GearTiers;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;

/**
 * Issue 9: the two battlesuit hand-ons the Fabric mixin makes (damage absorption, break speed), through the
 * methods it calls, since the stand-in loader weaves no mixins.
 */
class BattlesuitHooksTest {
    private final TestGame game = TestGame.start();
    private final class_3218 world = game.world;
    private final class_3222 player = game.player("alex");
    /**
     * Energy paid per point of damage absorbed; every expected cost below is written in these
     * units.
     */
    private final long unit = QFConfig.BATTLESUIT_ENERGY_PER_DAMAGE.get();

    private NetworkKey network(long energy) {
        return game.network(player, 14, energy);
    }

    /**
     * Modules go on before the piece is worn. The worn stack is returned so a test can change it
     * afterwards, as GearTiers.set does.
     */
    private class_1799 wear(class_1792 item, ArmorModule... modules) {
        class_1799 piece = new class_1799(item);
        for (ArmorModule module : modules) ArmorModules.add(piece, module);
        player.method_5673(((class_1738) item).method_7685(), piece);
        return piece;
    }

    @Test
    void linkedWearerLosesWhatTheNetworkPaysForAndUnlinkedTakesTheFullHit() {
        for (var piece : new class_1792[] {QuantumItems.BATTLESUIT_HELMET.get(), QuantumItems.BATTLESUIT_CHESTPLATE.get(),
                QuantumItems.BATTLESUIT_LEGGINGS.get(), QuantumItems.BATTLESUIT_BOOTS.get()}) {
            wear(piece);
        }
        // With four pieces worn but no network, nothing is paid and the full 10 comes back.
        assertEquals(10f, BattlesuitEvents.absorbDamage(player, 10f));

        // Each tier-1 piece shields 0.2 of the hit: the network pays for two pieces and half a third.
        NetworkKey key = network(5 * unit);
        // A full tier-1 set would shield 4 × 0.2 × 10 = 8 points for 8 units. With only 5 units, 5
        // points are shielded, so 10 - 5 = 5 gets through and the network is empty.
        assertEquals(5f, BattlesuitEvents.absorbDamage(player, 10f), 1e-4f);
        assertEquals(0, FluxNetworks.stored(world, key));
        FluxNetworks.deposit(world, key, 100 * unit, false);
        // With 100 units, all four pieces pay: 8 shielded, 2 through, and 100 - 8 = 92 units left.
        assertEquals(2f, BattlesuitEvents.absorbDamage(player, 10f), 1e-4f);
        assertEquals(92 * unit, FluxNetworks.stored(world, key));
    }

    @Test
    void higherTierPieceShieldsMoreAndEfficiencyCutsItsCost() {
        class_1799 boots = wear(QuantumItems.BATTLESUIT_BOOTS.get(), ArmorModule.EFFICIENCY);
        // A single tier-3 piece shields 0.3: 3 of 10 points, so 7 gets through. Its 3-unit cost is
        // cut to 0.7 by EFFICIENCY and rounded, so 10u - round(2.1u) remains.
        GearTiers.set(boots, 3);
        NetworkKey key = network(10 * unit);
        assertEquals(7f, BattlesuitEvents.absorbDamage(player, 10f), 1e-4f);
        assertEquals(10 * unit - Math.round(3 * unit * 0.7), FluxNetworks.stored(world, key));
    }

    @Test
    void airAffinityOnAPoweredHelmetSpeedsBreakingOffTheGroundAndInWaterTogetherMultiplied() {
        wear(QuantumItems.BATTLESUIT_HELMET.get(), ArmorModule.AIR_AFFINITY);
        // With no linked network the module gives nothing, even though the player is off the
        // ground.
        assertEquals(1f, BattlesuitEvents.breakSpeedFactor(player), "unlinked, off the ground");
        // The network holds zero energy, yet the factor rises to 5, so this bonus needs a link but
        // is not paid from stored energy.
        network(0);
        assertEquals(5f, BattlesuitEvents.breakSpeedFactor(player));
        // On the ground and out of water the factor returns to 1.
        player.method_24830(true);
        assertEquals(1f, BattlesuitEvents.breakSpeedFactor(player));
        game.place(new class_2338(0, 1, 0), water()); // at the eyes
        assertEquals(5f, BattlesuitEvents.breakSpeedFactor(player));
        // Off the ground and in water, both bonuses apply and multiply: 5 × 5 = 25.
        player.method_24830(false);
        assertEquals(25f, BattlesuitEvents.breakSpeedFactor(player));
    }

    /** A block holding water, which the stand-in's own blocks do not have. */
    private static class_2680 water() {
        // A fluid built with just that tag set, so the water checks at the player's eye block
        // pass.
        class_3611 water = new class_3611(Set.of(class_3486.field_15517));
        // An anonymous block overrides the fluid-state method to return that fluid's default
        // state, whatever block state is asked about.
        return new class_2248(class_4970.class_2251.method_9637()) {
            @Override
            protected class_3610 method_9545(class_2680 state) {
                return water.method_15785();
            }
        }.method_9564();
    }
}
