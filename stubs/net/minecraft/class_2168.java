// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168), for running the mod here.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 { // server/command/ServerCommandSource
    private final class_2165 field_9819; // output
    private final class_1297 field_9820; // entity

    public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level,
                      String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.field_9819 = output;
        this.field_9820 = entity;
    }

    /** The executing player, or null when the source is no player. */
    public class_3222 method_44023() { // getPlayer
        return field_9820 instanceof class_3222 player ? player : null;
    }

    /** Sends the message to the output. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { // sendFeedback
        field_9819.method_43496(feedback.get());
    }

    public void method_9213(class_2561 message) { // sendError
        field_9819.method_43496(message);
    }
}
