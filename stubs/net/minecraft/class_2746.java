// Stand-in for Minecraft's BooleanProperty (intermediary class_2746), for running the mod here.
package net.minecraft;

import java.util.Collection;
import java.util.List;

/** A true/false property; its values are ordered true, false. */
public class class_2746 extends class_2769<Boolean> { // state/property/BooleanProperty
    private static final List<Boolean> VALUES = List.of(true, false);

    protected class_2746(String name) {
        super(name, Boolean.class);
    }

    public static class_2746 method_11825(String name) { return new class_2746(name); } // of

    @Override public Collection<Boolean> method_11898() { return VALUES; }
    @Override public String method_11901(Boolean value) { return value.toString(); }
}
