// Stand-in for Minecraft's RegistryEntry (intermediary class_6880), for running the mod here.
package net.minecraft;

/** A holder of a registry value: either registered (a reference with a key) or direct. */
public interface class_6880<T> { // registry/entry/RegistryEntry
    T comp_349(); // value

    /** Whether the value is in the tag of its registry; a direct entry is in no tag. */
    boolean method_40220(class_6862<T> tag); // isIn

    static <T> class_6880<T> method_40223(T value) { // of
        return new class_6881<>(value);
    }

    /** A value held without registry key. */
    record class_6881<T>(T comp_349) implements class_6880<T> { // registry/entry/RegistryEntry$Direct

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return false;
        }
    }

    /** A registered value with its key, made by the registry it belongs to. */
    final class class_6883<T> implements class_6880<T> { // registry/entry/RegistryEntry$Reference
        private final class_2378<T> registry;
        private final class_5321<T> key;
        private final T value;

        class_6883(class_2378<T> registry, class_5321<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        public class_5321<T> method_40237() { // registryKey
            return key;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return registry.method_40260(tag).method_40241(this);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_6883<?> other && key.equals(other.key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
