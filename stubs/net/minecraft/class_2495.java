// Stand-in for Minecraft's NbtIntArray (intermediary class_2495), for running the mod here.
package net.minecraft;

import java.util.Arrays;

/** An NBT int array (UUIDs are kept as four ints). */
public class class_2495 implements class_2520 { // nbt/NbtIntArray
    private final int[] value;

    public class_2495(int[] value) {
        this.value = value;
    }

    public int[] method_10588() { // getIntArray
        return value;
    }

    @Override
    public class_2520 method_10707() {
        return new class_2495(value.clone());
    }

    @Override
    public byte method_10711() {
        return field_33261;
    }

    @Override
    public String method_10714() {
        return Arrays.toString(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2495 other && Arrays.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(value);
    }

    @Override
    public String toString() {
        return method_10714();
    }
}
