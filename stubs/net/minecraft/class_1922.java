// Stand-in for Minecraft's BlockView (intermediary class_1922), for running the mod here.
package net.minecraft;

/** Read access to blocks, block entities and fluids by position. */
public interface class_1922 { // world/BlockView
    class_2586 method_8321(class_2338 pos); // getBlockEntity

    class_2680 method_8320(class_2338 pos); // getBlockState

    class_3610 method_8316(class_2338 pos); // getFluidState

}
