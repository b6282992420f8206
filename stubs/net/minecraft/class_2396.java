// Stand-in for Minecraft's ParticleType (intermediary class_2396), for running the mod here.
package net.minecraft;

/** A kind of particle. */
public abstract class class_2396<T extends class_2394> { // particle/ParticleType
    protected class_2396(boolean alwaysShow) {
    }
}
