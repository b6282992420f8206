// Stand-in for Minecraft's ComponentMap (intermediary class_9323), for running the mod here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Data component values by type. */
public interface class_9323 { // component/ComponentMap
    <T> T method_57829(class_9331<? extends T> type); // get

    Set<class_9331<?>> method_57831(); // getTypes

    default <T> T method_57830(class_9331<? extends T> type, T fallback) { // getOrDefault
        T value = method_57829(type);
        return value != null ? value : fallback;
    }

    default boolean method_57832(class_9331<?> type) { // contains
        return method_57829(type) != null;
    }

    static class_9323.class_9324 method_57827() { // builder
        return new class_9324();
    }

    /** Collects values, then makes an unchangeable map of them. */
    class class_9324 { // component/ComponentMap$Builder
        private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public <T> class_9323.class_9324 method_57840(class_9331<T> type, T value) { // add
            if (value == null) components.remove(type);
            else components.put(type, value);
            return this;
        }

        public class_9323 method_57838() { // build
            Map<class_9331<?>, Object> copy = Collections.unmodifiableMap(new LinkedHashMap<>(components));
            return new class_9323() {
                @SuppressWarnings("unchecked")
                @Override
                public <T> T method_57829(class_9331<? extends T> type) {
                    return (T) copy.get(type);
                }

                @Override
                public Set<class_9331<?>> method_57831() {
                    return copy.keySet();
                }

                @Override
                public String toString() {
                    return copy.toString();
                }
            };
        }
    }
}
