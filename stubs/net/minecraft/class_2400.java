// Stand-in for Minecraft's SimpleParticleType (intermediary class_2400), for running the mod here.
package net.minecraft;

/** A particle type without parameters; it is its own effect. */
public class class_2400 extends class_2396<class_2400> implements class_2394 { // particle/SimpleParticleType
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }
}
