// Stand-in for Minecraft's ActionResult (intermediary class_1269), for running the mod here.
package net.minecraft;

/** The outcome of an interaction; the six results QuantumEntityBlock.toItemResult maps. */
public enum class_1269 { // util/ActionResult
    field_5812,  // SUCCESS
    field_51370, // SUCCESS_NO_ITEM_USED
    field_21466, // CONSUME
    field_33562, // CONSUME_PARTIAL
    field_5811,  // PASS
    field_5814;  // FAIL

    public boolean method_23665() { // isAccepted
        return this == field_5812 || this == field_51370 || this == field_21466 || this == field_33562;
    }


    /** SUCCESS when the hand swings (the client side), else CONSUME. */
    public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; } // success
}
