/*
 * Fires the client entry point's hooks the way the host would: item properties, colour providers,
 * server-to-client payloads, client ticks through mc.method_1574, the HUD callback, the world
 * render pass, and the block-entity and built-in item renderers. Server sends through
 * Services.PLATFORM.sendToPlayer reach this client, and client sends reach the server player, who
 * shares the name "alex". Received state such as the HUD figures and the beams lives on the client
 * until the disconnect event. For that reason each test ends by firing the disconnect event and
 * releasing the wheel key.
 */
package torririo.quantumflux_reforged.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.*;

import net.minecraft.*;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;

import torririo.quantumflux_reforged.*;
import torririo.quantumflux_reforged.block.*;
import torririo.quantumflux_reforged.energy.flux.*;
import torririo.quantumflux_reforged.item.*;
import torririo.quantumflux_reforged.item.armor.*;
import torririo.quantumflux_reforged.item.staff.*;
import torririo.quantumflux_reforged.machine.*;
import torririo.quantumflux_reforged.machine.fluxcore.*;
import torririo.quantumflux_reforged.machine.pedestal.*;
import torririo.quantumflux_reforged.menu.*;
import torririo.quantumflux_reforged.network.*;
import torririo.quantumflux_reforged.platform.*;

/** Issue 7: the client entry point's registrations, payloads, client tick and rendering, fired as the host would. */
class ClientTest {
    /**
     * Key code for the module wheel key, given to class_3675.setKeyPressed.
     */
    private static final int KEY_R = 82;

    private final TestGame game = TestGame.start();
    private final class_3222 server = game.player("alex");
    private final class_310 mc = class_310.method_1551();
    private final class_638 clientWorld = new class_638();
    private final class_746 me = new class_746(clientWorld, "alex");

    ClientTest() {
        mc.field_1687 = clientWorld;
        mc.field_1724 = me;
        // No screen is open at the start, since the wheel tests read field_1755 for the open
        // screen.
        mc.field_1755 = null;
        ClientPlayNetworking.connection = server;
    }

    @AfterEach
    void leave() {
        // Disconnecting clears the received HUD state and any live beams before the next test.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), mc);
        class_3675.setKeyPressed(KEY_R, false);
    }

    /** The same stack on both sides of the player. */
    private void give(int slot, class_1799 stack) {
        // The server keeps a copy and the client keeps the original, so changing one side's stack
        // leaves the other side's unchanged.
        server.method_31548().method_5447(slot, stack.method_7972());
        me.method_31548().method_5447(slot, stack);
    }

    /** A link tuned to colour 14 in slot 9 of both sides; an anklet in both off hands. */
    private void linkAndAnklet() {
        class_1799 link = new class_1799(QuantumItems.FLUX_LINK.get());
        FluxLinkItem.setColorId(link, 14);
        give(9, link);
        server.method_6122(class_1268.field_5810, new class_1799(QuantumItems.PHASE_ANKLET.get()));
        me.method_6122(class_1268.field_5810, new class_1799(QuantumItems.PHASE_ANKLET.get()));
    }

    private void jump() {
        // The jump key is held for exactly one client tick.
        mc.field_1690.field_1903.method_23481(true);
        mc.method_1574();
        mc.field_1690.field_1903.method_23481(false);
    }

    private int worldPass(class_4587 matrices) {
        // The camera is fixed so vertex counts from different tests compare.
        return TestGame.worldPass(matrices, new class_243(6.5, 4, -9));
    }

    private void beam(int life) {
        // The last argument is the beam's life in client ticks: beam(2) still draws after one tick
        // and is gone after the second.
        Services.PLATFORM.sendToPlayer(server, new BeamPacket(-1, new class_243(0, 1, 0), new class_243(0, 1, 8), 0x3FBFFF, life));
    }

    @Test
    void launcherStartsTheClientWhichRegistersItemPropertiesAndTints() {
        class_1799 magnet = new class_1799(QuantumItems.MAGNET.get());
        class_1800 active = class_5272.method_27878(magnet, ToggleableItem.ACTIVE_PROPERTY);
        // The active property reads 0 before the toggle and 1 after it, on the same stack.
        assertEquals(0f, active.call(magnet, clientWorld, me, 0));
        ((ToggleableItem) magnet.method_7909()).toggle(magnet, me);
        assertEquals(1f, active.call(magnet, clientWorld, me, 0));
        class_1799 cluster = new class_1799(QuantumBlocks.QUIBIT_CLUSTER.getBlock().method_8389());
        assertEquals(0.1f, class_5272.method_27878(cluster, MachineBlockItem.TIER_PROPERTY).call(cluster, null, null, 0), 1e-6);

        // Tints: a flux core takes its network colour, a battlesuit piece its own with full alpha on layer 0 only.
        class_2338 pos = new class_2338(4, 0, 0);
        clientWorld.method_8652(pos, QuantumBlocks.FLUX_CORE.getBlock().method_9564(), 3);
        ((FluxCoreBlockEntity) clientWorld.method_8321(pos)).setColorId(14);
        class_322 block = ColorProviderRegistry.BLOCK.get(QuantumBlocks.FLUX_CORE.getBlock());
        assertEquals(NetworkColors.rgb(14), block.getColor(clientWorld.method_8320(pos), clientWorld, pos, 0));
        // Without a world and position the flux core has no network colour, so its colour is -1.
        assertEquals(-1, block.getColor(clientWorld.method_8320(pos), null, null, 0));
        class_1799 helmet = new class_1799(QuantumItems.BATTLESUIT_HELMET.get());
        helmet.method_57379(class_9334.field_49644, new class_9282(0x3366CC, false));
        class_326 item = ColorProviderRegistry.ITEM.get(QuantumItems.BATTLESUIT_HELMET.get());
        // Layer 0 returns the stack's own colour 0x3366CC with full alpha added; layer 1 is left
        // untinted (-1).
        assertEquals(0xFF3366CC, item.getColor(helmet, 0));
        assertEquals(-1, item.getColor(helmet, 1));
    }

    @Test
    void serverPayloadsReachTheClientAndDisconnectClearsThem() {
        linkAndAnklet();
        // The player's network on colour 14 holds 5,000. A second, unlinked player is added to
        // show that sends to that player do not reach this client.
        NetworkKey key = game.network(server, 14, 5_000);
        game.player("sam"); // unlinked; what is sent to sam does not reach this client
        // One server tick is enough for the HUD packet to arrive in ClientFluxState.
        game.tick(1);
        FluxHudPacket hud = ClientFluxState.get();
        assertTrue(hud.linked());
        assertEquals(5_000, hud.stored());
        assertEquals(FluxNetworks.capacity(game.world, key), hud.capacity());
        beam(300);
        // One beam is drawn as three ribbons of four vertices each, 12 in all.
        assertEquals(12, worldPass(new class_4587()), "one beam: three ribbons");

        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), mc);
        assertSame(FluxHudPacket.NONE, ClientFluxState.get());
        assertEquals(0, worldPass(new class_4587()));
    }

    @Test
    void clientTickAgesBeamsRunsTheWheelRequestsBlinkAndFloatsTheBattlesuit() {
        beam(2);
        mc.method_1574();
        assertEquals(12, worldPass(new class_4587()));
        mc.method_1574();
        assertEquals(0, worldPass(new class_4587()), "expired on its second tick");

        // The wheel: opened by the key with a staff and modules, confirmed (the scrolled-to module) on release.
        class_1799 staff = new class_1799(QuantumItems.QUANTUM_STAFF.get());
        // LASER starts selected, and the laser and wrench modules are in the inventory on both
        // sides, which is what lets the wheel open.
        QuantumStaffItem.select(staff, StaffModule.LASER);
        server.method_6122(class_1268.field_5808, staff);
        me.method_6122(class_1268.field_5808, staff.method_7972());
        give(10, new class_1799(QuantumItems.LASER_MODULE.get()));
        give(11, new class_1799(QuantumItems.WRENCH_MODULE.get()));
        class_3675.setKeyPressed(KEY_R, true);
        mc.method_1574();
        // Two ticks with the key held show that the wheel stays open while the key is down.
        mc.method_1574();
        assertInstanceOf(ModuleWheelScreen.class, mc.field_1755, "stays open while held");
        // One scroll step moves from LASER to WRENCH, and releasing the key on the next tick
        // confirms it on the staff.
        mc.field_1755.method_25401(0, 0, 0, -1);
        class_3675.setKeyPressed(KEY_R, false);
        mc.method_1574();
        assertNull(mc.field_1755);
        assertEquals(StaffModule.WRENCH, QuantumStaffItem.selected(staff));

        // Blink: jump pressed again in the air with an anklet worn; the server moves the player.
        server.method_31549().field_7477 = true;
        linkAndAnklet();
        // The link and the anklet are worn, so a jump pressed in the air sends the blink and the
        // server moves the player more than 5 blocks along z.
        jump();
        assertTrue(server.method_23321() > 5, "blinked along its look, z = " + server.method_23321());

        // Buoyancy: boots with the module and a stocked network hold the client player on powder snow.
        class_1799 boots = new class_1799(QuantumItems.BATTLESUIT_BOOTS.get());
        ArmorModules.add(boots, ArmorModule.BUOYANT);
        me.method_5673(class_1304.field_6166, boots);
        clientWorld.method_8652(new class_2338(0, 0, 0), class_2246.field_27879.method_9564(), 3);
        // The player is placed 0.6 up inside the powder snow block at the origin, with buoyant
        // boots in the feet slot.
        me.method_5814(0.5, 0.6, 0.5);
        mc.method_1574();
        assertEquals(0.6, me.method_23318(), 1e-9, "not while the network is unknown");
        // A linked network holding 10 of 100 lets the next tick lift the player to 1.0, the top of
        // the block.
        ClientFluxState.update(new FluxHudPacket(true, 10, 100, 0, 0));
        mc.method_1574();
        assertEquals(1.0, me.method_23318(), 1e-9);
    }

    @Test
    void noWheelWithoutModulesAndNoBlinkOnTheGroundOrForFlyers() {
        // The staff is held but no modules are in the inventory, so pressing the key opens no
        // wheel.
        me.method_6122(class_1268.field_5808, new class_1799(QuantumItems.QUANTUM_STAFF.get()));
        class_3675.setKeyPressed(KEY_R, true);
        mc.method_1574();
        class_3675.setKeyPressed(KEY_R, false);
        assertNull(mc.field_1755);

        server.method_31549().field_7477 = true;
        linkAndAnklet();
        double z = server.method_23321();
        // The player starts on the ground. The jump press lifts the player, but that press came
        // from the ground, so no blink is sent.
        me.method_24830(true);
        mc.method_1574();
        jump(); // the jump lifts the player before the end of the tick
        assertFalse(me.method_24828());
        // The player is now airborne, but the flying flag is set, so this second press sends no
        // blink either. z must match its value from before both jumps.
        me.method_31549().field_7478 = true;
        jump();
        assertEquals(z, server.method_23321(), 1e-9);
    }

    @Test
    void hudShowsNothingUnlinkedThenTheBarAndLinesAndAnEmptyBarForNoCapacity() {
        class_332 g = new class_332();
        // Unlinked, the HUD draws nothing.
        HudRenderCallback.EVENT.invoker().onHudRender(g, ignoreFreeze -> 0f);
        assertEquals(0, g.drawCalls);
        ClientFluxState.update(new FluxHudPacket(true, 2_500, 10_000, 40, 1_200));
        HudRenderCallback.EVENT.invoker().onHudRender(g, ignoreFreeze -> 0f);
        // The linked HUD makes four draw calls. The first two texts are the charge line, 2,500 of
        // 10,000 compacted to 2.5k and 10k, and the flow line, 40 in and 1,200 out.
        assertEquals(4, g.drawCalls);
        assertEquals("tooltip.quantumflux_reforged.charge[2.5k, 10k]", g.texts.get(0).getString());
        assertEquals("hud.quantumflux_reforged.flux_flow[40, 1.2k]", g.texts.get(1).getString());
        // With zero capacity the fill is skipped, which leaves the background and two lines.
        ClientFluxState.update(new FluxHudPacket(true, 2_500, 0, 0, 0));
        HudRenderCallback.EVENT.invoker().onHudRender(g = new class_332(), ignoreFreeze -> 0f);
        assertEquals(3, g.drawCalls, "background and two lines, no fill");
    }

    @Test
    void worldPassDrawsFormedFluxCoresOnlyAndItemRenderersDraw() {
        class_2338 core = new class_2338(6, 4, 6);
        clientWorld.method_8652(core, QuantumBlocks.FLUX_CORE.getBlock().method_9564(), 3);
        class_2680 piece = QuantumBlocks.FLUX_LAYER.getBlock().method_9564();
        clientWorld.method_8652(core.method_10084(), piece, 3);
        class_4587 matrices = new class_4587();
        class_4587.class_4665 top = matrices.method_23760();
        // A flux layer above the core draws nothing until its FORMED property is true; once formed
        // it draws one cube of six four-vertex faces, 24 vertices.
        assertEquals(0, worldPass(matrices), "not formed");
        clientWorld.method_8652(core.method_10084(), piece.method_11657(FluxLayerBlock.FORMED, true), 3);
        assertEquals(24, worldPass(matrices), "one cube of six faces");
        // The render must pop everything it pushed, leaving the same top entry of the matrix
        // stack.
        assertSame(top, matrices.method_23760());

        class_2338 pos = new class_2338(2, 0, 0);
        clientWorld.method_8652(pos, QuantumBlocks.PEDESTAL.getBlock().method_9564(), 3);
        PedestalBlockEntity pedestal = (PedestalBlockEntity) clientWorld.method_8321(pos);
        class_5614.class_5615 context = new class_5614.class_5615();
        class_827<PedestalBlockEntity> renderer = BlockEntityRendererRegistry.get(QuantumBlocks.PEDESTAL.getBlockEntityType()).create(context);
        // The first render runs with an empty pedestal; after the magnet is set, the render
        // context records exactly one item drawn.
        renderer.method_3569(pedestal, 0f, matrices, new class_4597.class_4598(), 0, 0);
        pedestal.setItem(new class_1799(QuantumItems.MAGNET.get()));
        renderer.method_3569(pedestal, 0f, matrices, new class_4597.class_4598(), 0, 0);
        assertEquals(1, context.method_43335().renderedItems);
        assertSame(top, matrices.method_23760());

        int[] lines = new int[2];
        for (int i = 0; i < 2; i++) {
            class_1792 item = (i == 0 ? QuantumItems.IRON_CASING : QuantumItems.AMPLIFICATION_CRYSTAL).get();
            class_4597.class_4598 buffers = new class_4597.class_4598();
            BuiltinItemRendererRegistry.INSTANCE.get(item).render(new class_1799(item), class_811.field_4319, matrices, buffers, 0, 0);
            // Only line vertices are counted: the casing's 12 box edges at two vertices each give
            // 24, and the crystal adds lines inside the box.
            lines[i] = buffers.pendingVertices(class_1921.method_23594());
        }
        assertEquals(24, lines[0], "twelve edges");
        assertTrue(lines[1] > 24, "the crystal adds lines inside the box");
    }
}
