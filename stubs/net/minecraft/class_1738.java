// Stand-in for Minecraft's ArmorItem (intermediary class_1738), for running the mod here.
package net.minecraft;

/** A piece of armor of a material, worn in the slot of its type. */
public class class_1738 extends class_1792 { // item/ArmorItem
    private final class_6880<class_1741> material;
    private final class_1738.class_8051 type;

    public class_1738(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    public class_1304 method_7685() { // getSlotType
        return type.method_48399();
    }

    @Override
    public int method_7837() { // getEnchantability
        return material.comp_349().comp_2299();
    }

    /** The armor piece kinds, with their slot and base durability. */
    public enum class_8051 { // item/ArmorItem$Type
        field_41934(class_1304.field_6169, 11), // HELMET
        field_41935(class_1304.field_6174, 16), // CHESTPLATE
        field_41936(class_1304.field_6172, 15), // LEGGINGS
        field_41937(class_1304.field_6166, 13), // BOOTS
        field_48838(class_1304.field_48824, 11); // BODY

        private final class_1304 equipmentSlot;
        private final int baseMaxDamage;

        class_8051(class_1304 equipmentSlot, int baseMaxDamage) {
            this.equipmentSlot = equipmentSlot;
            this.baseMaxDamage = baseMaxDamage;
        }

        public class_1304 method_48399() { // getEquipmentSlot
            return equipmentSlot;
        }

        public int method_56690(int multiplier) { // getMaxDamage
            return baseMaxDamage * multiplier;
        }
    }
}
