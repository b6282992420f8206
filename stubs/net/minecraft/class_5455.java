// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455), for running the mod here.
package net.minecraft;

import java.util.Optional;

/** Access to registries by key, backed by a root registry (normally {@link class_7923#field_41167}). */
public interface class_5455 extends class_7225.class_7874 { // registry/DynamicRegistryManager
    <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key); // getOptional

    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) { // get
        return this.<E>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    /** The registries listed in a root registry. */
    @SuppressWarnings("unchecked")
    static class_5455.class_6890 method_40302(class_2378<? extends class_2378<?>> root) { // of
        return new class_6890() {
            @Override
            public <E> Optional<class_2378<E>> method_33310(class_5321<? extends class_2378<? extends E>> key) {
                return Optional.ofNullable((class_2378<E>) root.method_10223(key.method_29177()));
            }
        };
    }

    /** A registry manager that does not change. */
    interface class_6890 extends class_5455 { // registry/DynamicRegistryManager$Immutable
    }
}
