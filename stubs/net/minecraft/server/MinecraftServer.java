// Stand-in for Minecraft's MinecraftServer (intermediary MinecraftServer), for running the mod here.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7923;

/** The game server: its worlds and its players. */
public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final List<class_3218> worlds = new ArrayList<>();

    /** Starting, the server reads the data packs on the classpath: here, the registries' tags. */
    public MinecraftServer() {
        for (class_2378<?> registry : class_7923.field_41167) {
            if (registry instanceof class_2370<?> simple) simple.loadTags();
        }
    }

    public class_3324 method_3760() { return playerManager; } // getPlayerManager

    /** Stand-in for the server creating its worlds at start: the first one added is the overworld. */
    public void addWorld(class_3218 world) {
        worlds.add(world);
    }

    /** One server tick: every world ticks, then the end-of-tick listeners run. */
    public void method_3748(BooleanSupplier shouldKeepTicking) { // tick
        for (class_3218 world : worlds) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
