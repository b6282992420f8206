// Stand-in for Minecraft's ParticleTypes (intermediary class_2398), for running the mod here.
package net.minecraft;

/** The vanilla particles the mod spawns. */
public final class class_2398 { // particle/ParticleTypes
    public static final class_2400 field_11214 = new class_2400(false); // PORTAL

    private class_2398() {
    }
}
