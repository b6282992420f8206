// Stand-in for Minecraft's AttributeModifierSlot (intermediary class_9274), for running the mod here.
package net.minecraft;

import java.util.function.Predicate;

/** The equipment slots in which an item's attribute modifier applies. */
public enum class_9274 { // component/type/AttributeModifierSlot
    field_49216(slot -> true), // ANY
    field_49217(slot -> slot == class_1304.field_6173), // MAINHAND
    field_49218(slot -> slot == class_1304.field_6171), // OFFHAND
    field_49219(slot -> slot == class_1304.field_6173 || slot == class_1304.field_6171), // HAND
    field_49220(slot -> slot == class_1304.field_6166), // FEET
    field_49221(slot -> slot == class_1304.field_6172), // LEGS
    field_49222(slot -> slot == class_1304.field_6174), // CHEST
    field_49223(slot -> slot == class_1304.field_6169), // HEAD
    field_49224(slot -> slot == class_1304.field_6166 || slot == class_1304.field_6172 // ARMOR
            || slot == class_1304.field_6174 || slot == class_1304.field_6169);

    private final Predicate<class_1304> slotPredicate;

    class_9274(Predicate<class_1304> slotPredicate) {
        this.slotPredicate = slotPredicate;
    }


}
