package torririo.quantumflux_reforged.energy.flux;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.entity.event.v1.EntityElytraEvents;
import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.BattlesuitArmorItem;
import torririo.quantumflux_reforged.item.MagnetItem;
import torririo.quantumflux_reforged.item.PhaseAnkletItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.armor.ArmorModule;
import torririo.quantumflux_reforged.item.armor.ArmorModules;

/** Issue 5: the gear that draws from the player's flux link. */
class FluxGearTest {
    private final TestGame game = TestGame.start();
    private final class_3218 world = game.world;
    private final class_3222 player = game.player("alex");
    private final NetworkKey key = new NetworkKey(player.method_5667(), 14);

    private void network(long energy) {
        game.network(player, 14, energy);
    }

    private long stored() {
        return FluxNetworks.stored(world, key);
    }

    private static class_1799 stack(class_1792 item) {
        return new class_1799(item);
    }

    @Test
    void switchedOnMagnetPullsItemsAndOrbsInRangeAndPaysItsCost() {
        network(1_000);
        class_1799 magnet = stack(QuantumItems.MAGNET.get());
        class_1542 near = new class_1542(world, 3, 0, 0, new class_1799(QuantumItems.SILICA.get(), 4));
        class_1542 far = new class_1542(world, 20, 0, 0, stack(QuantumItems.SILICA.get()));
        class_1303 orb = new class_1303(world, 0, 0, 3, 5);
        orb.field_27009 = 3; // three orbs of 5 merged into one
        world.method_8649(near);
        world.method_8649(far);
        world.method_8649(orb);

        magnet.method_7909().method_7888(magnet, world, player, 0, false);
        assertFalse(near.method_31481()); // switched off: nothing pulled, nothing paid
        assertEquals(1_000, stored());

        ((MagnetItem) magnet.method_7909()).toggle(magnet, player);
        magnet.method_7909().method_7888(magnet, world, player, 0, false);
        assertTrue(near.method_31481() && orb.method_31481());
        assertFalse(far.method_31481());
        assertEquals(4, player.method_31548().method_18861(QuantumItems.SILICA.get()));
        assertEquals(15, player.field_7495);
        assertEquals(990, stored());
    }

    @Test
    void phaseAnkletBlinksToFurthestOpenSpotWithCooldownAndCostButNotThroughWalls() {
        network(5_000);
        player.method_5673(class_1304.field_6166, stack(QuantumItems.PHASE_ANKLET.get()));
        player.method_36456(0); // looking south (+z), from z 0.5
        PhaseAnkletItem.blink(player);
        assertEquals(6.5, player.method_23321(), 1e-9);
        assertEquals(4_000, stored());
        PhaseAnkletItem.blink(player);
        assertEquals(6.5, player.method_23321(), 1e-9); // cooling down

        game.tick(10);
        class_2680 wall = QuantumBlocks.DARKSTONE.getBlock().method_9564();
        for (int z = 9; z <= 10; z++) for (int y = 0; y <= 1; y++) game.place(new class_2338(0, y, z), wall);
        PhaseAnkletItem.blink(player);
        assertEquals(8.5, player.method_23321(), 1e-9);
        assertEquals(3_000, stored());

        game.tick(10);
        PhaseAnkletItem.blink(player); // wall right ahead, 2 thick: no open spot, nothing paid
        assertEquals(8.5, player.method_23321(), 1e-9);
        assertEquals(3_000, stored());
    }

    @Test
    void wornFluxRegulatorDiscountsDraws() {
        network(10_000);
        class_1799 regulator = stack(QuantumItems.FLUX_REGULATOR.get());
        GearTiers.set(regulator, 5);
        player.method_31548().field_7548.set(2, regulator);
        assertEquals(1_000, FluxLinks.draw(player, 1_000, false));
        assertEquals(9_050, stored());
    }

    @Test
    void regulatorAndAnkletInMainInventoryCountForNothing() {
        network(10_000);
        class_1799 regulator = stack(QuantumItems.FLUX_REGULATOR.get());
        GearTiers.set(regulator, 5);
        player.method_31548().method_5447(3, regulator);
        player.method_31548().method_5447(4, stack(QuantumItems.PHASE_ANKLET.get()));
        FluxLinks.draw(player, 1_000, false);
        assertEquals(9_000, stored());
        PhaseAnkletItem.blink(player);
        assertEquals(0.5, player.method_23321(), 1e-9);
    }

    @Test
    void drawBeyondTheNetworkCoversOnlyThePaidShare() {
        network(50);
        class_1799 regulator = stack(QuantumItems.FLUX_REGULATOR.get());
        GearTiers.set(regulator, 5);
        player.method_31548().field_7544.set(0, regulator);
        assertEquals(52, FluxLinks.draw(player, 100, false));
        assertEquals(0, stored());
    }

    @Test
    void battlesuitTakesNetworkTintAndRunsPaidModulesEachTick() {
        network(5);
        class_1799 chest = stack(QuantumItems.BATTLESUIT_CHESTPLATE.get());
        ArmorModules.add(chest, ArmorModule.STRENGTH);
        player.method_5673(class_1304.field_6174, chest);
        chest.method_7909().method_7888(chest, world, player, 38, false);
        assertEquals(NetworkColors.tint(14, 0xFFFFFF), ((BattlesuitArmorItem) chest.method_7909()).getColor(chest));

        game.tick(1);
        assertTrue(player.method_6059(class_1294.field_5910));
        assertEquals(0, stored());
        game.tick(1); // unpaid: the module stops
        assertFalse(player.method_6059(class_1294.field_5910));
    }

    @Test
    void elytraModuleGlidesWhileLinkedAndPaid() {
        class_1799 chest = stack(QuantumItems.BATTLESUIT_CHESTPLATE.get());
        ArmorModules.add(chest, ArmorModule.ELYTRA);
        player.method_5673(class_1304.field_6174, chest);
        assertFalse(EntityElytraEvents.CUSTOM.invoker().useCustomElytra(player, true)); // unlinked
        network(5);
        assertTrue(EntityElytraEvents.CUSTOM.invoker().useCustomElytra(player, true));

        player.method_23669();
        game.tick(1);
        assertTrue(player.method_6128());
        assertEquals(0, stored());
        game.tick(1);
        assertFalse(player.method_6128());
    }
}
