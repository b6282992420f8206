// Stand-in for Minecraft's StatusEffectCategory (intermediary class_4081), for running the mod here.
package net.minecraft;

/** Whether an effect helps, harms or neither. */
public enum class_4081 { // entity/effect/StatusEffectCategory
    field_18271, // BENEFICIAL
    field_18272 // HARMFUL
}
