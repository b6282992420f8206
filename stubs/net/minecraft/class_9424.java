// Stand-in for Minecraft's ToolComponent (intermediary class_9424), for running the mod here.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** Mining rules of a tool: per block set a speed and whether drops are correct. */
public record class_9424(List<class_9424.class_9425> comp_2499, float comp_2500, int comp_2501) { // component/type/ToolComponent
    /** The speed of the first rule with a speed that covers the block, else the default. */
    public float method_58425(class_2680 state) { // getSpeed
        for (class_9425 rule : comp_2499) {
            if (rule.comp_2502().method_40241(class_7923.field_41175.method_47983(state.method_26204())) && rule.comp_2503().isPresent()) {
                return rule.comp_2503().get();
            }
        }
        return comp_2500;
    }

    /** Whether the first rule with a drop setting that covers the block allows drops. */
    public boolean method_58426(class_2680 state) { // isCorrectForDrops
        for (class_9425 rule : comp_2499) {
            if (rule.comp_2502().method_40241(class_7923.field_41175.method_47983(state.method_26204())) && rule.comp_2504().isPresent()) {
                return rule.comp_2504().get();
            }
        }
        return false;
    }

    /** A set of blocks with an optional speed and an optional drop setting. */
    public record class_9425(class_6885<class_2248> comp_2502, Optional<Float> comp_2503, Optional<Boolean> comp_2504) { // component/type/ToolComponent$Rule
    }
}
