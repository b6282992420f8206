// Stand-in for Minecraft's RenderLayer (intermediary class_1921), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A render layer, known by its name; one instance per name. */
public class class_1921 { // client/render/RenderLayer
    private static final Map<String, class_1921> LAYERS = new HashMap<>();

    private final String name;

    protected class_1921(String name) {
        this.name = name;
    }

    private static class_1921 named(String name) {
        return LAYERS.computeIfAbsent(name, class_1921::new);
    }

    public static class_1921 method_23581() { return named("cutout"); } // getCutout
    public static class_1921 method_23583() { return named("translucent"); } // getTranslucent
    public static class_1921 method_23593() { return named("lightning"); } // getLightning
    public static class_1921 method_23594() { return named("lines"); } // getLines

    @Override
    public String toString() {
        return name;
    }
}
