// Stand-in for Minecraft's Registry (intermediary class_2378), for running the mod here.
package net.minecraft;

import java.util.Set;
import java.util.stream.Stream;

/** Ids mapped to values, in registration order; see {@link class_2370} for the one implementation. */
public interface class_2378<T> extends Iterable<T> { // registry/Registry
    class_5321<? extends class_2378<T>> method_30517(); // getKey

    /** The id of a registered value, or null. */
    class_2960 method_10221(T value); // getId

    /** The value registered under an id, or null. */
    T method_10223(class_2960 id); // get

    Set<class_2960> method_10235(); // getIds

    boolean method_10250(class_2960 id); // containsId

    class_6880<T> method_47983(T value); // getEntry

    class_6885.class_6888<T> method_40260(class_6862<T> tag); // getOrCreateEntryList

    default Stream<T> method_10220() { // stream
        return method_10235().stream().map(this::method_10223);
    }

    static <T> T method_10226(class_2378<? super T> registry, String id, T entry) { // register
        return method_10230(registry, class_2960.method_60654(id), entry);
    }

    /** Adds the entry; throws if the id or the value is already registered. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { // register
        ((class_2370<V>) registry).add(class_5321.method_29179(registry.method_30517(), id), entry);
        return entry;
    }
}
