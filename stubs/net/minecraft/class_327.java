// Stand-in for Minecraft's TextRenderer (intermediary class_327), for running the mod here.
package net.minecraft;

/** Measures text; this stand-in's font is monospaced, 6 pixels a character and 9 high. */
public class class_327 { // client/font/TextRenderer
    public int method_1727(String text) { // getWidth
        return text.length() * 6;
    }
}
