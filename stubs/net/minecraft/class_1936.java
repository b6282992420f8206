// Stand-in for Minecraft's WorldAccess (intermediary class_1936), for running the mod here.
package net.minecraft;

/** A world seen from block logic: reads, entity queries, and effects (which the stand-in does not show). */
public interface class_1936 extends class_4538, class_1924 { // world/WorldAccess
    /** Plays a world event (sound/particles) for players; nothing is shown here. */
    default void method_20290(int eventId, class_2338 pos, int data) { } // syncWorldEvent

    /** Adds a client particle; nothing is drawn here. */
    default void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { } // addParticle
}
