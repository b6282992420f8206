/*
 * Drives the mod's machines end to end on a fresh TestGame and player per test: blocks are placed
 * from item stacks, used through a helper that follows the server's sneak and hand rules, mined,
 * and advanced with server ticks. Energy is read through the platform's sided lookup, so every
 * assertion sees what a neighbour on that face would see, with face modes and per-call limits
 * applied. Tier and energy ride in a block-entity data tag on the stack, written by extractorStack
 * and read back from saved and dropped data. The drops helper takes item entities out of the world
 * as it collects them, so each call sees only what fell since the last.
 */
package torririo.quantumflux_reforged.machine;

import static org.junit.jupiter.api.Assertions.*;
import static torririo.quantumflux_reforged.TestGame.hit;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.*;
import team.reborn.energy.api.EnergyStorage;
import torririo.quantumflux_reforged.QuantumFlux;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.energy.IQFEnergyStorage;
import torririo.quantumflux_reforged.energy.QFEnergyStorage;
import torririo.quantumflux_reforged.fabric.FabricEnergy;
import torririo.quantumflux_reforged.item.QFComponents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlockEntity;
import torririo.quantumflux_reforged.machine.pedestal.PedestalBlockEntity;
import torririo.quantumflux_reforged.machine.zeropointextractor.ZeroPointExtractorBlock;
import torririo.quantumflux_reforged.machine.zeropointextractor.ZeroPointExtractorBlockEntity;
import torririo.quantumflux_reforged.platform.RegistrySupplier;
import torririo.quantumflux_reforged.platform.Services;

/** Machines driven as the game does: placed by their items, used through the block, ticked by the server. */
class MachineTest {
    /**
     * The one hand every helper holds items in and acts with, for placing, using and checking the
     * held stack.
     */
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_2338 POS = new class_2338(1, 0, 1);
    /**
     * On a freshly placed cluster this face both receives and gives energy without being
     * configured, which the energy tests rely on.
     */
    static final class_2350 UP = class_2350.field_11036;

    TestGame game;
    class_3222 player;

    @BeforeEach
    void start() {
        // A new game per test, so no block, energy or tick count carries over between tests.
        game = TestGame.start();
        player = game.player("Alex");
    }

    /**
     * Placement goes through the harness, so data on the stack decides what the new block entity
     * starts with, as the extractorStack tests show.
     */
    void placeFrom(class_1799 stack, class_2338 pos) { TestGame.placeFrom(player, stack, pos); }

    /** The server's block use: a sneaking player with something in hand skips the block and uses the item. */
    void use(class_2338 pos, class_2350 side) {
        class_2680 state = state(pos);
        class_1799 held = player.method_6047();
        // The block is tried first unless the player sneaks while holding something; an empty hand
        // reaches the block even while sneaking.
        if (!player.method_5715() || held.method_7960()) {
            class_9062 result = state.method_55780(held, game.world, player, MAIN, hit(pos, side));
            // A result that reports itself finished ends the use; only the field_47731 result goes
            // on to the plain block use, whose outcome can end it too.
            if (result.method_55643()) return;
            if (result == class_9062.field_47731 && state.method_55781(game.world, player, hit(pos, side)).method_23665()) return;
        }
        // Otherwise the held item's own use runs on the clicked face; this is how a sneaking
        // player holding the wrench breaks the machine.
        if (!held.method_7960()) held.method_7909().method_7884(new class_1838(player, MAIN, hit(pos, side)));
    }

    /**
     * The plain stack carries no block-entity data, so the machine starts from its defaults rather
     * than a saved tier or energy.
     */
    void place(QuantumBlocks.BlockEntry<?> block, class_2338 pos) { placeFrom(new class_1799(block.getBlock().method_8389()), pos); }
    class_2680 state(class_2338 pos) { return game.world.method_8320(pos); }
    /**
     * The block-state property holding a face's IO mode, so a test can check that the state and
     * the block entity agree.
     */
    static class_2754<FaceIOMode> mode(class_2350 side) { return ConfigurableIOMachineBlockEntity.FACE_PROPERTIES.get(side); }
    QuibitClusterBlockEntity cluster(class_2338 pos) { return be(pos); }
    /**
     * The unchecked cast only takes effect at the caller's assignment, so a wrong type fails there
     * with ClassCastException.
     */
    @SuppressWarnings("unchecked") <T> T be(class_2338 pos) { return (T) game.world.method_8321(pos); }
    IQFEnergyStorage face(class_2338 pos, class_2350 side) { return Services.PLATFORM.findBlockEnergy(game.world, pos, side); }

    class_1799 extractorStack(int tier, int energy) {
        class_1799 stack = new class_1799(QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlock().method_8389());
        class_2487 tag = new class_2487();
        // Tier 2 with 80,000 placed gives an ADVANCED extractor holding 80,000, as the first test
        // checks.
        tag.method_10569("Tier", tier);
        tag.method_10569("Energy", energy);
        class_1747.method_57338(stack, QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlockEntityType(), tag);
        return stack;
    }

    List<class_1799> drops(class_2338 pos) {
        List<class_1799> stacks = new ArrayList<>();
        // Each item entity found is recorded and then removed with method_31472; without that, the
        // loot loop below would count earlier blocks' drops again.
        for (class_1542 item : game.world.method_8390(class_1542.class, new class_238(pos).method_1014(2), e -> true)) {
            stacks.add(item.method_6983());
            item.method_31472();
        }
        return stacks;
    }

    @Test
    void tierScalesStorageKeepsEnergyClampedAndRidesOnTheDrop() {
        // Tier 2 gives ADVANCED with a capacity of 100,000; a simulated extract through the top
        // face is capped at 200 per call and leaves the 80,000 in place.
        placeFrom(extractorStack(2, 80_000), POS);
        ZeroPointExtractorBlockEntity zpe = be(POS);
        assertEquals(MachineTier.ADVANCED, state(POS).method_11654(QuantumEntityBlock.TIER));
        assertEquals(100_000, zpe.getMaxEnergyStored());
        assertEquals(80_000, zpe.getEnergyStored());
        assertEquals(200, face(POS, UP).extractEnergy(Integer.MAX_VALUE, true));

        // Going down to BASIC halves the capacity to 50,000, clamps the stored 80,000 down to it
        // and halves the per-call extract to 100.
        zpe.setTier(MachineTier.BASIC);
        assertEquals(MachineTier.BASIC, state(POS).method_11654(QuantumEntityBlock.TIER));
        assertEquals(50_000, zpe.getMaxEnergyStored());
        assertEquals(50_000, zpe.getEnergyStored());
        assertEquals(100, face(POS, UP).extractEnergy(Integer.MAX_VALUE, true));

        // Both the saved tag and the data component built for the dropped stack carry Tier 1 and
        // the clamped 50,000, not the 80,000 placed.
        class_2487 saved = zpe.method_38244(game.world.method_30349());
        assertEquals(1, saved.method_10550("Tier"));
        assertEquals(50_000, saved.method_10550("Energy"));
        class_2487 dropped = zpe.method_57590().method_57829(class_9334.field_49611).method_57461();
        assertEquals(1, dropped.method_10550("Tier"));
        assertEquals(50_000, dropped.method_10550("Energy"));
    }

    @Test
    void wrenchOnASideFaceCyclesItsModeAndTheFaceObeysIt() {
        place(QuantumBlocks.QUIBIT_CLUSTER, POS);
        player.method_6122(MAIN, new class_1799(QuantumItems.WRENCH.get()));
        class_2350 front = state(POS).method_11654(QuantumEntityBlock.FACING);
        class_2350 side = front.method_10170();
        // Expected receive and extract for each click in cycle order; the 100 received in INPUT is
        // what lets OUTPUT give 100 on the next click.
        boolean[][] allowed = {{true, false}, {false, true}, {false, false}, {true, true}}; // INPUT, OUTPUT, NONE, INPUT_OUTPUT
        for (boolean[] inOut : allowed) {
            // Each wrench click moves the side to its next mode; 100 moves only in the allowed
            // direction, 0 otherwise.
            use(POS, side);
            FaceIOMode mode = state(POS).method_11654(mode(side));
            assertEquals(mode, cluster(POS).getFaceMode(side));
            assertEquals(inOut[0] ? 100 : 0, face(POS, side).receiveEnergy(100, false), mode + " in");
            assertEquals(inOut[1] ? 100 : 0, face(POS, side).extractEnergy(100, false), mode + " out");
        }
        use(POS, front);
        assertEquals(FaceIOMode.INPUT_OUTPUT, cluster(POS).getFaceMode(front));
    }

    @Test
    void sneakUseWithAWrenchAnywhereBreaksIntoAStackThatRestoresTierAndEnergy() {
        place(QuantumBlocks.QUIBIT_CLUSTER, POS);
        // The tier, energy, down-face mode and charge-slot battery set here must all come back on
        // the stack after the break.
        cluster(POS).tryUpgradeTier();
        face(POS, UP).receiveEnergy(3000, false);
        cluster(POS).cycleFaceMode(class_2350.field_11033);
        cluster(POS).getChargeHandler().method_5447(0, new class_1799(TestGame.BATTERY.get()));
        // The wrench sits in inventory slot 20, not the hand, so this break goes through the
        // block's own use with an empty, sneaking hand.
        player.method_31548().method_5447(20, new class_1799(QuantumItems.WRENCH.get()));
        player.method_5660(true);
        use(POS, UP);
        assertTrue(state(POS).method_26215());
        List<class_1799> drops = drops(POS);
        // A single drop shows the battery was stored in the machine's stack rather than dropped
        // beside it.
        assertEquals(1, drops.size(), "the battery rides on the machine, not beside it");

        player.method_5660(false);
        placeFrom(drops.get(0), POS);
        QuibitClusterBlockEntity cluster = be(POS);
        assertEquals(MachineTier.ADVANCED, cluster.getTier());
        assertEquals(MachineTier.ADVANCED, state(POS).method_11654(QuantumEntityBlock.TIER));
        assertEquals(3000, cluster.getEnergyStored());
        // Cycling the down face once left it at INPUT, the first mode of the cycle the wrench test
        // shows.
        assertEquals(FaceIOMode.INPUT, state(POS).method_11654(mode(class_2350.field_11033)));
        assertEquals(TestGame.BATTERY.get(), cluster.getChargeHandler().getStackInSlot(0).method_7909());

        // Sneak-use with the wrench in hand skips the block and breaks it through the wrench item.
        player.method_5660(true);
        player.method_6122(MAIN, new class_1799(QuantumItems.WRENCH.get()));
        // With the wrench held while sneaking, use() skips the block and the wrench item breaks
        // it.
        use(POS, UP);
        assertTrue(state(POS).method_26215());
        assertEquals(3000, drops(POS).get(0).method_57824(class_9334.field_49611).method_57461().method_10550("Energy"));
    }

    @Test
    void zeroPointExtractorGeneratesPushesToNeighboursAndIsActiveWhileItWorks() {
        class_2338 east = POS.method_10093(class_2350.field_11034), west = POS.method_10093(class_2350.field_11039);
        place(QuantumBlocks.ZERO_POINT_EXTRACTOR, POS);
        place(QuantumBlocks.QUIBIT_CLUSTER, east);
        place(QuantumBlocks.ZERO_POINT_EXTRACTOR, west);
        // Three ticks let each extractor generate; the cluster receives what POS pushes, while
        // west, next only to another generator, keeps all it made.
        game.tick(3);
        assertTrue(state(POS).method_11654(ZeroPointExtractorBlock.ACTIVE));
        // Pushed twice (after ticks 1 and 2) into the cluster; a generator takes nothing from outside.
        assertEquals(200, cluster(east).getEnergyStored());
        assertEquals(300, this.<ZeroPointExtractorBlockEntity>be(west).getEnergyStored());

        // Full with nobody to take it: it stops generating and goes inactive.
        placeFrom(extractorStack(1, 50_000), POS.method_10069(5, 0, 0));
        game.tick(1);
        assertFalse(state(POS.method_10069(5, 0, 0)).method_11654(ZeroPointExtractorBlock.ACTIVE));
    }

    @Test
    void clusterChargesAnEnergyItemReportsInAndOutAndCreativeStaysFull() {
        place(QuantumBlocks.QUIBIT_CLUSTER, POS);
        QuibitClusterBlockEntity cluster = be(POS);
        // SILICA fails the charge slot's check, so only energy items go in.
        assertFalse(cluster.getChargeHandler().method_5437(0, new class_1799(QuantumItems.SILICA.get())));
        cluster.getChargeHandler().method_5447(0, new class_1799(TestGame.BATTERY.get()));
        // 1000 enters; the next tick moves 600 of it into the battery, leaving 400 in the cluster.
        face(POS, UP).receiveEnergy(1000, false);
        game.tick(1);
        assertEquals(1000, cluster.getReportedIn());
        assertEquals(600, cluster.getChargeHandler().getStackInSlot(0).method_57824(QFComponents.ENERGY.get()));
        assertEquals(400, cluster.getEnergyStored());
        // Taking 150 leaves 250, and the next tick moves all 250 on, raising the battery from 600
        // to 850; the in and out figures cover only the latest tick.
        face(POS, UP).extractEnergy(150, false);
        game.tick(1);
        assertEquals(0, cluster.getReportedIn());
        assertEquals(150, cluster.getReportedOut());
        assertEquals(850, cluster.getChargeHandler().getStackInSlot(0).method_57824(QFComponents.ENERGY.get()));

        List<class_1799> tab = new ArrayList<>();
        // The creative tab's fill callback hands over every stack; the cluster stack with a
        // creative tier is picked from them.
        QuantumFlux.fillCreativeTab((stack, visibility) -> tab.add(stack));
        class_1799 creative = tab.stream().filter(s -> s.method_7909() == QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_8389()
                && MachineBlockItem.getTier(s).isCreative()).findFirst().orElseThrow();
        class_2338 other = POS.method_10069(3, 0, 0);
        placeFrom(creative, other);
        // A creative cluster gives a million and reports it as out, yet still holds
        // Integer.MAX_VALUE.
        face(other, UP).extractEnergy(1_000_000, false);
        game.tick(1);
        assertEquals(1_000_000, cluster(other).getReportedOut());
        assertEquals(Integer.MAX_VALUE, cluster(other).getEnergyStored());
    }

    @Test
    void teamRebornSidesMoveEnergyBothWaysOnlyWhenTheTransactionCommits() {
        place(QuantumBlocks.QUIBIT_CLUSTER, POS);
        QuibitClusterBlockEntity cluster = be(POS);
        // The Team Reborn view of the cluster's top face, where amounts move only when a
        // transaction commits.
        EnergyStorage side = EnergyStorage.SIDED.find(game.world, POS, UP);
        try (Transaction t = Transaction.openOuter()) {
            // Closing the transaction without commit rolls the 700 back, so the cluster stays
            // empty.
            assertEquals(700, side.insert(700, t));
        }
        assertEquals(0, cluster.getEnergyStored());
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(700, side.insert(700, t));
            try (Transaction nested = t.openNested()) {
                // Of the 1000 allowed per transaction, 700 is already pending, so only 300 fits;
                // the nested transaction closes uncommitted, dropping that 300 while the outer
                // commit keeps 700.
                assertEquals(300, side.insert(700, nested)); // the per-call limit of 1000 counts per transaction
            }
            t.commit();
        }
        assertEquals(700, cluster.getEnergyStored());
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(500, side.extract(500, t));
            t.commit();
        }
        assertEquals(200, cluster.getEnergyStored());
        game.tick(1); // only what was committed counts as in and out, not the sizing calls
        assertEquals(List.of(700, 500), List.of(cluster.getReportedIn(), cluster.getReportedOut()));

        // Two lookups in one transaction share what is pending: the machine takes and gives what they said.
        QFEnergyStorage cell = (QFEnergyStorage) cluster.getEnergyStorage(null);
        cell.setEnergyStored(cell.getMaxEnergyStored() - 500);
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(500, side.insert(500, t));
            assertEquals(0, EnergyStorage.SIDED.find(game.world, POS, class_2350.field_11033).insert(500, t));
            t.commit();
        }
        assertEquals(cell.getMaxEnergyStored(), cluster.getEnergyStored());
        // The same for extracting: with 500 stored, the second lookup finds it already spoken for.
        cell.setEnergyStored(500);
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(500, side.extract(500, t));
            assertEquals(0, EnergyStorage.SIDED.find(game.world, POS, UP).extract(500, t));
            t.commit();
        }
        assertEquals(0, cluster.getEnergyStored());

        // A foreign Team Reborn storage, used as the mod's own.
        long[] amount = {0};
        // A Team Reborn storage holding up to 1000; snapshots of the shared amount let a
        // transaction that is not committed restore it.
        class Foreign extends SnapshotParticipant<Long> implements EnergyStorage {
            public long insert(long max, TransactionContext tx) { updateSnapshots(tx); long n = Math.min(max, 1000 - amount[0]); amount[0] += n; return n; }
            public long extract(long max, TransactionContext tx) { updateSnapshots(tx); long n = Math.min(max, amount[0]); amount[0] -= n; return n; }
            public long getAmount() { return amount[0]; }
            public long getCapacity() { return 1000; }
            protected Long createSnapshot() { return amount[0]; }
            protected void readSnapshot(Long snapshot) { amount[0] = snapshot; }
        }
        IQFEnergyStorage foreign = FabricEnergy.fromTeamReborn(new Foreign());
        // A simulated receive reports 800 but leaves the foreign amount at 0.
        assertEquals(800, foreign.receiveEnergy(800, true));
        assertEquals(0, amount[0]);
        // 5000 asked but only 1000 fits; taking 400 then leaves 600.
        assertEquals(1000, foreign.receiveEnergy(5000, false));
        assertEquals(400, foreign.extractEnergy(400, false));
        assertEquals(600, foreign.getEnergyStored());
    }

    @Test
    void minedWithAPickaxeEachBlockDropsWhatItsLootTableNamesAndAMachineKeepsTierAndEnergy() {
        // An item made here whose only data is a component with one rule for a block tag; it is
        // the tool for each block mined below until the hand is emptied.
        class_1799 pickaxe = new class_1799(new class_1792(new class_1792.class_1793().method_57349(class_9334.field_50077,
                new class_9424(List.of(new class_9424.class_9425(class_7923.field_41175.method_40260(class_3481.field_33715),
                        Optional.empty(), Optional.of(true))), 1f, 1))));
        placeFrom(extractorStack(2, 80_000), POS);
        player.method_6122(MAIN, pickaxe);
        // Mined as the player's own block breaking does it, so the loot table and the held tool
        // decide the drops.
        player.field_13974.method_14266(POS);
        class_2487 data = drops(POS).get(0).method_57824(class_9334.field_49611).method_57461();
        assertEquals(List.of(2, 80_000), List.of(data.method_10550("Tier"), data.method_10550("Energy")));

        // Each registered block must drop exactly one item: titanium ore gives raw titanium, every
        // other block gives its own item, machines included.
        for (RegistrySupplier<? extends class_2248> entry : QuantumBlocks.BLOCKS.getEntries()) {
            class_2248 block = entry.get();
            game.place(POS, block.method_9564());
            player.field_13974.method_14266(POS);
            class_1792 loot = block == QuantumBlocks.TITANIUM_ORE.getBlock() ? QuantumItems.RAW_TITANIUM.get() : block.method_8389();
            assertEquals(List.of(loot), drops(POS).stream().map(class_1799::method_7909).toList(), entry.getId().toString());
        }
        player.method_6122(MAIN, class_1799.field_8037);
        game.place(POS, QuantumBlocks.DARKSTONE.getBlock().method_9564());
        player.field_13974.method_14266(POS);
        // Darkstone broken with an empty hand gives nothing.
        assertEquals(List.of(), drops(POS), "a bare hand is not the right tool");
    }

    @Test
    void pedestalHoldsAnItemSavedSyncedAndDroppedOnBreak() {
        place(QuantumBlocks.PEDESTAL, POS);
        player.method_6122(MAIN, new class_1799(QuantumItems.SILICA.get(), 5));
        // One of the five SILICA goes onto the pedestal, leaving four in hand.
        use(POS, UP);
        PedestalBlockEntity pedestal = be(POS);
        assertEquals(1, pedestal.getItem().method_7947());
        assertEquals(4, player.method_6047().method_7947());
        use(POS, UP); // full pedestal, full hand: nothing changes
        assertEquals(4, player.method_6047().method_7947());

        // A fresh entity fed the update packet's data, as a client copy would get it, must show
        // the same item.
        PedestalBlockEntity client = new PedestalBlockEntity(POS, state(POS));
        client.method_58690(pedestal.getUpdatePacket().method_11290(), game.world.method_30349());
        assertEquals(QuantumItems.SILICA.get(), client.getItem().method_7909());
        // A fresh entity loaded from the saved tag must show the same item.
        PedestalBlockEntity loaded = new PedestalBlockEntity(POS, state(POS));
        loaded.method_58690(pedestal.method_38244(game.world.method_30349()), game.world.method_30349());
        assertEquals(QuantumItems.SILICA.get(), loaded.getItem().method_7909());

        player.field_13974.method_14266(POS);
        List<class_1799> drops = drops(POS);
        // anyMatch is used because the pedestal's own item drops alongside the single SILICA it
        // held.
        assertTrue(drops.stream().anyMatch(s -> s.method_7909() == QuantumItems.SILICA.get() && s.method_7947() == 1), drops.toString());
    }
}
