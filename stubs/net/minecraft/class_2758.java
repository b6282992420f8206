// Stand-in for Minecraft's IntProperty (intermediary class_2758), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** An integer property over min..max inclusive. */
public class class_2758 extends class_2769<Integer> { // state/property/IntProperty
    private final List<Integer> values;

    protected class_2758(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        List<Integer> all = new ArrayList<>();
        for (int i = min; i <= max; i++) all.add(i);
        this.values = Collections.unmodifiableList(all);
    }

    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); } // of

    @Override public Collection<Integer> method_11898() { return values; }
    @Override public String method_11901(Integer value) { return value.toString(); }
}
