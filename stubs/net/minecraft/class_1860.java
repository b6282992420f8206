// Stand-in for Minecraft's Recipe (intermediary class_1860), for running the mod here.
package net.minecraft;

/** A recipe over an input of type T. */
public interface class_1860<T extends class_9695> { // recipe/Recipe
    boolean method_8115(T input, class_1937 world); // matches

    class_1799 method_8116(T input, class_7225.class_7874 lookup); // craft

    boolean method_8113(int width, int height); // fits

    class_1799 method_8110(class_7225.class_7874 lookup); // getResult

    class_1865<?> method_8119(); // getSerializer

    class_3956<?> method_17716(); // getType
}
