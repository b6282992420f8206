// Stand-in for Minecraft's WorldChunk (intermediary class_2818), for running the mod here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** One 16x16 column of a world; here only a view of the world's block entities inside it. */
public class class_2818 { // world/chunk/WorldChunk
    private final Map<class_2338, class_2586> worldBlockEntities;
    private final int chunkX;
    private final int chunkZ;

    class_2818(Map<class_2338, class_2586> worldBlockEntities, int chunkX, int chunkZ) {
        this.worldBlockEntities = worldBlockEntities;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    /** The block entities in this column, by position. */
    public Map<class_2338, class_2586> method_12214() { // getBlockEntities
        Map<class_2338, class_2586> inside = new LinkedHashMap<>();
        worldBlockEntities.forEach((pos, blockEntity) -> {
            if (pos.method_10263() >> 4 == chunkX && pos.method_10260() >> 4 == chunkZ) inside.put(pos, blockEntity);
        });
        return inside;
    }
}
