// Stand-in for Fabric API's FabricItemGroup, for running the mod here.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Creates builders for item groups that are not placed in a fixed row or column. */
public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913(null, -1);
    }
}
