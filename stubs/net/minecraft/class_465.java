// Stand-in for Minecraft's HandledScreen (intermediary class_465), for running the mod here.
package net.minecraft;

/** The screen of a menu: a background centred on screen, then the foreground (labels) over it. */
public abstract class class_465<T extends class_1703> extends class_437 { // client/gui/screen/ingame/HandledScreen
    public int field_2792 = 176; // backgroundWidth
    public int field_2779 = 166; // backgroundHeight
    /** Protected in Minecraft; public as the mod's access widener makes it. */
    public int field_2776; // x
    /** Protected in Minecraft; public as the mod's access widener makes it. */
    public int field_2800; // y
    public final T field_2797; // handler

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() { // getScreenHandler
        return field_2797;
    }

    @Override
    protected void method_25426() { // init
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        method_2389(context, delta, mouseX, mouseY);
        method_2388(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY); // drawBackground

    protected void method_2388(class_332 context, int mouseX, int mouseY) { // drawForeground
        context.method_51439(field_22793, field_22785, 8, 6, 0x404040, false);
    }

    /** The tooltip of the stack in the slot under the point (x, y), unless the cursor carries a stack. */
    protected void method_2380(class_332 context, int x, int y) { // drawMouseoverTooltip
        if (!field_2797.method_34255().method_7960()) return;
        for (class_1735 slot : field_2797.field_7761) {
            int left = field_2776 + slot.field_7873, top = field_2800 + slot.field_7872;
            if (slot.method_7682() && slot.method_7681() && x >= left - 1 && x < left + 17 && y >= top - 1 && y < top + 17) {
                context.method_51437(field_22793, method_25408(field_22787, slot.method_7677()), slot.method_7677().method_32347(), x, y);
            }
        }
    }
}
