// Stand-in for Minecraft's DirectionProperty (intermediary class_2753), for running the mod here.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** An enum property over directions. */
public class class_2753 extends class_2754<class_2350> { // state/property/DirectionProperty
    protected class_2753(String name, Collection<class_2350> values) {
        super(name, class_2350.class, values);
    }

    public static class_2753 method_35305(String name) { return method_11844(name, d -> true); } // of

    public static class_2753 method_11844(String name, Predicate<class_2350> filter) { // of
        return method_11843(name, Arrays.stream(class_2350.values()).filter(filter).collect(Collectors.toList()));
    }

    public static class_2753 method_11845(String name, class_2350... values) { return method_11843(name, Arrays.asList(values)); } // of

    public static class_2753 method_11843(String name, Collection<class_2350> values) { return new class_2753(name, values); } // of
}
