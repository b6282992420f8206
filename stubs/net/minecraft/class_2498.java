// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498), for running the mod here.
package net.minecraft;

/** The sounds of a block; the stand-in keeps volume and pitch (sounds are not played here). */
public class class_2498 { // sound/BlockSoundGroup
    public static final class_2498 field_11544 = new class_2498(1.0f, 1.0f); // STONE
    public static final class_2498 field_11533 = new class_2498(1.0f, 1.5f); // METAL

    public final float field_11540; // volume
    public final float field_11539; // pitch

    public class_2498(float volume, float pitch) {
        this.field_11540 = volume;
        this.field_11539 = pitch;
    }

}
