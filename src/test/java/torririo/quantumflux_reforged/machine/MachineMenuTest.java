package torririo.quantumflux_reforged.machine;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.*;
import torririo.quantumflux_reforged.TestGame;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterBlockEntity;
import torririo.quantumflux_reforged.machine.cluster.QuibitClusterMenu;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseBlockEntity;
import torririo.quantumflux_reforged.machine.storehouse.StorehouseMenu;
import torririo.quantumflux_reforged.network.ScrollStorehousePacket;
import torririo.quantumflux_reforged.platform.Services;

/** Machine menus: opened by using the block, rebuilt on the client from the opening data, and fed by packets. */
class MachineMenuTest {
    static final class_1268 MAIN = class_1268.field_5808;

    TestGame game;
    /** The server player; remembers the last menu factory it was handed, as its connection would send it. */
    class_3222 player;
    class_3908 opened;

    @BeforeEach
    void start() {
        game = TestGame.start();
        player = new class_3222(game.server, game.world, "Alex") {
            @Override
            public java.util.OptionalInt method_17355(class_3908 factory) {
                opened = factory;
                return super.method_17355(factory);
            }
        };
        game.server.method_3760().connect(player);
    }

    /** Places through the block item, then uses the block with an empty hand (item use, then plain use). */
    void placeAndUse(class_1792 item, class_2338 pos) {
        player.method_6122(MAIN, new class_1799(item));
        item.method_7884(new class_1838(player, MAIN, TestGame.hit(pos)));
        class_2680 state = game.world.method_8320(pos);
        if (state.method_55780(player.method_6047(), game.world, player, MAIN, TestGame.hit(pos)) == class_9062.field_47731) {
            state.method_55781(game.world, player, TestGame.hit(pos));
        }
    }

    /** The client side of the last opened menu: the opening data crosses the type's codec and builds the menu. */
    @SuppressWarnings("unchecked")
    <T extends class_1703> T clientMenu() {
        byte[] data = ((ExtendedScreenHandlerFactory<byte[]>) opened).getScreenOpeningData(player);
        ExtendedScreenHandlerType<T, byte[]> type = (ExtendedScreenHandlerType<T, byte[]>) player.field_7512.method_17358();
        class_9129 buf = new class_9129(Unpooled.buffer(), game.world.method_30349());
        type.getPacketCodec().encode(buf, data);
        class_746 client = new class_746(new class_638(), "Alex");
        return type.create(player.field_7512.field_7763, client.method_31548(), type.getPacketCodec().decode(buf));
    }

    @Test
    void clusterMenuJoinsSignExtendedHalvesAndTakesOnlyEnergyItems() {
        class_2338 pos = new class_2338(1, 0, 1);
        placeAndUse(QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_8389(), pos);
        QuibitClusterBlockEntity cluster = (QuibitClusterBlockEntity) game.world.method_8321(pos);
        QuibitClusterMenu menu = (QuibitClusterMenu) player.field_7512;

        // Properties arrive on the client as shorts: 300,000's low half (0x93E0) comes sign-extended.
        QuibitClusterMenu client = clientMenu();
        client.method_7606(2, (short) (300_000 & 0xFFFF));
        client.method_7606(3, (short) (300_000 >>> 16));
        assertEquals(300_000, client.getMaxEnergyStored());

        // Shift-click from the player inventory: a plain item does not go into the charge slot.
        player.method_31548().method_5447(9, new class_1799(QuantumItems.SILICA.get()));
        assertTrue(menu.method_7601(player, 1).method_7960());
        assertTrue(cluster.getChargeHandler().getStackInSlot(0).method_7960());
    }

    @Test
    void scrollPacketSetsTheOpenStorehouseRowAndAStaleWindowIsIgnored() {
        class_2338 pos = new class_2338(1, 0, 1);
        placeAndUse(QuantumBlocks.STOREHOUSE.getBlock().method_8389(), pos);
        StorehouseMenu menu = (StorehouseMenu) player.field_7512;
        ClientPlayNetworking.connection = player;
        Services.PLATFORM.sendToServer(new ScrollStorehousePacket(menu.field_7763, 4));
        assertEquals(4, menu.getScrollRow());
        Services.PLATFORM.sendToServer(new ScrollStorehousePacket(menu.field_7763 + 1, 2));
        assertEquals(4, menu.getScrollRow());
        Services.PLATFORM.sendToServer(new ScrollStorehousePacket(menu.field_7763, 99));
        assertEquals(menu.getMaxScrollRow(), menu.getScrollRow());
        // The scrolled view shows the storehouse from that row on.
        ((StorehouseBlockEntity) game.world.method_8321(pos)).getInventory().method_5447(menu.getMaxScrollRow() * 9, new class_1799(QuantumItems.SILICA.get()));
        assertEquals(QuantumItems.SILICA.get(), menu.method_7611(0).method_7677().method_7909());
    }
}
