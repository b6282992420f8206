// Stand-in for Minecraft's NbtFloat (intermediary class_2494), for running the mod here.
package net.minecraft;

/** An NBT float. */
public class class_2494 extends class_2514 { // nbt/NbtFloat
    private final float value;

    public class_2494(float value) {
        this.value = value;
    }

    public static class_2494 method_23244(float value) { // of
        return new class_2494(value);
    }

    @Override
    public Number method_10702() {
        return value;
    }

    @Override
    public byte method_10711() {
        return 5;
    }
}
