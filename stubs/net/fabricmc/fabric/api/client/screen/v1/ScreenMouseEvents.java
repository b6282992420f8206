// Stand-in for Fabric API's ScreenMouseEvents, for running the mod here.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/** Per-screen mouse events; a click reaches the screen only if every allowMouseClick listener allows it. */
public final class ScreenMouseEvents {
    private static final Map<class_437, Event<AllowMouseClick>> ALLOW_MOUSE_CLICK = new WeakHashMap<>();

    private ScreenMouseEvents() {
    }

    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return ALLOW_MOUSE_CLICK.computeIfAbsent(screen, s -> Event.create(listeners -> (target, mouseX, mouseY, button) -> {
            for (AllowMouseClick listener : listeners) {
                if (!listener.allowMouseClick(target, mouseX, mouseY, button)) {
                    return false;
                }
            }
            return true;
        }));
    }

    @FunctionalInterface
    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button);
    }
}
