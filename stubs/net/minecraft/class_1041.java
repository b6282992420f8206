// Stand-in for Minecraft's Window (intermediary class_1041), for running the mod here.
package net.minecraft;

/** The game window's size; there is no GLFW window here, so the handle is only an opaque id. */
public class class_1041 { // client/util/Window
    private final long handle = 1L;
    private final int width = 854;
    private final int height = 480;
    private final double scaleFactor = 2;

    public long method_4490() { // getHandle
        return handle;
    }

    public int method_4480() { // getWidth
        return width;
    }

    public int method_4507() { // getHeight
        return height;
    }

    public int method_4486() { // getScaledWidth
        return (int) Math.ceil(width / scaleFactor);
    }

    public int method_4502() { // getScaledHeight
        return (int) Math.ceil(height / scaleFactor);
    }
}
