// Stand-in for Minecraft's Fluid (intermediary class_3611), for running the mod here.
package net.minecraft;

import java.util.Set;

/** A fluid and the fluid tags it is in. The stand-in world only knows the empty fluid. */
public class class_3611 { // fluid/Fluid
    /** The empty fluid (Minecraft's Fluids.EMPTY). */
    public static final class_3611 EMPTY = new class_3611(Set.of());

    private final Set<class_6862<class_3611>> tags;
    private class_3610 defaultState;

    public class_3611(Set<class_6862<class_3611>> tags) {
        this.tags = tags;
    }

    /** Made on first use, so either of class_3610 and class_3611 may be initialized first. */
    public class_3610 method_15785() { // getDefaultState
        if (defaultState == null) defaultState = new class_3610(this);
        return defaultState;
    }
    public boolean method_15791(class_6862<class_3611> tag) { return tags.contains(tag); } // isIn
    public boolean method_15794() { return this == EMPTY; } // isEmpty
}
