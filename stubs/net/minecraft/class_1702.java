// Stand-in for Minecraft's HungerManager (intermediary class_1702), for running the mod here.
package net.minecraft;

/** A player's food level (0..20) and saturation (never above the food level). */
public class class_1702 { // entity/player/HungerManager
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    public int method_7586() { return foodLevel; } // getFoodLevel
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; } // setFoodLevel

    /** Adds nutrition and saturation, capped as above. */
    private void method_59684(int nutrition, float saturation) { // addInternal
        this.foodLevel = Math.max(0, Math.min(nutrition + foodLevel, 20));
        this.saturationLevel = Math.max(0f, Math.min(saturation + saturationLevel, foodLevel));
    }

    public void method_7579(class_4174 food) { // eat
        method_59684(food.comp_2491(), food.comp_2492());
    }
}
