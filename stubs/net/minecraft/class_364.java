// Stand-in for Minecraft's Element (intermediary class_364), for running the mod here.
package net.minecraft;

/** Something on screen that takes input; by default it handles nothing. */
public interface class_364 { // client/gui/Element
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { // mouseScrolled
        return false;
    }
}
