// Stand-in for Minecraft's State (intermediary class_2688), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * One combination of property values of an owner (a block). The owner's StateManager makes all
 * of them at once; a state is its index in that list, and {@code with} moves to the neighbouring
 * index, so no per-state tables are kept.
 */
public abstract class class_2688<O, S> { // state/State
    protected final O field_24739; // owner
    private final Layout<S> layout;
    final int index;

    protected class_2688(O owner, Layout<S> layout, int index) {
        this.field_24739 = owner;
        this.layout = layout;
        this.index = index;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { // get
        Integer position = layout.positions.get(property);
        if (position == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        }
        return property.method_11902().cast(layout.value(index, position));
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) { // with
        Integer position = layout.positions.get(property);
        if (position == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        }
        int target = layout.values.get(position).indexOf(value);
        if (target < 0) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739
                    + ", it is not an allowed value");
        }
        int current = (index / layout.strides[position]) % layout.values.get(position).size();
        return layout.states.get(index + (target - current) * layout.strides[position]);
    }

    public boolean method_28498(class_2769<?> property) { return layout.positions.containsKey(property); } // contains

    public Map<class_2769<?>, Comparable<?>> method_11656() { // getEntries
        Map<class_2769<?>, Comparable<?>> entries = new LinkedHashMap<>();
        for (int i = 0; i < layout.properties.size(); i++) entries.put(layout.properties.get(i), layout.value(index, i));
        return Collections.unmodifiableMap(entries);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public String toString() {
        String text = String.valueOf(field_24739);
        if (layout.properties.isEmpty()) return text;
        return text + method_11656().entrySet().stream()
                .map(e -> e.getKey().method_11899() + "=" + ((class_2769) e.getKey()).method_11901((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    /**
     * The shared shape of an owner's states: its properties (by name), their values, and the
     * states in order, the first property varying slowest.
     */
    public static final class Layout<S> {
        final List<class_2769<?>> properties;
        final Map<class_2769<?>, Integer> positions = new HashMap<>();
        final List<List<Comparable<?>>> values = new ArrayList<>();
        final int[] strides;
        final List<S> states = new ArrayList<>();

        Layout(Collection<class_2769<?>> properties) {
            this.properties = List.copyOf(properties);
            this.strides = new int[this.properties.size()];
            int stride = 1;
            for (int i = this.properties.size() - 1; i >= 0; i--) {
                class_2769<?> property = this.properties.get(i);
                strides[i] = stride;
                stride *= property.method_11898().size();
            }
            for (int i = 0; i < this.properties.size(); i++) {
                positions.put(this.properties.get(i), i);
                values.add(List.copyOf(this.properties.get(i).method_11898()));
            }
        }

        int size() {
            int size = 1;
            for (List<Comparable<?>> v : values) size *= v.size();
            return size;
        }

        Comparable<?> value(int index, int position) {
            List<Comparable<?>> v = values.get(position);
            return v.get((index / strides[position]) % v.size());
        }
    }
}
