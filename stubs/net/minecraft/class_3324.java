// Stand-in for Minecraft's PlayerManager (intermediary class_3324), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** The players connected to a server. */
public class class_3324 { // server/PlayerManager
    private final MinecraftServer field_14360; // server
    private final List<class_3222> field_14351 = new ArrayList<>(); // players

    public class_3324(MinecraftServer server) {
        this.field_14360 = server;
    }

    public MinecraftServer method_14561() { return field_14360; } // getServer

    /**
     * Stand-in for onPlayerConnect (which needs a network connection): adds the player to the list
     * and to its world.
     */
    public void connect(class_3222 player) {
        field_14351.add(player);
        player.method_37908().method_8649(player);
    }

    /** The player leaves the list and the world. */
    public void method_14611(class_3222 player) { // remove
        field_14351.remove(player);
        player.method_31472();
    }

    public List<class_3222> method_14571() { return Collections.unmodifiableList(field_14351); } // getPlayerList
    public int method_14574() { return field_14351.size(); } // getCurrentPlayerCount

    public class_3222 method_14602(UUID uuid) { // getPlayer
        for (class_3222 player : field_14351) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
