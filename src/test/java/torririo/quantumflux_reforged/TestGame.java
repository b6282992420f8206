package torririo.quantumflux_reforged;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.server.MinecraftServer;
import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.energy.ChargeableItem;
import torririo.quantumflux_reforged.energy.flux.FluxNetworks;
import torririo.quantumflux_reforged.energy.flux.NetworkKey;
import torririo.quantumflux_reforged.item.FluxLinkItem;
import torririo.quantumflux_reforged.item.QuantumItems;
import torririo.quantumflux_reforged.platform.RegistrySupplier;

/**
 * Test fixture: starts the mod once through the stand-in launcher (both entry points, as a Fabric loader would)
 * and gives a server with one world and its players. Each test class runs in its own JVM (see pom.xml).
 */
public final class TestGame {
    /** The build has no energy item; this one is registered like any mod item, before the start. */
    public static final RegistrySupplier<class_1792> BATTERY = QuantumItems.ITEMS.register("test_battery", Battery::new);
    /** Where {@link #network} places its flux core, out of the way. */
    public static final class_2338 CORE = new class_2338(0, -10, 0);
    private static boolean started;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);

    private TestGame() {
        server.addWorld(world);
    }

    /** Runs the launcher once per JVM, then makes a fresh server and world. */
    public static TestGame start() {
        if (!started) {
            try {
                Launcher.main(new String[0]);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            started = true;
        }
        return new TestGame();
    }

    /** A player connected to this server, standing in its world. */
    public class_3222 player(String name) {
        class_3222 player = new class_3222(server, world, name);
        server.method_3760().connect(player);
        return player;
    }

    /** Places a block state the way a world edit does (flags 3). */
    public void place(class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    /** Runs whole server ticks: worlds, block entities, then the end-of-tick listeners. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
        }
    }

    public static class_3965 hit(class_2338 pos, class_2350 side) {
        return new class_3965(class_243.method_24953(pos), side, pos, false);
    }

    /** A click on the block's top face. */
    public static class_3965 hit(class_2338 pos) {
        return hit(pos, class_2350.field_11036);
    }

    /** The player places the stack's block at pos through its item from the main hand, clicking the top face. */
    public static void placeFrom(class_3222 player, class_1799 stack, class_2338 pos) {
        player.method_6122(class_1268.field_5808, stack);
        stack.method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit(pos)));
    }

    /** The player's network: a link of this colour in slot 9 and a core the player placed at CORE, holding energy. */
    public NetworkKey network(class_3222 player, int color, long energy) {
        class_1799 link = new class_1799(QuantumItems.FLUX_LINK.get());
        FluxLinkItem.setColorId(link, color);
        player.method_31548().method_5447(9, link);
        placeFrom(player, new class_1799(QuantumBlocks.FLUX_CORE.getBlock().method_8389()), CORE);
        NetworkKey key = new NetworkKey(player.method_5667(), color);
        FluxNetworks.deposit(world, key, energy, false);
        return key;
    }

    /** Fires the client's world pass after the translucent layer, seen from {@code camera}; the vertices drawn. */
    public static int worldPass(class_4587 matrices, class_243 camera) {
        class_4597.class_4598 buffers = new class_4597.class_4598();
        class_4184 view = new class_4184();
        view.method_19322(camera);
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(
                new WorldRenderContext(matrices, buffers, view, ignoreFreeze -> 0.5f));
        return buffers.drawnVertices;
    }

    /** A shipped data file, {@code data/<path>.json}, read from the classpath as the game's data loader finds it. */
    public static JsonObject data(String path) throws IOException {
        String file = "data/" + path + ".json";
        InputStream in = TestGame.class.getClassLoader().getResourceAsStream(file);
        assertNotNull(in, file);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static final class Battery extends class_1792 implements ChargeableItem {
        Battery() { super(new class_1792.class_1793().method_7889(1)); }
        public int getEnergyCapacity(class_1799 stack) { return 5000; }
        public int getMaxEnergyTransfer(class_1799 stack) { return 600; }
    }
}
