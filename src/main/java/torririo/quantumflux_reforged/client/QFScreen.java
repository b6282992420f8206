package torririo.quantumflux_reforged.client;

import torririo.quantumflux_reforged.energy.flux.NetworkKey;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * What the mod's plain screens share: a grey panel of the given size with a darker square behind
 * each slot, the hovered slot's tooltip, and the colour channel line.
 */
public abstract class QFScreen<T extends class_1703> extends class_465<T> {

    protected QFScreen(T menu, class_1661 playerInventory, class_2561 title, int width, int height) {
        super(menu, playerInventory, title);
        this.field_2792 = width;
        this.field_2779 = height;
    }

    /** The grey panel, with a darker square behind each slot. */
    @Override
    protected void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        int x = this.field_2776, y = this.field_2800;
        g.method_25294(x, y, x + this.field_2792, y + this.field_2779, 0xFFC6C6C6);
        for (class_1735 slot : this.field_2797.field_7761) {
            g.method_25294(x + slot.field_7873 - 1, y + slot.field_7872 - 1,
                    x + slot.field_7873 + 17, y + slot.field_7872 + 17, 0xFF8B8B8B);
        }
    }

    /** The screen, then the tooltip of the hovered slot's stack, which the base screen does not draw. */
    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25394(g, mouseX, mouseY, partialTick);
        method_2380(g, mouseX, mouseY);
    }

    /** The channel line at {@code y}; an uncoloured network (-1) has no channel. */
    protected void drawChannel(class_332 g, int colorId, int y) {
        class_2561 channel = colorId < 0 ? class_2561.method_43471("gui.quantumflux_reforged.wireless.no_channel")
                : NetworkKey.displayName(colorId);
        g.method_51439(this.field_22793, class_2561.method_43469("gui.quantumflux_reforged.wireless.channel", channel),
                6, y, 0x404040, false);
    }
}
