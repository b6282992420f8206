// Stand-in for Minecraft's WorldView (intermediary class_4538), for running the mod here.
package net.minecraft;

/** Read access to a world: blocks and collisions. */
public interface class_4538 extends class_1920, class_1941 { // world/WorldView
}
