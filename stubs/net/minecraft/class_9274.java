// Stand-in for Minecraft's AttributeModifierSlot (intermediary class_9274), for running the mod here.
package net.minecraft;

/** The equipment slots in which an item's attribute modifier applies. */
public enum class_9274 { // component/type/AttributeModifierSlot
    field_49216, // ANY
    field_49217, // MAINHAND
    field_49218, // OFFHAND
    field_49219, // HAND
    field_49220, // FEET
    field_49221, // LEGS
    field_49222, // CHEST
    field_49223, // HEAD
    field_49224; // ARMOR
}
