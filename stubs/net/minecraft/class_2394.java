// Stand-in for Minecraft's ParticleEffect (intermediary class_2394), for running the mod here.
package net.minecraft;

/** A particle to spawn. */
public interface class_2394 { // particle/ParticleEffect
}
