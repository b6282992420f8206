// Stand-in for Minecraft's Screen (intermediary class_437), for running the mod here.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

/** A screen. Opening it ({@link class_310#method_1507}) initialises it, firing Fabric's BEFORE_INIT first. */
public abstract class class_437 implements class_364, class_4068 { // client/gui/screen/Screen
    public final class_2561 field_22785; // title
    public class_310 field_22787; // client
    public int field_22789; // width
    public int field_22790; // height
    public class_327 field_22793; // textRenderer

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(class_310 client, int width, int height) { // init
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        ScreenEvents.BEFORE_INIT.invoker().beforeInit(client, this, width, height);
        method_25426();
    }

    protected void method_25426() { // init
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
    }

    public void method_25393() { // tick
    }

    public void method_25419() { // close
        field_22787.method_1507(null);
    }

    public boolean method_25421() { // shouldPause
        return true;
    }

    /** The stack's name, then what its item appends, as the game's item tooltip shows it. */
    public static java.util.List<class_2561> method_25408(class_310 client, class_1799 stack) { // getTooltipFromItem
        java.util.List<class_2561> lines = new java.util.ArrayList<>();
        lines.add(stack.method_7964());
        stack.method_7909().method_7851(stack, class_1792.class_9635.field_51353, lines, class_1836.field_41070);
        return lines;
    }

    /** Whether either shift key is held. */
    public static boolean method_25442() { // hasShiftDown
        long window = class_310.method_1551().method_22683().method_4490();
        return class_3675.method_15987(window, 340) || class_3675.method_15987(window, 344);
    }
}
