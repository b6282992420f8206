// Stand-in for Fabric API's BlockRenderLayerMap, for running the mod here.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

/** Which render layer each block is drawn in (blocks not put here use the solid layer). */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blockLayers = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
        blockLayers.put(block, layer);
    }

    public class_1921 getBlockLayer(class_2248 block) {
        return blockLayers.getOrDefault(block, class_1921.method_23577());
    }
}
