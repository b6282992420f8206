// Stand-in for Minecraft's TypedActionResult (intermediary class_1271), for running the mod here.
package net.minecraft;

/** An ActionResult together with a value (usually the resulting stack). */
public class class_1271<T> { // util/TypedActionResult
    /** Nothing reads the result or value back here, so they are not kept. */
    public class_1271(class_1269 result, T value) {
    }

    public static <T> class_1271<T> method_22427(T data) { return new class_1271<>(class_1269.field_5812, data); } // success
    public static <T> class_1271<T> method_22428(T data) { return new class_1271<>(class_1269.field_21466, data); } // consume
    public static <T> class_1271<T> method_22430(T data) { return new class_1271<>(class_1269.field_5811, data); } // pass
    public static <T> class_1271<T> method_29237(T data, boolean swingHand) { return swingHand ? method_22427(data) : method_22428(data); } // success
}
