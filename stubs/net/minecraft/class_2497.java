// Stand-in for Minecraft's NbtInt (intermediary class_2497), for running the mod here.
package net.minecraft;

/** An NBT int. */
public class class_2497 extends class_2514 { // nbt/NbtInt
    private final int value;

    public class_2497(int value) {
        this.value = value;
    }

    public static class_2497 method_23247(int value) { // of
        return new class_2497(value);
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 3;
    }
}
