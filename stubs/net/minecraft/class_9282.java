// Stand-in for Minecraft's DyedColorComponent (intermediary class_9282), for running the mod here.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A dye colour (RGB) and whether the tooltip shows it. */
public record class_9282(int comp_2384, boolean comp_2385) { // component/type/DyedColorComponent
    public static final Codec<class_9282> field_49312 = RecordCodecBuilder.create(i -> i.group( // CODEC
            Codec.INT.fieldOf("rgb").forGetter(class_9282::comp_2384),
            Codec.BOOL.optionalFieldOf("show_in_tooltip", true).forGetter(class_9282::comp_2385)
    ).apply(i, class_9282::new));
}
