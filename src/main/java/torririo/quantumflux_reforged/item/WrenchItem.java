package torririo.quantumflux_reforged.item;

import torririo.quantumflux_reforged.block.QuantumEntityBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/**
 * The mod's wrench. A plain use on a machine is handled by the block itself
 * (QuantumEntityBlock's wrench dispatch). This item only sees uses the block did not claim,
 * chiefly sneak-uses, which skip the block: those pick the machine up, other uses are handed to
 * the block's wrench handling.
 */
public class WrenchItem extends class_1792 {

    public WrenchItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        if (player == null || !(state.method_26204() instanceof QuantumEntityBlock block)) {
            return class_1269.field_5811;
        }
        if (player.method_5715()) {
            return block.wrenchInstantBreak(level, pos, state, player);
        }
        class_3965 hit = new class_3965(
                context.method_17698(), context.method_8038(), pos, context.method_17699());
        return block.wrenchAction(level, pos, state, player, hit);
    }
}
