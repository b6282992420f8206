// Stand-in for Minecraft's BlockRenderView (intermediary class_1920), for running the mod here.
package net.minecraft;

/** A block view for rendering (block colour providers receive one). */
public interface class_1920 extends class_1922 { // world/BlockRenderView
}
