// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498), for running the mod here.
package net.minecraft;

/** The sounds of a block; sounds are not played here, so a group is only a name to pass around. */
public class class_2498 { // sound/BlockSoundGroup
    public static final class_2498 field_11544 = new class_2498(); // STONE
    public static final class_2498 field_11533 = new class_2498(); // METAL

    private class_2498() {
    }
}
