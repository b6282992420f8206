// Stand-in for Minecraft's Codecs (intermediary class_5699), for running the mod here.
package net.minecraft;

import com.mojang.serialization.Codec;

/** Extra codecs. */
public final class class_5699 { // util/dynamic/Codecs
    public static final Codec<Integer> field_33442 = Codec.intRange(1, Integer.MAX_VALUE); // POSITIVE_INT

    private class_5699() {
    }
}
