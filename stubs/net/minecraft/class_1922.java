// Stand-in for Minecraft's BlockView (intermediary class_1922), for running the mod here.
package net.minecraft;

/** Read access to blocks and block entities by position. */
public interface class_1922 { // world/BlockView
    class_2586 method_8321(class_2338 pos); // getBlockEntity

    class_2680 method_8320(class_2338 pos); // getBlockState
}
