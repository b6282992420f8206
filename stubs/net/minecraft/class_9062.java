// Stand-in for Minecraft's ItemActionResult (intermediary class_9062), for running the mod here.
package net.minecraft;

/** The outcome of using an item on a block. */
public enum class_9062 { // util/ItemActionResult
    field_47728, // SUCCESS
    field_47729, // CONSUME
    field_47730, // CONSUME_PARTIAL
    field_47731, // PASS_TO_DEFAULT_BLOCK_INTERACTION
    field_47732, // SKIP_DEFAULT_BLOCK_INTERACTION
    field_47733; // FAIL

    public boolean method_55643() { return method_55645().method_23665(); } // isAccepted

    public class_1269 method_55645() { // toActionResult
        return switch (this) {
            case field_47728 -> class_1269.field_5812;
            case field_47729 -> class_1269.field_21466;
            case field_47730 -> class_1269.field_33562;
            case field_47731, field_47732 -> class_1269.field_5811;
            case field_47733 -> class_1269.field_5814;
        };
    }
}
