// Stand-in for Minecraft's MinecraftClient (intermediary class_310), for running the mod here.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** The one client: its world, player, options, window and open screen. The host (or a test) ticks it. */
public class class_310 { // client/MinecraftClient
    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_312 field_1729 = new class_312(); // mouse
    private final class_1041 window = new class_1041();

    private class_310() {
    }

    public static class_310 method_1551() { // getInstance
        return INSTANCE;
    }

    public class_1041 method_22683() { // getWindow
        return window;
    }

    /** Opens the screen (initialised at the window's scaled size), or closes the open one with null. */
    public void method_1507(class_437 screen) { // setScreen
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** One client tick: the open screen ticks, then the player, then END_CLIENT_TICK fires. */
    public void method_1574() { // tick
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        if (field_1724 != null) {
            field_1724.method_5773();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
