package torririo.quantumflux_reforged;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Test fixture: starts the mod once through the stand-in launcher (both entry points, as a Fabric loader would)
 * and gives a server with one world and its players. Each test class runs in its own JVM (see pom.xml).
 */
public final class TestGame {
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
}
