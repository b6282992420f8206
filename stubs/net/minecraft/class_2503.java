// Stand-in for Minecraft's NbtLong (intermediary class_2503), for running the mod here.
package net.minecraft;

/** An NBT long. */
public class class_2503 extends class_2514 { // nbt/NbtLong
    private final long value;

    public class_2503(long value) {
        this.value = value;
    }

    public static class_2503 method_23251(long value) { // of
        return new class_2503(value);
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 4;
    }
}
