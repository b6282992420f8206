// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324), for running the mod here.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** One entity's value of an attribute: a base value plus modifiers keyed by id. */
public class class_1324 { // entity/attribute/EntityAttributeInstance
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> idToModifiers = new LinkedHashMap<>();
    private double baseValue;

    /** Nobody is told of changes here, so the update callback is not kept. */
    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.baseValue = type.comp_349().method_6169();
    }

    public void method_6192(double baseValue) { // setBaseValue
        this.baseValue = baseValue;
    }

    public class_1322 method_6199(class_2960 id) { return idToModifiers.get(id); } // getModifier

    /** Adds a modifier; an id already present is an error, as in the game. */
    public void method_26835(class_1322 modifier) { // addTemporaryModifier
        if (idToModifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public boolean method_6200(class_2960 id) { // removeModifier
        return idToModifiers.remove(id) != null;
    }

    /** Base plus ADD_VALUE, then ADD_MULTIPLIED_BASE of that sum, then each ADD_MULTIPLIED_TOTAL. */
    public double method_6194() { // getValue
        Collection<class_1322> all = idToModifiers.values();
        double base = baseValue;
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6328) base += m.comp_2449();
        double value = base;
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6330) value += base * m.comp_2449();
        for (class_1322 m : all) if (m.comp_2450() == class_1322.class_1323.field_6331) value *= 1.0 + m.comp_2449();
        return type.comp_349().method_6165(value);
    }
}
