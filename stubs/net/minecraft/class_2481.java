// Stand-in for Minecraft's NbtByte (intermediary class_2481), for running the mod here.
package net.minecraft;

/** An NBT byte. */
public class class_2481 extends class_2514 { // nbt/NbtByte
    private final byte value;

    public class_2481(byte value) {
        this.value = value;
    }

    public static class_2481 method_23233(byte value) { // of
        return new class_2481(value);
    }

    public static class_2481 method_23234(boolean value) { // of
        return new class_2481((byte) (value ? 1 : 0));
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 1;
    }
}
