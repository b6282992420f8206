// Stand-in for Minecraft's HitResult (intermediary class_239), for running the mod here.
package net.minecraft;

/** What a ray hit, and where. */
public abstract class class_239 { // util/hit/HitResult
    protected final class_243 field_1329; // pos

    protected class_239(class_243 pos) {
        this.field_1329 = pos;
    }

    public abstract class_239.class_240 method_17783(); // getType

    public class_243 method_17784() { return field_1329; } // getPos

    /** The kind of thing hit. */
    public enum class_240 { // util/hit/HitResult$Type
        field_1333, // MISS
        field_1332 // BLOCK
    }
}
