package torririo.quantumflux_reforged.client;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/** Slot lookups and item tooltips for screens that draw their own slot tooltips. */
public final class SlotTooltipHelper {

    private SlotTooltipHelper() {}

    /**
     * The enabled slot under the mouse, empty or not, or null. A slot covers its 16x16 item area
     * plus a one-pixel border, counted from the screen's left/top corner.
     */
    @Nullable
    public static class_1735 findHoveredSlot(class_1703 handler, int left, int top, int mouseX, int mouseY) {
        for (class_1735 slot : handler.field_7761) {
            int x = left + slot.field_7873;
            int y = top + slot.field_7872;
            if (slot.method_7682() && mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                return slot;
            }
        }
        return null;
    }

    /** The stack's normal tooltip (name first), as a list the caller may change. */
    public static List<class_2561> buildTooltip(class_1799 stack) {
        return new ArrayList<>(class_437.method_25408(class_310.method_1551(), stack));
    }
}
