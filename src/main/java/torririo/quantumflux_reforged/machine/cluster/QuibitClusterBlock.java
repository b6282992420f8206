package torririo.quantumflux_reforged.machine.cluster;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumBlocks;
import torririo.quantumflux_reforged.block.QuantumEntityBlock;
import torririo.quantumflux_reforged.machine.ConfigurableIOMachineBlockEntity;
import torririo.quantumflux_reforged.machine.FaceIOMode;
import torririo.quantumflux_reforged.machine.MachineTier;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Quibit Cluster block.
 *
 * <p>It has a six-face I/O system: using a wrench on any face other than the front
 * cycles that face to its next {@link FaceIOMode}.
 *
 * <p>The six {@code mode_{direction}} enum properties
 * ({@link ConfigurableIOMachineBlockEntity#FACE_PROPERTIES})
 * store each face's {@link FaceIOMode} in the block state.
 */
public class QuibitClusterBlock extends QuantumEntityBlock {

    public static final MapCodec<QuibitClusterBlock> CODEC = method_54094(QuibitClusterBlock::new);

    @Override
    protected MapCodec<QuibitClusterBlock> method_53969() {
        return CODEC;
    }

    // ── constructor / block state ─────────────────────────────────────────────

    public QuibitClusterBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state sets every face to INPUT_OUTPUT, matching the entity's default mode,
        // so a freshly placed block's indicators agree with its entity.
        class_2680 state = this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TIER, MachineTier.BASIC);
        // All six face properties are set, because method_9515 adds all six to this block's
        // states.
        for (class_2350 dir : class_2350.values()) {
            state = state.method_11657(ConfigurableIOMachineBlockEntity.FACE_PROPERTIES.get(dir),
                    FaceIOMode.INPUT_OUTPUT);
        }
        this.method_9590(state);
    }

    /** Convenience no-arg constructor with the default block properties. */
    public QuibitClusterBlock() {
        this(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16026)
                .method_9629(2.0F, 8.0F)
                .method_9626(class_2498.field_11533)
                .method_29292());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The face properties must be registered here. Without them, the constructor's default
        // state cannot hold them, and syncFaceModeToBlockState would skip every face.
        super.method_9515(builder);
        for (class_2350 dir : class_2350.values()) {
            builder.method_11667(ConfigurableIOMachineBlockEntity.FACE_PROPERTIES.get(dir));
        }
    }

    // ── block entity ──────────────────────────────────────────────────────────

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new QuibitClusterBlockEntity(pos, state);
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(
            class_1937 level, class_2680 state, class_2591<T> type) {
        // serverTick checks the entity's type, so entities of any other type are ignored.
        return createTickerHelper(type,
                QuantumBlocks.QUIBIT_CLUSTER.getBlockEntityType(),
                (lvl, pos, st, be) -> QuibitClusterBlockEntity.serverTick(lvl, pos, st, be));
    }

    // ── wrench I/O mode cycling ──────────────────────────────────────────────

    /**
     * Using a wrench on any face other than the front cycles that face's
     * {@link FaceIOMode}. The front face is left unchanged.
     */
    @Override
    protected class_1269 onWrenchUse(class_1937 level,
                                     class_2338 pos,
                                     class_2680 state,
                                     class_1657 player,
                                     class_3965 hit) {
        class_2350 face = hit.method_17780();
        // The front face never changes mode.
        if (face == state.method_11654(FACING)) {
            return class_1269.field_5811;
        }
        // With no cluster entity at the position, nothing changes.
        if (!(level.method_8321(pos) instanceof QuibitClusterBlockEntity be)) {
            return class_1269.field_5811;
        }
        // The client returns before changing anything. Only the server cycles the mode, and
        // setFaceMode then updates the block state and sends the change.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        be.cycleFaceMode(face);
        return class_1269.field_21466;
    }
}
