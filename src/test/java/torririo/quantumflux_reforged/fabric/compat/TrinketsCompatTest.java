package torririo.quantumflux_reforged.fabric.compat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.energy.flux.FluxLinks;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterMenu;

/** Issue 8: with Trinkets loaded, what the player wears in trinket slots counts where the mod asks the bridge. */
class TrinketsCompatTest {

    @Test
    void wornTrinketsCountWhereTheModAsksTheBridge() {
        TestGame game = TestGame.start();
        class_3222 player = game.player("alex");
        class_2338 pos = new class_2338(0, 1, 3);
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11043, pos, false);
        game.place(pos, QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_9564());
        player.method_5660(true);
        game.world.method_8320(pos).method_55781(game.world, player, hit);
        assertInstanceOf(QuibitClusterMenu.class, player.field_7512, "no wrench yet: the menu opens");

        // Sneak-use with a wrench anywhere on the player picks the machine up.
        class_1799 link = new class_1799(QuantumItems.FLUX_LINK.get());
        FluxLinkItem.setColorId(link, 3);
        List<class_1799> worn = TrinketsApi.getTrinketComponent(player).orElseThrow().getStacks();
        worn.addAll(List.of(new class_1799(QuantumItems.WRENCH.get()), link));
        game.world.method_8320(pos).method_55781(game.world, player, hit);
        assertTrue(game.world.method_8320(pos).method_26215());
        assertSame(link, FluxLinks.find(player).stack());
    }
}
