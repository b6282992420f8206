// Stand-in for Minecraft's DrawContext (intermediary class_332), for running the mod here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws GUI elements; this stand-in counts the draw calls and keeps the texts drawn. */
public class class_332 { // client/gui/DrawContext
    /** Draw calls so far (fills, textures, items, texts, tooltips). */
    public int drawCalls;
    /** Every text drawn, tooltip lines included, in order. */
    public final List<class_2561> texts = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) { // fill
        drawCalls++;
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) { // drawTexture
        drawCalls++;
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { // drawCenteredTextWithShadow
        drawCalls++;
        texts.add(text);
    }

    public void method_51427(class_1799 stack, int x, int y) { // drawItem
        drawCalls++;
    }

    public void method_51437(class_327 textRenderer, List<class_2561> text, java.util.Optional<?> data, int x, int y) { // drawTooltip
        drawCalls++;
        texts.addAll(text);
    }

    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) { // drawTooltip
        drawCalls++;
        texts.add(text);
    }

    /** Returns the x just past the text. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) { // drawText
        drawCalls++;
        texts.add(text);
        return x + textRenderer.method_1727(text.getString());
    }
}
