// Stand-in for Minecraft's Drawable (intermediary class_4068), for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_4068 { // client/gui/Drawable
    void method_25394(class_332 context, int mouseX, int mouseY, float delta); // render
}
