// Stand-in for Minecraft's BlockMirror (intermediary class_2415), for running the mod here.
package net.minecraft;

/** A mirror across a vertical plane. */
public enum class_2415 { // util/BlockMirror
    field_11302, // NONE
    field_11300, // LEFT_RIGHT (flips north and south)
    field_11301; // FRONT_BACK (flips east and west)

    /** The rotation that has the same effect on the given facing as this mirror. */
    public class_2470 method_10345(class_2350 direction) { // getRotation
        class_2350.class_2351 axis = direction.method_10166();
        return (this == field_11300 && axis == class_2350.class_2351.field_11051)
                || (this == field_11301 && axis == class_2350.class_2351.field_11048) ? class_2470.field_11464 : class_2470.field_11467;
    }
}
