// Stand-in for Minecraft's ArrayPropertyDelegate (intermediary class_3919), for running the mod here.
package net.minecraft;

/** Property values held in an array (the client side of synced menu values). */
public class class_3919 implements class_3913 { // screen/ArrayPropertyDelegate
    private final int[] field_17345; // data

    public class_3919(int size) {
        this.field_17345 = new int[size];
    }

    @Override
    public int method_17390(int index) { return field_17345[index]; } // get

    @Override
    public void method_17391(int index, int value) { field_17345[index] = value; } // set

    @Override
    public int method_17389() { return field_17345.length; } // size
}
