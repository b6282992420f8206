// Stand-in for Minecraft's HorizontalFacingBlock (intermediary class_2383), for running the mod here.
package net.minecraft;

/** A block facing one of the four horizontal directions. */
public abstract class class_2383 extends class_2248 { // block/HorizontalFacingBlock
    public static final class_2753 field_11177 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039); // FACING

    protected class_2383(class_4970.class_2251 settings) {
        super(settings);
    }
}
