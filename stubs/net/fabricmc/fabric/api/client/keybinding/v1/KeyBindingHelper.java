// Stand-in for Fabric API's KeyBindingHelper, for running the mod here.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

/** Adds key bindings to the game's list. */
public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 existing : KEY_BINDINGS) {
            if (existing.method_1431().equals(keyBinding.method_1431())) {
                throw new IllegalArgumentException("Key binding " + keyBinding.method_1431() + " is already registered");
            }
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }
}
