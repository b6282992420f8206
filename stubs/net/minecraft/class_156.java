// Stand-in for Minecraft's Util (intermediary class_156), for running the mod here.
package net.minecraft;

import java.util.function.Consumer;

/** Small helpers. */
public final class class_156 { // util/Util
    private class_156() {
    }

    /** Runs the initializer on the object and gives the object. */
    public static <T> T method_654(T object, Consumer<? super T> initializer) { // make
        initializer.accept(object);
        return object;
    }
}
