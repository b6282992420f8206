/*
 * Checks that, with Trinkets present, the mod finds items in the player's trinket component just
 * as it finds items the player carries. Each test starts a new TestGame with one player, alex.
 * worn() returns the live list of the trinket component, and adding stacks to that list is how
 * items get worn here. The first test uses a block before and after a wrench is worn. The second
 * lets server ticks alone run a worn magnet and a worn link, then reads the shipped Trinkets data
 * that gives players a slot for them.
 */
package torririo.quantumflux_reforged.fabric.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.QFComponents;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.item.ToggleableItem;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterMenu;

/** Issues 8 and 13: with Trinkets loaded, what the player wears in trinket slots counts and works. */
class TrinketsCompatTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own game
     * and world.
     */
    private final TestGame game = TestGame.start();
    private final class_3222 player = game.player("alex");

    /**
     * orElseThrow fails the test at once if the player has no trinket component, which is the case
     * this class rules out.
     */
    private List<class_1799> worn() {
        return TrinketsApi.getTrinketComponent(player).orElseThrow().getStacks();
    }

    @Test
    void wornTrinketsCountWhereTheModAsksTheBridge() {
        // The use and hit both target the face field_11043 of the block three rows ahead; the same
        // hit is reused so only the worn items change between the two uses.
        class_2338 pos = new class_2338(0, 1, 3);
        class_3965 hit = TestGame.hit(pos, class_2350.field_11043);
        game.place(pos, QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_9564());
        player.method_5660(true);
        game.world.method_8320(pos).method_55781(game.world, player, hit);
        // This first use proves the block opens its menu on its own, so the later removal must
        // come from the worn wrench.
        assertInstanceOf(QuibitClusterMenu.class, player.field_7512, "no wrench yet: the menu opens");

        // Sneak-use with a wrench anywhere on the player picks the machine up.
        class_1799 link = new class_1799(QuantumItems.FLUX_LINK.get());
        // A colour id on the link lets FluxLinks.find report it; assertSame then requires the very
        // stack in the trinket list, not a copy.
        FluxLinkItem.setColorId(link, 3);
        worn().addAll(List.of(new class_1799(QuantumItems.WRENCH.get()), link));
        // The same use again, now with the wrench only in a trinket slot; afterwards the block
        // position must be air.
        game.world.method_8320(pos).method_55781(game.world, player, hit);
        assertTrue(game.world.method_8320(pos).method_26215());
        assertSame(link, FluxLinks.find(player).stack());
    }

    @Test
    void wornActiveMagnetPullsAndPaysAndWornLinkChargesThroughServerTicksAlone() throws Exception {
        // The link read from slot 9 belongs to colour 3 with 10 000 stored. It is moved out of the
        // inventory so only the worn copy can supply energy.
        NetworkKey key = game.network(player, 3, 10_000);
        class_1799 link = player.method_31548().method_5438(9);
        player.method_31548().method_5447(9, class_1799.field_8037);
        class_1799 magnet = new class_1799(QuantumItems.MAGNET.get());
        // Both items are toggled on before being worn, while still in hand.
        for (class_1799 stack : List.of(link, magnet)) ((ToggleableItem) stack.method_7909()).toggle(stack, player);
        worn().addAll(List.of(link, magnet));
        player.method_31548().method_5447(5, new class_1799(TestGame.BATTERY.get()));
        // Five silica three blocks along x from the player, to be drawn in by the worn magnet.
        class_1542 ingots = new class_1542(game.world, 3, 0, 0, new class_1799(QuantumItems.SILICA.get(), 5));
        game.world.method_8649(ingots);

        // A single tick must pull all five silica, charge the battery in slot 5 to 90, and leave
        // 10 000 - 10 - 100 = 9 890 in the network.
        game.tick(1);
        assertEquals(5, player.method_31548().method_18861(QuantumItems.SILICA.get()));
        assertEquals(90, player.method_31548().method_5438(5).method_57824(QFComponents.ENERGY.get()));
        assertEquals(10_000 - 10 - 100, FluxNetworks.stored(game.world, key));

        // The slot to wear them in: players get the accessory slot the mod declares, which takes any item.
        JsonObject entities = TestGame.data("trinkets/entities/quantumflux_reforged");
        // The entities file must list players only, and the validator of its first slot must be
        // trinkets:all, which lets any item in.
        assertEquals("[\"player\"]", entities.get("entities").toString());
        String slot = entities.getAsJsonArray("slots").get(0).getAsString();
        assertEquals("[\"trinkets:all\"]", TestGame.data("trinkets/slots/" + slot).get("validator_predicates").toString());
    }
}
