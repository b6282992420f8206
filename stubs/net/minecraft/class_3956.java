// Stand-in for Minecraft's RecipeType (intermediary class_3956), for running the mod here.
package net.minecraft;

/** The kind of a recipe; vanilla types are registered by id. */
public interface class_3956<T extends class_1860<?>> { // recipe/RecipeType
    class_3956<class_8059> field_25388 = method_17726("smithing"); // SMITHING

    static <T extends class_1860<?>> class_3956<T> method_17726(String id) { // register
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60656(id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
