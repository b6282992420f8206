// Stand-in for Minecraft's FoodComponent (intermediary class_4174), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** What eating an item gives: nutrition, saturation, effects, and what it turns into. */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494, // component/type/FoodComponent
                         Optional<class_1799> comp_2794, List<class_4174.class_9423> comp_2495) {
    /** An effect applied on eating, with its chance. */
    public record class_9423(class_1293 comp_2496, float comp_2497) { // component/type/FoodComponent$StatusEffectEntry
    }
}
