// Stand-in for Minecraft's ArmorMaterial (intermediary class_1741), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** An armor material: protection per piece, enchantability, sound, repair item, texture layers. */
public record class_1741(Map<class_1738.class_8051, Integer> defense, int comp_2299, // item/ArmorMaterial
                         class_6880<class_3414> equipSound, Supplier<class_1856> repairIngredient,
                         List<class_1741.class_9196> layers, float toughness, float knockbackResistance) {

    /** One texture layer of the worn armor. */
    public static final class class_9196 { // item/ArmorMaterial$Layer
        /** Armor is not drawn here, so the texture id, suffix and dyeable flag are not kept. */
        public class_9196(class_2960 id, String suffix, boolean dyeable) {
        }

        public class_9196(class_2960 id) {
            this(id, "", false);
        }
    }
}
