// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779), for running the mod here.
package net.minecraft;

@FunctionalInterface
public interface class_9779 { // client/render/RenderTickCounter
    float method_60637(boolean ignoreFreeze); // getTickDelta
}
