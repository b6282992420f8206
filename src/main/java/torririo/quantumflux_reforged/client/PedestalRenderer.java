package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.machine.pedestal.PedestalBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

import org.joml.Quaternionf;

/** Draws the item a pedestal holds, floating above it and slowly turning. */
public class PedestalRenderer implements class_827<PedestalBlockEntity> {

    private final class_918 itemRenderer;

    public PedestalRenderer(class_5614.class_5615 context) {
        this.itemRenderer = context.method_43335();
    }

    @Override
    public void method_3569(PedestalBlockEntity pedestal, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = pedestal.getItem();
        if (stack.method_7960()) return;
        // In ticks; without a world the item stands still.
        float time = pedestal.method_10997() == null ? 0f : pedestal.method_10997().method_8510() + tickDelta;
        matrices.method_22903();
        // Bobs 0.05 up and down around 1.15 above the block's base, one turn every 180 ticks.
        matrices.method_22904(0.5, 1.15 + 0.05 * Math.sin(time / 10.0), 0.5);
        matrices.method_22907(new Quaternionf().rotationY((float) Math.toRadians(time * 2f)));
        matrices.method_22905(0.5f, 0.5f, 0.5f);
        itemRenderer.method_23178(stack, class_811.field_4319, light, overlay, matrices, vertexConsumers,
                pedestal.method_10997(), (int) pedestal.method_11016().method_10063());
        matrices.method_22909();
    }
}
