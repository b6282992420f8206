// Stand-in for Minecraft's EntityAttributeModifier (intermediary class_1322), for running the mod here.
package net.minecraft;

/** A change to an attribute's value, known by its id. */
public record class_1322(class_2960 comp_2447, double comp_2449, class_1322.class_1323 comp_2450) { // entity/attribute/EntityAttributeModifier (id, value, operation)

    /** How a modifier's value is applied, in this order. */
    public enum class_1323 { // entity/attribute/EntityAttributeModifier$Operation
        field_6328, // ADD_VALUE: added to the base
        field_6330, // ADD_MULTIPLIED_BASE: adds value times the summed base
        field_6331 // ADD_MULTIPLIED_TOTAL: multiplies the result by 1 + value
    }
}
