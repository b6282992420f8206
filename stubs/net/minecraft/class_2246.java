// Stand-in for Minecraft's Blocks (intermediary class_2246), for running the mod here.
package net.minecraft;

/** The vanilla blocks the mod names, registered in the block registry. */
public class class_2246 { // block/Blocks
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_51371().method_9634().method_26250()); // AIR
    public static final class_2248 field_27879 = register("powder_snow", class_4970.class_2251.method_9637().method_31710(class_3620.field_16022).method_9632(0.25f).method_22488()); // POWDER_SNOW

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10226(class_7923.field_41175, id, new class_2248(settings));
    }
}
