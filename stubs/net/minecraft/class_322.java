// Stand-in for Minecraft's BlockColorProvider (intermediary class_322), for running the mod here.
package net.minecraft;

import javax.annotation.Nullable;

@FunctionalInterface
public interface class_322 { // client/color/block/BlockColorProvider
    int getColor(class_2680 state, @Nullable class_1920 world, @Nullable class_2338 pos, int tintIndex);
}
