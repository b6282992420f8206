// Stand-in for Minecraft's BlockWithEntity (intermediary class_2237), for running the mod here.
package net.minecraft;

/** A block that has a block entity. */
public abstract class class_2237 extends class_2248 implements class_2343 { // block/BlockWithEntity
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract com.mojang.serialization.MapCodec<? extends class_2237> method_53969(); // getCodec

    /** Block entities are drawn by their renderers, so the block itself renders nothing. */
    @Override
    protected class_2464 method_9604(class_2680 state) { // getRenderType
        return class_2464.field_11455;
    }
}
