// Stand-in for Minecraft's ShapeContext (intermediary class_3726), for running the mod here.
package net.minecraft;

/** Who a shape is asked for; the stand-in only knows "nobody in particular" and an entity. */
public interface class_3726 { // util/shape/ShapeContext
    class_3726 ABSENT = new class_3726() { };

    static class_3726 method_16194() { return ABSENT; } // absent

    static class_3726 method_16195(class_1297 entity) { return ABSENT; } // of
}
