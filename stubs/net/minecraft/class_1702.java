// Stand-in for Minecraft's HungerManager (intermediary class_1702), for running the mod here.
package net.minecraft;

/** A player's food level (0..20). */
public class class_1702 { // entity/player/HungerManager
    private int foodLevel = 20;

    public int method_7586() { return foodLevel; } // getFoodLevel
}
