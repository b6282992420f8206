// Stand-in for Minecraft's Registries (intermediary class_7923), for running the mod here.
package net.minecraft;

/** The game's registries, and the root registry {@link #field_41167} that lists them all by key. */
public final class class_7923 { // registry/Registries
    public static final class_2378<class_2378<?>> field_41167 = // REGISTRIES
            new class_2370<>(class_5321.method_29180(class_2960.method_60656("root")));

    public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659); // DATA_COMPONENT_TYPE
    public static final class_7922<class_2248> field_41175 = createDefaulted(class_7924.field_41254); // BLOCK
    public static final class_7922<class_1792> field_41178 = createDefaulted(class_7924.field_41197); // ITEM
    public static final class_2378<class_2591<?>> field_41181 = create(class_7924.field_41255); // BLOCK_ENTITY_TYPE
    public static final class_2378<class_3917<?>> field_41187 = create(class_7924.field_41207); // SCREEN_HANDLER
    public static final class_2378<class_1865<?>> field_41189 = create(class_7924.field_41216); // RECIPE_SERIALIZER
    public static final class_2378<class_3956<?>> field_41188 = create(class_7924.field_41217); // RECIPE_TYPE
    public static final class_2378<class_1761> field_44687 = create(class_7924.field_44688); // ITEM_GROUP

    private class_7923() {
    }

    private static <T> class_2378<T> create(class_5321<? extends class_2378<T>> key) {
        return addToRoot(key, new class_2370<>(key));
    }

    private static <T> class_7922<T> createDefaulted(class_5321<? extends class_2378<T>> key) {
        return addToRoot(key, new Defaulted<>(key));
    }

    @SuppressWarnings("unchecked")
    private static <T, R extends class_2378<T>> R addToRoot(class_5321<? extends class_2378<T>> key, R registry) {
        ((class_2370<class_2378<?>>) field_41167).add((class_5321<class_2378<?>>) (Object) key, registry);
        return registry;
    }

    /** A simple registry of the defaulted kind (no default is looked up here). */
    private static final class Defaulted<T> extends class_2370<T> implements class_7922<T> {
        Defaulted(class_5321<? extends class_2378<T>> key) {
            super(key);
        }
    }
}
