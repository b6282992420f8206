// Stand-in for Minecraft's HandledScreens (intermediary class_3929), for running the mod here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Which screen each menu type opens with. */
public class class_3929 { // client/gui/screen/ingame/HandledScreens
    private static final Map<class_3917<?>, class_3929.class_3930<?, ?>> field_17409 = new HashMap<>(); // PROVIDERS

    /** The screen factory registered for the type, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> class_3929.class_3930<T, ?> method_17540(class_3917<T> type) { // getProvider
        return (class_3929.class_3930<T, ?>) field_17409.get(type);
    }

    public static <M extends class_1703, U extends class_437> void method_17542(
            class_3917<? extends M> type, class_3929.class_3930<M, U> provider) { // register
        if (field_17409.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** Makes the screen of a menu. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> { // HandledScreens$Provider
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
