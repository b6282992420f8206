// Stand-in for Minecraft's StateManager (intermediary class_2689), for running the mod here.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Holds every state of an owner: one per combination of its properties' values (properties
 * ordered by name). The first state has every property at its first value.
 */
public class class_2689<O, S extends class_2688<O, S>> { // state/StateManager
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;

    protected class_2689(Function<O, S> defaultStateGetter, O owner, class_2691<O, S> factory, Map<String, class_2769<?>> propertiesByName) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(new TreeMap<>(propertiesByName));
        class_2688.Layout<S> layout = new class_2688.Layout<>(properties.values());
        for (int i = 0, n = layout.size(); i < n; i++) layout.states.add(factory.create(owner, layout, i));
        this.states = Collections.unmodifiableList(layout.states);
    }

    public List<S> method_11662() { return states; } // getStates
    public S method_11664() { return states.get(0); } // getDefaultState

    @Override
    public String toString() {
        return "StateDefinition{owner=" + owner + ", properties=" + properties.keySet() + "}";
    }

    /** Collects the properties an owner declares, then builds its StateManager. */
    public static class class_2690<O, S extends class_2688<O, S>> { // state/StateManager$Builder
        private final O owner;
        private final Map<String, class_2769<?>> namedProperties = new LinkedHashMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) { // add
            for (class_2769<?> property : properties) {
                if (namedProperties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has duplicate property " + property.method_11899());
                }
                if (property.method_11898().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + property.method_11899() + " with <= 1 possible values");
                }
                namedProperties.put(property.method_11899(), property);
            }
            return this;
        }

        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) { // build
            return new class_2689<>(defaultStateGetter, owner, factory, namedProperties);
        }
    }

    /** Creates the state at an index of the owner's state layout. */
    public interface class_2691<O, S> { // state/StateManager$Factory
        S create(O owner, class_2688.Layout<S> layout, int index);
    }
}
