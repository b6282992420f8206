// Stand-in for Fabric API's BlockRenderLayerMap, for running the mod here.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.class_1921;
import net.minecraft.class_2248;

/** Which render layer each block is drawn in; nothing is drawn here, so it takes the calls and keeps nothing. */
public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
    }
}
