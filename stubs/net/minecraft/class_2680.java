// Stand-in for Minecraft's BlockState (intermediary class_2680), for running the mod here.
package net.minecraft;

/** A block together with values for its properties. */
public class class_2680 extends class_4970.class_4971 { // block/BlockState
    public class_2680(class_2248 block, class_2688.Layout<class_2680> layout, int index) {
        super(block, layout, index);
    }

    @Override
    protected class_2680 method_26233() { return this; } // asBlockState
}
