// Stand-in for Minecraft's BlockRotation (intermediary class_2470), for running the mod here.
package net.minecraft;

/** A rotation about the vertical axis in quarter turns. */
public enum class_2470 { // util/BlockRotation
    field_11467, // NONE
    field_11463, // CLOCKWISE_90
    field_11464, // CLOCKWISE_180
    field_11465; // COUNTERCLOCKWISE_90

    /** Rotates a horizontal direction; up and down stay. */
    public class_2350 method_10503(class_2350 direction) { // rotate
        if (direction.method_10166() == class_2350.class_2351.field_11052) return direction;
        return switch (this) {
            case field_11463 -> direction.method_10170();
            case field_11464 -> direction.method_10153();
            case field_11465 -> direction.method_10160();
            default -> direction;
        };
    }
}
