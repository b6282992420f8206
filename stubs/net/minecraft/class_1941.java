// Stand-in for Minecraft's CollisionView (intermediary class_1941), for running the mod here.
package net.minecraft;

/** Collision queries against the blocks of a view and its world border. */
public interface class_1941 extends class_1922 { // world/CollisionView
    class_2784 method_8621(); // getWorldBorder

    /** True when no block's collision shape overlaps the box and the box is inside the border. */
    default boolean method_8587(class_1297 entity, class_238 box) { // isSpaceEmpty
        if (!method_8621().method_11966(box)) return false;
        class_3726 context = entity == null ? class_3726.method_16194() : class_3726.method_16195(entity);
        for (class_2338 pos : class_2338.method_10094(class_3532.method_15357(box.field_1323), class_3532.method_15357(box.field_1322),
                class_3532.method_15357(box.field_1321), class_3532.method_15384(box.field_1320) - 1,
                class_3532.method_15384(box.field_1325) - 1, class_3532.method_15384(box.field_1324) - 1)) {
            class_2680 state = method_8320(pos);
            if (state.method_26215()) continue;
            for (class_238 part : state.method_26194(this, pos, context).method_1090()) {
                if (part.method_996(pos).method_994(box)) return false;
            }
        }
        return true;
    }

}
