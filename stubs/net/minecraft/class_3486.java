// Stand-in for Minecraft's FluidTags (intermediary class_3486), for running the mod here.
package net.minecraft;

/** Fluid tag keys the mod names. */
public final class class_3486 { // registry/tag/FluidTags
    public static final class_6862<class_3611> field_15517 = of("water"); // WATER

    private class_3486() {
    }

    private static class_6862<class_3611> of(String id) {
        return class_6862.method_40092(class_7924.field_41270, class_2960.method_60656(id));
    }
}
