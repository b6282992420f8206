// Stand-in for Minecraft's SoundEvent (intermediary class_3414), for running the mod here.
package net.minecraft;

/** A sound, by id. */
public record class_3414(class_2960 comp_3319) { // sound/SoundEvent
    public static class_3414 method_47908(class_2960 id) { // of
        return new class_3414(id);
    }
}
