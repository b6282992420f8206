package torririo.quantumflux_reforged.block;

import javax.annotation.Nullable;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

/**
 * A machine block that is a small node attached to a face of a neighbouring block.
 *
 * <p>{@link #ATTACH_FACE} points from the node toward the block it is attached to: placing it
 * against a face stores the opposite of the clicked side. All six directions are allowed. The
 * outline is a 12x12 plate, 2 thick, flush with that side.
 */
public abstract class AttachedNodeBlock extends QuantumEntityBlock {
    /** Named apart from QuantumEntityBlock's "facing", which the state already holds. */
    public static final class_2753 ATTACH_FACE = class_2753.method_35305("attach_face");

    protected AttachedNodeBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(ATTACH_FACE, class_2350.field_11033));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(ATTACH_FACE);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = super.method_9605(context);
        // The clicked side faces away from the support block.
        return state == null ? null : state.method_11657(ATTACH_FACE, context.method_8038().method_10153());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(ATTACH_FACE)) {
            case field_11043 -> class_2248.method_9541(2, 2, 0, 14, 14, 2);     // north
            case field_11035 -> class_2248.method_9541(2, 2, 14, 14, 14, 16);   // south
            case field_11034 -> class_2248.method_9541(14, 2, 2, 16, 14, 14);   // east
            case field_11039 -> class_2248.method_9541(0, 2, 2, 2, 14, 14);     // west
            case field_11036 -> class_2248.method_9541(2, 14, 2, 14, 16, 14);   // up
            case field_11033 -> class_2248.method_9541(2, 0, 2, 14, 2, 14);     // down
        };
    }
}
