// Stand-in for Minecraft's RecipeInput (intermediary class_9695), for running the mod here.
package net.minecraft;

/** The stacks a recipe is matched against. */
public interface class_9695 { // recipe/input/RecipeInput
    class_1799 method_59984(int slot); // getStackInSlot

    int method_59983(); // getSize
}
