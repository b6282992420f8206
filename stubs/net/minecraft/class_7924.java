// Stand-in for Minecraft's RegistryKeys (intermediary class_7924), for running the mod here.
package net.minecraft;

/** The keys of the registries. */
public final class class_7924 { // registry/RegistryKeys
    public static final class_5321<class_2378<class_2248>> field_41254 = of("block"); // BLOCK
    public static final class_5321<class_2378<class_1792>> field_41197 = of("item"); // ITEM
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = of("block_entity_type"); // BLOCK_ENTITY_TYPE
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = of("data_component_type"); // DATA_COMPONENT_TYPE
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = of("recipe_serializer"); // RECIPE_SERIALIZER
    public static final class_5321<class_2378<class_3956<?>>> field_41217 = of("recipe_type"); // RECIPE_TYPE
    public static final class_5321<class_2378<class_3917<?>>> field_41207 = of("menu"); // SCREEN_HANDLER
    public static final class_5321<class_2378<class_1761>> field_44688 = of("creative_mode_tab"); // ITEM_GROUP
    public static final class_5321<class_2378<class_6796>> field_41245 = of("worldgen/placed_feature"); // PLACED_FEATURE
    public static final class_5321<class_2378<class_3611>> field_41270 = of("fluid"); // FLUID

    private class_7924() {
    }

    private static <T> class_5321<class_2378<T>> of(String id) {
        return class_5321.method_29180(class_2960.method_60656(id));
    }
}
