// Stand-in for Minecraft's FluidState (intermediary class_3610), for running the mod here.
package net.minecraft;

/** The fluid at a position. */
public class class_3610 { // fluid/FluidState
    /** The state of the empty fluid, which every block here has. */
    public static final class_3610 EMPTY = class_3611.EMPTY.method_15785();

    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public boolean method_15769() { return fluid.method_15794(); } // isEmpty
    public boolean method_15767(class_6862<class_3611> tag) { return fluid.method_15791(tag); } // isIn

    /** Height of the fluid surface in the block; 0 for no fluid. */
    public float method_15763(class_1922 world, class_2338 pos) { return method_15769() ? 0.0f : 8.0f / 9.0f; } // getHeight
}
