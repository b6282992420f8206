// Stand-in for Minecraft's PlayerManager (intermediary class_3324), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.server.MinecraftServer;

/** The players connected to a server. */
public class class_3324 { // server/PlayerManager
    private final List<class_3222> field_14351 = new ArrayList<>(); // players

    public class_3324(MinecraftServer server) {
    }

    /**
     * Stand-in for onPlayerConnect (which needs a network connection): adds the player to the list
     * and to its world.
     */
    public void connect(class_3222 player) {
        field_14351.add(player);
        player.method_37908().method_8649(player);
    }

    public List<class_3222> method_14571() { return Collections.unmodifiableList(field_14351); } // getPlayerList
}
