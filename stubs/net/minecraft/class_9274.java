// Stand-in for Minecraft's AttributeModifierSlot (intermediary class_9274), for running the mod here.
package net.minecraft;

/** The equipment slots in which an item's attribute modifier applies. */
public enum class_9274 { // component/type/AttributeModifierSlot
    field_49217; // MAINHAND
}
