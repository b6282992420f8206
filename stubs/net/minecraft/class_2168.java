// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168), for running the mod here.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 { // server/command/ServerCommandSource
    private final class_2165 field_9819; // output
    private final class_243 field_9817; // position
    private final class_241 field_9822; // rotation
    private final class_3218 field_9828; // world
    private final int field_9815; // level
    private final String field_9826; // name
    private final class_2561 field_9825; // displayName
    private final MinecraftServer field_9818; // server
    private final class_1297 field_9820; // entity

    public class_2168(class_2165 output, class_243 pos, class_241 rot, class_3218 world, int level,
                      String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.field_9819 = output;
        this.field_9817 = pos;
        this.field_9822 = rot;
        this.field_9828 = world;
        this.field_9815 = level;
        this.field_9826 = name;
        this.field_9825 = displayName;
        this.field_9818 = server;
        this.field_9820 = entity;
    }

    /** The executing player, or null when the source is no player. */
    public class_3222 method_44023() { // getPlayer
        return field_9820 instanceof class_3222 player ? player : null;
    }




    /** Sends the message to the output if it takes feedback. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { // sendFeedback
        if (field_9819.method_9200()) field_9819.method_43496(feedback.get());
    }

    public void method_9213(class_2561 message) { // sendError
        if (field_9819.method_9202()) field_9819.method_43496(message);
    }
}
