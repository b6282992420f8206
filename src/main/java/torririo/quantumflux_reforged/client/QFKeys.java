package torririo.quantumflux_reforged.client;

import net.minecraft.class_304;

import org.lwjgl.glfw.GLFW;

/** The mod's key bindings. */
public final class QFKeys {

    /** Held to show the staff's module wheel; releasing it confirms the choice. Default: R. */
    public static final class_304 STAFF_WHEEL = new class_304("key.quantumflux_reforged.staff_wheel",
            GLFW.GLFW_KEY_R, "key.categories.quantumflux_reforged");

    private QFKeys() {}
}
