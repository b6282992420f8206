// Stand-in for Minecraft's BlockTags (intermediary class_3481), for running the mod here.
package net.minecraft;

/** Block tag keys the mod names; their contents live in the block registry's tags. */
public final class class_3481 { // registry/tag/BlockTags
    public static final class_6862<class_2248> field_33713 = of("mineable/axe"); // AXE_MINEABLE
    public static final class_6862<class_2248> field_33714 = of("mineable/hoe"); // HOE_MINEABLE
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe"); // PICKAXE_MINEABLE
    public static final class_6862<class_2248> field_33716 = of("mineable/shovel"); // SHOVEL_MINEABLE

    private class_3481() {
    }

    private static class_6862<class_2248> of(String id) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id));
    }
}
