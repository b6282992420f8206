/*
 * A plain block base with no behavior of its own. Its codec rebuilds the block from properties
 * through the constructor, and method_53969 returns that codec.
 */
package torririo.quantumflux_reforged.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class QuantumBlock extends class_2248 {
    public static final MapCodec<QuantumBlock> CODEC = method_54094(QuantumBlock::new);

    @Override
    protected MapCodec<? extends QuantumBlock> method_53969() {
        return CODEC;
    }

    public QuantumBlock(class_4970.class_2251 properties) {
        super(properties);
    }
}
