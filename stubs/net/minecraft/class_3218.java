// Stand-in for Minecraft's ServerWorld (intermediary class_3218), for running the mod here.
package net.minecraft;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

/** The server side world of a MinecraftServer. */
public class class_3218 extends class_1937 { // server/world/ServerWorld
    private final MinecraftServer field_13959; // server

    public class_3218(MinecraftServer server) {
        super(false);
        this.field_13959 = server;
    }

    @Override
    public MinecraftServer method_8503() { return field_13959; } // getServer

    /** One server tick of this world. */
    public void method_18765(BooleanSupplier shouldKeepTicking) { // tick
        tick();
    }

    /** Sends particles to players; none are shown here, so no player receives any. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) { // spawnParticles
        return 0;
    }
}
