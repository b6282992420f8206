/*
 * Opens each of the mod's menus on the server by really placing and using its block, or by using
 * the module bag, then rebuilds that menu on the client the way the host does on the open-screen
 * packet. openOnClient uses the server's recorded opening data, sync feeds in the figures, and
 * draw collects the texts the screen renders. The client player and the server player are both
 * named "alex", and client sends go straight to the server player, so a screen's packet takes
 * effect before the next assertion. The last two tests cover the shift-right-click toggle from
 * both the client side and the server side.
 */
package torririo.quantumflux_reforged.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.junit.jupiter.api.*;

import net.minecraft.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.client.screen.v1.*;
import net.fabricmc.fabric.api.screenhandler.v1.*;

import torririo.quantumflux_reforged.*;
import torririo.quantumflux_reforged.block.*;
import torririo.quantumflux_reforged.energy.flux.*;
import torririo.quantumflux_reforged.item.*;
import torririo.quantumflux_reforged.item.staff.*;
import torririo.quantumflux_reforged.machine.cluster.*;
import torririo.quantumflux_reforged.machine.fluxcore.*;
import torririo.quantumflux_reforged.machine.storehouse.*;
import torririo.quantumflux_reforged.machine.transmitter.*;
import torririo.quantumflux_reforged.network.*;
import torririo.quantumflux_reforged.platform.*;

/** Issue 7: each menu's screen opened on the client from the server's menu, and the toggle click. */
class ClientScreenTest {
    /**
     * Key code given to class_3675.setKeyPressed; the toggle click only acts while this key is
     * held.
     */
    private static final int SHIFT = 340;

    /**
     * The launcher runs once per JVM, so every test instance gets a fresh server and world but
     * shares the registered content.
     */
    private final TestGame game = TestGame.start();
    private final class_3222 server = game.player("alex");
    private final class_310 mc = class_310.method_1551();
    private final class_638 clientWorld = new class_638();
    private final class_746 me = new class_746(clientWorld, "alex");

    /**
     * Makes clientWorld and me the current client world and player, and routes client-to-server
     * packets to the server player.
     */
    ClientScreenTest() {
        mc.field_1687 = clientWorld;
        mc.field_1724 = me;
        ClientPlayNetworking.connection = server;
    }

    @AfterEach
    void close() {
        // The shown screen and the shift key are global client state, so both are reset here to
        // keep them from leaking into the next test.
        mc.method_1507(null);
        class_3675.setKeyPressed(SHIFT, false);
    }

    /** Places the block through its item and uses it with an empty hand, which opens its menu on the server. */
    private <T> T placeAndOpen(QuantumBlocks.BlockEntry<?> block, class_2338 pos) {
        TestGame.placeFrom(server, new class_1799(block.getBlock().method_8389()), pos);
        // placeFrom leaves the stack in the main hand, so the hand is cleared before the use.
        server.method_6122(class_1268.field_5808, class_1799.field_8037);
        game.world.method_8320(pos).method_55781(game.world, server, TestGame.hit(pos));
        // The caller picks T; a block entity of another type fails with a ClassCastException where
        // the caller stores the result.
        @SuppressWarnings("unchecked") T be = (T) game.world.method_8321(pos);
        return be;
    }

    /** What the host does on the open-screen packet: the client menu from the opening data, its screen, shown. */
    @SuppressWarnings("unchecked")
    private <S extends class_465<?>> S openOnClient() {
        // The type is read from the server player's open menu, so this only works after
        // placeAndOpen or a bag use has opened one.
        class_3917<class_1703> type = (class_3917<class_1703>) server.field_7512.method_17358();
        // Each mod menu type is made by createExtendedMenuType, so the cast holds. The server's
        // syncId is reused so that packets the client sends, such as the toggle, name the server's
        // menu.
        class_1703 menu = ((ExtendedScreenHandlerType<class_1703, byte[]>) type)
                .create(server.field_7512.field_7763, me.method_31548(), (byte[]) server.lastOpeningData);
        // The title is always "Title", which is why every list of drawn texts starts with it.
        class_437 screen = class_3929.method_17540(type).create(menu, me.method_31548(), class_2561.method_43470("Title"));
        mc.method_1507(screen);
        return (S) screen;
    }

    /** The host's property sync: each int value in two 16-bit halves, arriving as shorts. */
    private static void sync(class_1703 menu, int... values) {
        // Worked example: 150_000 is 0x249F0, so property 0 gets 0x49F0 and property 1 gets
        // 0x0002. Value i always uses properties 2i and 2i+1, so a shorter call updates only the
        // leading values.
        for (int i = 0; i < values.length; i++) {
            menu.method_7606(2 * i, (short) (values[i] & 0xFFFF));
            menu.method_7606(2 * i + 1, (short) (values[i] >>> 16));
        }
    }

    /**
     * Untranslated texts come back as a key followed by its arguments in brackets, for example
     * "gui.quantumflux_reforged.quibit_cluster.in[1000]".
     */
    private static List<String> draw(class_465<?> screen, int mouseX, int mouseY) {
        class_332 g = new class_332();
        screen.method_25394(g, mouseX, mouseY, 0f);
        return g.texts.stream().map(class_2561::getString).toList();
    }

    @Test
    void quibitClusterScreenDrawsItsBarInOutAndTooltipsWithTheChargeRate() {
        class_2338 pos = new class_2338(1, 0, 1);
        QuibitClusterBlockEntity cluster = placeAndOpen(QuantumBlocks.QUIBIT_CLUSTER, pos);
        // 1000 goes in and 300 comes out through the top face, which leaves 700 stored. The tick
        // that follows lets the reported in and out figures cover both transfers.
        Services.PLATFORM.findBlockEnergy(game.world, pos, class_2350.field_11036).receiveEnergy(1000, false);
        Services.PLATFORM.findBlockEnergy(game.world, pos, class_2350.field_11036).extractEnergy(300, false);
        game.tick(1);
        QuibitClusterScreen screen = openOnClient();
        // The order here is the menu's property order: stored, capacity, in, out, charge rate.
        sync(screen.method_17577(), cluster.getEnergyStored(), cluster.getMaxEnergyStored(), cluster.getReportedIn(),
                cluster.getReportedOut(), cluster.getChargeRate());
        int left = screen.field_2776, top = screen.field_2800;
        // The point (158, 20) inside the panel is over the bar, so the fourth text is its charge
        // tooltip. 700 stays as it is and the 300k capacity is compacted.
        assertEquals(List.of("Title", "gui.quantumflux_reforged.quibit_cluster.in[1000]",
                "gui.quantumflux_reforged.quibit_cluster.out[300]", "tooltip.quantumflux_reforged.charge[700, 300k]"),
                draw(screen, left + 158, top + 20));
        // Only the stored value is resent. 150_000 of the 300k capacity gives the half-full bar,
        // and with the mouse at (0, 0) no tooltip is drawn.
        sync(screen.method_17577(), 150_000);
        class_332 g = new class_332();
        screen.method_25394(g, 0, 0, 0f);
        assertEquals(5, g.drawCalls, "panel, half-full bar, title, in, out");
        // The charge slot's tooltip adds the rate the item would take: its own limit (600) under the cluster's 1000.
        screen.method_17577().method_7611(0).method_7673(new class_1799(TestGame.BATTERY.get()));
        // Slot 0 is the charge slot. Its tooltip is the fourth text, and it ends with the rate the
        // battery would take.
        assertTrue(draw(screen, left + 84, top + 39).get(3)
                .endsWith(" tooltip.quantumflux_reforged.quibit_cluster.charge_rate[600]"));
    }

    @Test
    void transmitterFluxCoreAndModuleBagScreensDrawTheirFigures() {
        class_2338 pos = new class_2338(3, 0, 1);
        WirelessTransmitterBlockEntity transmitter = placeAndOpen(QuantumBlocks.WIRELESS_TRANSMITTER, pos);
        class_465<?> screen = openOnClient();
        assertInstanceOf(WirelessTransmitterScreen.class, screen);
        // The channel value -1 is shown as the no-channel text.
        sync(screen.method_17577(), 250, transmitter.getTransferRate(), -1);
        List<String> texts = draw(screen, 0, 0);
        assertEquals(List.of("Title", "gui.quantumflux_reforged.wireless_transmitter.in[250]",
                "gui.quantumflux_reforged.wireless_transmitter.rate[" + FluxText.compact(transmitter.getTransferRate()) + "]",
                "gui.quantumflux_reforged.wireless.channel[gui.quantumflux_reforged.wireless.no_channel]"), texts);

        // The flux core's screen reads the client's copy of the core, as its last sync left it.
        pos = new class_2338(6, 0, 1);
        FluxCoreBlockEntity core = placeAndOpen(QuantumBlocks.FLUX_CORE, pos);
        // The colour and the deposit go to the server's core and its network, keyed by the
        // player's UUID and colour 14.
        core.setColorId(14);
        FluxNetworks.deposit(game.world, new NetworkKey(server.method_5667(), 14), 1_500, false);
        // The client world gets the same block state, and its block entity loads the server core's
        // update packet. The screen draws from this client copy.
        clientWorld.method_8652(pos, game.world.method_8320(pos), 3);
        clientWorld.method_8321(pos).method_58690(class_2622.method_38585(core).method_11290(), game.world.method_30349());
        screen = openOnClient();
        assertInstanceOf(FluxCoreScreen.class, screen);
        // The mouse sits over the bar, so the charge line appears twice: once as a label and once
        // as the tooltip after the channel line.
        texts = draw(screen, screen.field_2776 + 10, screen.field_2800 + 45);
        String charge = "tooltip.quantumflux_reforged.charge[1.5k, "
                + FluxText.compact(core.getCapacity()) + "]";
        assertEquals(List.of("Title", charge, "gui.quantumflux_reforged.wireless.channel[color.minecraft."
                + NetworkColors.name(14) + "]", charge), texts);

        class_1799 bag = new class_1799(QuantumItems.MODULE_BAG.get());
        // The client gets its own copy in the off hand, so that the client menu can read the bag
        // from the hand named in the opening data.
        server.method_6122(class_1268.field_5810, bag);
        me.method_6122(class_1268.field_5810, bag.method_7972());
        bag.method_7909().method_7836(game.world, server, class_1268.field_5810);
        screen = openOnClient();
        assertInstanceOf(ModuleBagScreen.class, screen);
        class_332 g = new class_332();
        screen.method_25394(g, 0, 0, 0f);
        // With nothing hovered, the count is one panel, one frame for each slot in the menu, and
        // the title.
        assertEquals(1 + screen.method_17577().field_7761.size() + 1, g.drawCalls, "panel, a frame per slot, title");
    }

    @Test
    void storehouseShowsTheHoveredStacksTooltipAndScrollsOneRowTellingTheServerOnlyOfAChange() {
        placeAndOpen(QuantumBlocks.STOREHOUSE, new class_2338(1, 0, 4));
        StorehouseScreen screen = openOnClient();
        class_1735 first = screen.method_17577().method_7611(0);
        first.method_7673(new class_1799(QuantumItems.SILICA.get(), 64));
        // The point used is 4 pixels inside the slot's corner, so it hovers the stack and adds the
        // item's name.
        assertEquals(List.of("Title", "item.quantumflux_reforged.silica"), draw(screen,
                screen.field_2776 + first.field_7873 + 4, screen.field_2800 + first.field_7872 + 4));

        StorehouseMenu serverMenu = (StorehouseMenu) server.field_7512;
        // A scroll of -1 moves down one row and sends it to the server; it returns true because
        // the screen handled it.
        assertTrue(screen.method_25401(0, 0, 0, -1));
        assertEquals(1, serverMenu.getScrollRow());
        screen.method_25401(0, 0, 0, 1);
        assertEquals(0, serverMenu.getScrollRow());
        // The server's row is changed behind the client's back. The screen still holds row 0, so
        // scrolling up changes nothing and no packet is sent, and the server keeps row 3.
        serverMenu.setScrollRow(3);
        screen.method_25401(0, 0, 0, 1);
        assertEquals(3, serverMenu.getScrollRow(), "already at the top: nothing sent");
        // A zero scroll amount is not handled.
        assertFalse(screen.method_25401(0, 0, 0, 0));
    }

    /** Right-clicks with the cursor on the screen's slot (window pixels are twice GUI units); true if the screen gets it. */
    private boolean rightClick(class_465<?> screen, class_1735 slot, int button) {
        // The slot position is in GUI units plus a 4-pixel inset, doubled to get window pixels.
        mc.field_1729.x = 2 * (screen.field_2776 + slot.field_7873 + 4);
        mc.field_1729.y = 2 * (screen.field_2800 + slot.field_7872 + 4);
        // A false result means a listener consumed the click before the screen got it.
        return ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, 0, 0, button);
    }

    @Test
    void shiftRightClickOnAToggleableItemSendsItsMenuSlotAndTheServerTogglesIt() {
        placeAndOpen(QuantumBlocks.QUIBIT_CLUSTER, new class_2338(1, 0, 1));
        class_465<?> screen = openOnClient();
        // Both sides get a magnet in inventory index 9, so the client sees a toggleable item and
        // the server toggles its own copy.
        class_1735 slot = screen.method_17577().method_7611(1); // inventory index 9
        server.method_31548().method_5447(9, new class_1799(QuantumItems.MAGNET.get()));
        me.method_31548().method_5447(9, new class_1799(QuantumItems.MAGNET.get()));
        class_3675.setKeyPressed(SHIFT, true);
        assertFalse(rightClick(screen, slot, 1), "the toggle takes the click");
        assertTrue(ToggleableItem.isActive(server.method_31548().method_5438(9)));

        // None of these three clicks toggles anything. The magnet stays active, which shows no
        // second toggle turned it back off.
        assertTrue(rightClick(screen, slot, 0), "left click");
        class_3675.setKeyPressed(SHIFT, false);
        assertTrue(rightClick(screen, slot, 1), "no shift");
        class_3675.setKeyPressed(SHIFT, true);
        assertTrue(rightClick(screen, screen.method_17577().method_7611(2), 1), "empty slot");
        assertTrue(ToggleableItem.isActive(server.method_31548().method_5438(9)));
    }

    @Test
    void serverIgnoresToggleForAnotherMenuABadSlotOrAnItemThatDoesNotToggle() {
        placeAndOpen(QuantumBlocks.QUIBIT_CLUSTER, new class_2338(1, 0, 1));
        int syncId = server.field_7512.field_7763;
        server.method_31548().method_5447(9, new class_1799(QuantumItems.MAGNET.get()));
        server.method_31548().method_5447(10, new class_1799(QuantumItems.SILICA.get()));
        // Three packets the server must ignore: one names another menu's syncId, one names slot 37
        // (a bad slot), and one names slot 2, which holds silica (index 10) and gets no ACTIVE
        // component.
        QuantumNetworking.sendToServer(new ToggleSlotItemPacket(syncId + 1, 1));
        QuantumNetworking.sendToServer(new ToggleSlotItemPacket(syncId, 37));
        QuantumNetworking.sendToServer(new ToggleSlotItemPacket(syncId, 2));
        assertFalse(ToggleableItem.isActive(server.method_31548().method_5438(9)));
        assertNull(server.method_31548().method_5438(10).method_57824(
                QFComponents.ACTIVE.get()));
        // The same packet with the right id and slot does toggle the item, so the rejections above
        // come from the checks and not from the route.
        QuantumNetworking.sendToServer(new ToggleSlotItemPacket(syncId, 1));
        assertTrue(ToggleableItem.isActive(server.method_31548().method_5438(9)));
    }
}
