// Stand-in for Minecraft's TagKey (intermediary class_6862), for running the mod here.
package net.minecraft;

/** A named tag of a registry. */
public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) { // registry/tag/TagKey
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { // of
        return new class_6862<>(registry, id);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.method_29177() + " / " + id + "]";
    }
}
