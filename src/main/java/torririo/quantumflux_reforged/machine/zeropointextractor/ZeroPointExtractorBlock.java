/*
 * Defines a block whose state carries a boolean ACTIVE flag that starts false, attaches a
 * ZeroPointExtractorBlockEntity at each position, and forwards ticking to that entity's static
 * serverTick. The ACTIVE flag is the only thing method_9496 reads: while it is false the block
 * shows no random particles or sounds. The flag must be registered in method_9515 so that the
 * constructor's default state can carry it.
 */
package torririo.quantumflux_reforged.machine.zeropointextractor;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

public class ZeroPointExtractorBlock extends QuantumEntityBlock {
    /**
     * Read in method_9496 to decide whether particles and sounds appear; the constructor sets it
     * false in the default state.
     */
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public static final MapCodec<ZeroPointExtractorBlock> CODEC = method_54094(ZeroPointExtractorBlock::new);
    @Override
    protected MapCodec<ZeroPointExtractorBlock> method_53969() {
        return CODEC;
    }

    public ZeroPointExtractorBlock(class_4970.class_2251 properties) {
        super(properties);
        // New blocks therefore start inactive, so no effects show until the state is changed to
        // ACTIVE true.
        method_9590(this.method_9564().method_11657(ACTIVE, false));
    }

    public ZeroPointExtractorBlock() {
        // Builds fixed properties for the no-argument form; the method_9631 lambda returns 5 for
        // every state, including both values of ACTIVE.
        this(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(1.0F, 5.0F)
                .method_9626(class_2498.field_11533)
                .method_9631(state -> 5)
                .method_29292());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The parent's properties are added first, then ACTIVE is added alongside them rather than
        // replacing them.
        super.method_9515(builder);
        builder.method_11667(ACTIVE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ZeroPointExtractorBlockEntity(pos, state);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Inactive blocks return before any random draws, so they spawn nothing and play nothing.
        if (!state.method_11654(ACTIVE)) return;

        // Each random factor is scaled and offset; for example, a factor of 0.5 gives x = block x
        // + 0.5 and y = block y + 1.1, so points land in the middle 0.6 of the block and just
        // above its top.
        double x = pos.method_10263() + 0.2 + random.method_43058() * 0.6;
        double y = pos.method_10264() + 1.0 + random.method_43058() * 0.2;
        double z = pos.method_10260() + 0.2 + random.method_43058() * 0.6;
        level.method_8406(class_2398.field_11214, x, y, z, 0, 0.05, 0);

        // The sound plays only when the draw with bound 100 returns 0, so it is far rarer than the
        // particle; the pitch is 0.8 plus up to 0.4 of a random factor, and a factor of 0.5 gives
        // 1.0.
        if (random.method_43048(100) == 0) {
            level.method_8486(
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    class_3417.field_14802,
                    class_3419.field_15245,
                    0.5f, 0.8f + random.method_43057() * 0.4f,
                    false
            );
        }
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state,
                                                              class_2591<T> type) {
        // Passes the requested type together with the registered extractor type to
        // createTickerHelper, and the lambda forwards all four arguments unchanged to serverTick.
        return createTickerHelper(type, QuantumBlocks.ZERO_POINT_EXTRACTOR.getBlockEntityType(),
                (world, pos, blockState, blockEntity) ->
                        ZeroPointExtractorBlockEntity.serverTick(world, pos, blockState, blockEntity));
    }
}
