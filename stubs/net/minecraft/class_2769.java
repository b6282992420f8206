// Stand-in for Minecraft's Property (intermediary class_2769), for running the mod here.
package net.minecraft;

import java.util.Collection;

/** A named block-state property over a fixed, ordered set of values. */
public abstract class class_2769<T extends Comparable<T>> { // state/property/Property
    private final Class<T> type;
    private final String name;

    protected class_2769(String name, Class<T> type) {
        this.type = type;
        this.name = name;
    }

    public String method_11899() { return name; } // getName
    public Class<T> method_11902() { return type; } // getType

    public abstract Collection<T> method_11898(); // getValues
    public abstract String method_11901(T value); // name

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2769<?> p && type.equals(p.type) && name.equals(p.name)
                && method_11898().equals(p.method_11898()));
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + name.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", clazz=" + type + ", values=" + method_11898() + "}";
    }
}
