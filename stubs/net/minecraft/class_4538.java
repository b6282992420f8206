// Stand-in for Minecraft's WorldView (intermediary class_4538), for running the mod here.
package net.minecraft;

/** Read access to a world: blocks, collisions and registries. */
public interface class_4538 extends class_1920, class_1941 { // world/WorldView
    class_5455 method_30349(); // getRegistryManager
}
