// Stand-in for Minecraft's NbtDouble (intermediary class_2489), for running the mod here.
package net.minecraft;

/** An NBT double. */
public class class_2489 extends class_2514 { // nbt/NbtDouble
    private final double value;

    public class_2489(double value) {
        this.value = value;
    }

    public static class_2489 method_23241(double value) { // of
        return new class_2489(value);
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 6;
    }
}
