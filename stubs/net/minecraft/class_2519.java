// Stand-in for Minecraft's NbtString (intermediary class_2519), for running the mod here.
package net.minecraft;

/** An NBT string. */
public class class_2519 implements class_2520 { // nbt/NbtString
    private final String value;

    public class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) { // of
        return new class_2519(value);
    }

    @Override
    public class_2520 method_10707() {
        return this;
    }

    @Override
    public byte method_10711() {
        return field_33258;
    }

    @Override
    public String method_10714() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2519 other && value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Wraps the value in double quotes without escaping, unlike Minecraft, which escapes
        // quotes and backslashes inside it.
        return '"' + value + '"';
    }
}
