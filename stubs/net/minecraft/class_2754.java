// Stand-in for Minecraft's EnumProperty (intermediary class_2754), for running the mod here.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A property over (some of) an enum's constants, named by their asString. */
public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> { // state/property/EnumProperty
    private final List<T> values;
    private final Map<String, T> byName = new LinkedHashMap<>();

    protected class_2754(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = Collections.unmodifiableList(List.copyOf(values));
        for (T value : values) {
            String key = value.method_15434();
            if (byName.containsKey(key)) throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
            byName.put(key, value);
        }
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) { // of
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override public Collection<T> method_11898() { return values; }
    @Override public String method_11901(T value) { return value.method_15434(); }
}
