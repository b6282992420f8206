/*
 * Tests the quantum staff and the module bag, one scenario per test on a new TestGame. staff()
 * puts a staff in the main hand with a module selected, and the module's item in inventory slot
 * 10, because the staff acts only when its holder carries that module. network() links the player
 * to colour 14 with a chosen amount, so each cost shows in FluxNetworks.stored. Held-use modules
 * do their work on game ticks after use() starts them. beamVertices checks on a rebuilt client
 * side what the server sent.
 */
package torririo.quantumflux_reforged.item.staff;

import static org.junit.jupiter.api.Assertions.*;
import static torririo.quantumflux_reforged.TestGame.hit;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.client.ClientBeams;
import torririo.quantumflux_reforged.config.QFConfig;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeProgress;
import torririo.quantumflux_reforged.energy.flux.upgrade.UpgradeableItem;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.FaceIOMode;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlockEntity;
import torririo.quantumflux_reforged.machine.pedestal.PedestalBlockEntity;
import torririo.quantumflux_reforged.machine.zeropointextractor.ZeroPointExtractorBlockEntity;
import torririo.quantumflux_reforged.menu.QuantumMenus;
import torririo.quantumflux_reforged.network.QuantumNetworking;

/** Issue 6: staff module selection, the wrench module, the held-use modules and the module bag. */
class StaffTest {
    /**
     * Both hands are used: the staff always goes in the main hand, the bag in the off hand.
     */
    private static final class_1268 MAIN = class_1268.field_5808;
    private static final class_1268 OFF = class_1268.field_5810;
    /** The player stands at (0.5, 0, 0.5) looking along +z; the eyes are in block row y = 1. */
    private static final class_2338 AHEAD = new class_2338(0, 1, 3);

    private final TestGame game = TestGame.start();
    private final class_3218 world = game.world;
    private final class_3222 player = game.player("alex");

    @BeforeEach
    void clearBeams() {
        // ClientBeams is static, so it is emptied before each test or beams from an earlier test
        // would add vertices. The client connection is set to this test's player.
        ClientBeams.clear();
        ClientPlayNetworking.connection = player;
    }

    private NetworkKey network(long energy) {
        return game.network(player, 14, energy);
    }

    /** A staff in the main hand with the module selected, and that module's item in slot 10. */
    private class_1799 staff(StaffModule module, class_1792 moduleItem) {
        class_1799 staff = new class_1799(QuantumItems.QUANTUM_STAFF.get());
        // The selection is stored on the staff stack itself. The module item must also be carried,
        // which the stack in slot 10 does.
        QuantumStaffItem.select(staff, module);
        player.method_6122(MAIN, staff);
        player.method_31548().method_5447(10, new class_1799(moduleItem));
        return staff;
    }

    private void use(class_1799 stack) {
        // Calls the item's use with the main hand, the same path the server takes when the player
        // uses the held staff.
        stack.method_7909().method_7836(world, player, MAIN);
    }

    private boolean air(class_2338 pos) {
        return world.method_8320(pos).method_26215();
    }

    /** The vertices the client's world pass draws for the beams it was sent: 12 for one beam, 0 for none. */
    private int beamVertices() {
        // A new client world with a client player named alex is installed before the pass, so the
        // count reflects only beams received since clearBeams.
        class_638 clientWorld = new class_638();
        class_746 me = new class_746(clientWorld, "alex");
        me.method_5838(player.method_5628());
        clientWorld.method_8649(me);
        class_310.method_1551().field_1687 = clientWorld;
        class_310.method_1551().field_1724 = me;
        // The pass is drawn from camera position (6.5, 4, -9) on a new pose stack.
        return TestGame.worldPass(new class_4587(), new class_243(6.5, 4, -9));
    }

    @Test
    void staffUsesOnlyASelectedModuleItsHolderHasAndThePacketSelectsOnlyThose() {
        class_1799 staff = new class_1799(QuantumItems.QUANTUM_STAFF.get());
        player.method_6122(MAIN, staff);
        use(staff);
        // With no module selected, use only sends the no_module message.
        assertEquals("message.quantumflux_reforged.staff.no_module", player.lastMessage.getString());

        class_1799 bag = new class_1799(QuantumItems.MODULE_BAG.get());
        ModuleBagItem.setContents(bag, List.of(new class_1799(QuantumItems.LASER_MODULE.get())));
        player.method_6122(OFF, bag);
        // The bag holds only a laser module, so the laser packet selects LASER and the bore packet
        // is ignored.
        QuantumNetworking.sendToServer(new SelectModulePacket("laser"));
        QuantumNetworking.sendToServer(new SelectModulePacket("bore"));
        assertEquals(StaffModule.LASER, QuantumStaffItem.selected(staff), "a module the holder lacks is ignored");
        use(staff);
        assertTrue(player.method_6115(), "the laser starts a held use");

        // The held use is cleared and the bag is taken away, so LASER stays selected with no laser
        // module carried. lastMessage is reset so the check below reads a new message.
        player.method_6021();
        player.method_6122(OFF, class_1799.field_8037);
        player.lastMessage = null;
        use(staff);
        assertFalse(player.method_6115());
        assertEquals("message.quantumflux_reforged.staff.module_missing", player.lastMessage.getString());
    }

    @Test
    void wrenchModuleCyclesAndPicksUpPayingUnlessCreativeAndNothingWhenTheBlockPasses() {
        long cost = QFConfig.STAFF_WRENCH_COST.get();
        // Two and a half wrench costs: two paid actions succeed and the half left cannot pay for a
        // third.
        NetworkKey key = network(2 * cost + cost / 2);
        class_1799 staff = staff(StaffModule.WRENCH, QuantumItems.WRENCH_MODULE.get());
        game.place(AHEAD, QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_9564());
        QuibitClusterBlockEntity machine = (QuibitClusterBlockEntity) world.method_8321(AHEAD);
        // A click on the field_11039 face cycles that face to INPUT and spends one cost, leaving
        // 1.5 costs.
        world.method_8320(AHEAD).method_55780(staff, world, player, MAIN, hit(AHEAD, class_2350.field_11039));
        assertEquals(FaceIOMode.INPUT, machine.getFaceMode(class_2350.field_11039));
        assertEquals(cost + cost / 2, FluxNetworks.stored(world, key));

        // The machine passes on its front face: the click goes on to the block's own use, costing nothing.
        assertEquals(class_9062.field_47731,
                world.method_8320(AHEAD).method_55780(staff, world, player, MAIN, hit(AHEAD, class_2350.field_11043)));
        assertEquals(cost + cost / 2, FluxNetworks.stored(world, key));

        // A sneaking use of the staff on the machine picks it up and spends the second cost,
        // leaving half.
        player.method_5660(true);
        staff.method_7909().method_7884(new class_1838(player, MAIN, hit(AHEAD, class_2350.field_11039)));
        assertTrue(air(AHEAD));
        assertEquals(cost / 2, FluxNetworks.stored(world, key));

        // Too little left: nothing happens; in creative it works for free.
        game.place(AHEAD, QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_9564());
        machine = (QuibitClusterBlockEntity) world.method_8321(AHEAD);
        // The new machine's face stays INPUT_OUTPUT because the half cost left cannot pay.
        world.method_8320(AHEAD).method_55780(staff, world, player, MAIN, hit(AHEAD, class_2350.field_11039));
        assertEquals(FaceIOMode.INPUT_OUTPUT, machine.getFaceMode(class_2350.field_11039));
        // In creative the same click cycles the face to INPUT and leaves the half cost untouched.
        player.method_31549().field_7477 = true;
        world.method_8320(AHEAD).method_55780(staff, world, player, MAIN, hit(AHEAD, class_2350.field_11039));
        assertEquals(FaceIOMode.INPUT, machine.getFaceMode(class_2350.field_11039));
        assertEquals(cost / 2, FluxNetworks.stored(world, key));
    }

    @Test
    void infuserAdvancesTheLookedAtMachineAndThePedestalItemWithNetworkEnergy() {
        NetworkKey key = network(10_000);
        class_1799 staff = staff(StaffModule.INFUSER, QuantumItems.INFUSER_MODULE.get());
        game.place(AHEAD, QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_9564());
        // The infuser works on the machine in the player's line of sight; two ticks raise its
        // infuse percent to 1.
        use(staff);
        game.tick(2);
        assertEquals(1, ((QuibitClusterBlockEntity) world.method_8321(AHEAD)).getInfusePercent());

        // A pedestal three blocks toward -x. Yaw 90 turns the player's look to it, so later ticks
        // act on the pedestal item, not the cluster.
        class_2338 west = new class_2338(-3, 1, 0);
        game.place(west, QuantumBlocks.PEDESTAL.getBlock().method_9564());
        PedestalBlockEntity pedestal = (PedestalBlockEntity) world.method_8321(west);
        pedestal.setItem(new class_1799(QuantumItems.MAGNET.get()));
        player.method_36456(90f);
        game.tick(3);
        // Three ticks give the magnet an upgrade time of 3. The network has paid five times the
        // tier-1 rate: 2 ticks on the cluster plus 3 on the pedestal.
        assertEquals(3, UpgradeableItem.progress(pedestal.getItem()).time);
        assertEquals(10_000 - 5 * UpgradeProgress.requiredRate(1), FluxNetworks.stored(world, key));
    }

    @Test
    void laserHurtsTheLookedAtEntityAndSendsTheBeam() {
        // Creative mode, so the laser fires without a network.
        player.method_31549().field_7477 = true;
        class_1799 staff = staff(StaffModule.LASER, QuantumItems.LASER_MODULE.get());
        class_3222 target = game.player("sam");
        // The target stands at z = 3.5, on the player's line of sight along +z.
        target.method_5808(0.5, 0, 3.5, 0f, 0f);
        use(staff);
        game.tick(1);
        // One laser tick takes 4 health from a target at full health.
        assertEquals(target.method_6063() - 4f, target.method_6032());
        assertEquals(12, beamVertices(), "the beam reaches the client");
    }

    @Test
    void laserStopsAtTheFirstBlockAndDoesNothingUnpaid() {
        // The network starts empty, so the first tick neither hurts the target nor sends a beam.
        NetworkKey key = network(0);
        class_1799 staff = staff(StaffModule.LASER, QuantumItems.LASER_MODULE.get());
        class_3222 target = game.player("sam");
        target.method_5808(0.5, 0, 5.5, 0f, 0f);
        use(staff);
        game.tick(1);
        assertEquals(0, beamVertices());
        FluxNetworks.deposit(world, key, 1_000, false);
        // Snow at z = 3 stands between player and target at z = 5.5. The paid beam is still drawn
        // but stops at the snow, so the target takes no damage.
        game.place(AHEAD, class_2246.field_27879.method_9564());
        game.tick(1);
        assertEquals(target.method_6063(), target.method_6032());
        assertEquals(12, beamVertices());
        assertTrue(FluxNetworks.stored(world, key) < 1_000);
    }

    @Test
    void timeModuleGivesTheLookedAtBlockExtraTicks() {
        player.method_31549().field_7477 = true;
        class_1799 staff = staff(StaffModule.TIME, QuantumItems.TIME_MODULE.get());
        game.place(AHEAD, QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlock().method_9564());
        ZeroPointExtractorBlockEntity extractor = (ZeroPointExtractorBlockEntity) world.method_8321(AHEAD);
        use(staff);
        game.tick(1);
        // Its own tick plus four from the staff at the first gear tier.
        assertEquals(5 * extractor.getGenerationRate(), extractor.getEnergyStored());
    }

    @Test
    void excavateAndBoreBreakTheirShapeOnceTheBlockGivesWayStartingOverWhenUseEnds() {
        player.method_31549().field_7477 = true;
        // Creative and on the ground, so break progress per tick depends on the block alone.
        player.method_24830(true);
        class_1799 staff = staff(StaffModule.EXCAVATE, QuantumItems.EXCAVATE_MODULE.get());
        class_2680 snow = class_2246.field_27879.method_9564(); // 0.25 hard: gives way on the 8th tick
        // One corner of the 3 × 3 face gets a block with hardness -1, which cannot be broken.
        class_2338 unbreakable = AHEAD.method_10069(1, 1, 0);
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) game.place(AHEAD.method_10069(dx, dy, 0), snow);
        game.place(unbreakable, new class_2248(class_4970.class_2251.method_9637().method_9629(-1f, 3_600_000f)).method_9564());
        // Snow one block behind the centre checks that excavate breaks only the face, not into
        // depth.
        game.place(AHEAD.method_10069(0, 0, 1), snow);

        // Seven ticks, then the use ends and restarts; seven more ticks fall one short because
        // progress began again at zero.
        use(staff);
        game.tick(7);
        player.method_6075();
        use(staff);
        game.tick(7);
        assertFalse(air(AHEAD), "progress was lost when the use ended");
        // The eighth tick of the second use breaks every block of the face except the unbreakable
        // corner.
        game.tick(1);
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) {
            class_2338 pos = AHEAD.method_10069(dx, dy, 0);
            assertEquals(!pos.equals(unbreakable), air(pos), pos.toString());
        }
        assertFalse(air(AHEAD.method_10069(0, 0, 1)));

        // BORE also needs its own module item, put in slot 11. The staff is still in use, so ticks
        // go on without a new call to use.
        QuantumStaffItem.select(staff, StaffModule.BORE);
        player.method_31548().method_5447(11, new class_1799(QuantumItems.BORE_MODULE.get()));
        for (int dz = 0; dz <= 3; dz++) game.place(AHEAD.method_10069(0, 0, dz), snow);
        game.tick(8);
        // Bore clears a line three deep (dz = 0, 1, 2) and leaves the fourth block.
        for (int dz = 0; dz <= 3; dz++) assertEquals(dz < 3, air(AHEAD.method_10069(0, 0, dz)), "depth " + dz);
    }

    @Test
    @SuppressWarnings("unchecked")
    void moduleBagOpensWithItsHandHoldsEightModulesSavedInItsComponentForTheStaff() {
        class_1799 bag = new class_1799(QuantumItems.MODULE_BAG.get());
        player.method_6122(OFF, bag);
        // Ten laser modules in inventory slot 9 and one silica, which is not a module, in slot 10.
        player.method_31548().method_5447(9, new class_1799(QuantumItems.LASER_MODULE.get(), 10));
        player.method_31548().method_5447(10, new class_1799(QuantumItems.SILICA.get()));
        bag.method_7909().method_7836(world, player, OFF);
        ModuleBagMenu menu = (ModuleBagMenu) player.field_7512;
        // Nine moves of ten modules stop at eight, the bag's size, so 10 - 8 = 2 stay in slot 9.
        for (int i = 0; i < 9; i++) menu.method_7601(player, 8); // shift-clicks on inventory slot 9
        // Menu slot 9 is inventory slot 10, the silica, which the bag refuses.
        menu.method_7601(player, 9);
        assertEquals(2, player.method_31548().method_5438(9).method_7947());
        assertEquals(1, player.method_31548().method_5438(10).method_7947(), "only modules go in");

        player.method_31548().method_5447(9, class_1799.field_8037);
        // The bag is saved and loaded back so the count comes from the saved component, not from
        // the open menu.
        class_1799 saved = class_1799.method_57360(world.method_30349(), bag.method_57358(world.method_30349())).orElseThrow();
        assertEquals(8, ModuleBagItem.getContents(saved).size());
        // With slot 9 emptied, only the bag in the off hand gives the player a laser module.
        assertTrue(StaffModules.has(player, StaffModule.LASER));

        // The client builds its menu from the opening data, finding the bag in the hand it names.
        ModuleBagMenu client = ((ExtendedScreenHandlerType<ModuleBagMenu, byte[]>) QuantumMenus.MODULE_BAG.get())
                .create(1, player.method_31548(), (byte[]) player.lastOpeningData);
        // Client slot 7, the last of the bag's eight slots, holds a laser module, so the client
        // found the bag in the named hand.
        assertSame(QuantumItems.LASER_MODULE.get(), client.method_7611(7).method_7677().method_7909());
        player.method_6122(OFF, class_1799.field_8037);
        // Once the bag leaves the off hand, the server menu reports that it can no longer stay
        // open.
        assertFalse(menu.method_7597(player));
    }
}
