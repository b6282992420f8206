package torririo.quantumflux_reforged.machine.pedestal;

import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import torririo.quantumflux_reforged.block.QuantumEntityBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3620;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The pedestal: using it with an item puts one of that item on it; using it with an empty hand
 * takes the item back into that hand. Breaking it drops the item.
 */
public class PedestalBlock extends QuantumEntityBlock {

    public static final MapCodec<PedestalBlock> CODEC = method_54094(PedestalBlock::new);

    @Override
    protected MapCodec<PedestalBlock> method_53969() {
        return CODEC;
    }

    public PedestalBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    /** Convenience no-arg constructor with the default block properties. */
    public PedestalBlock() {
        this(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(1.5F, 6.0F)
                .method_9626(class_2498.field_11533)
                .method_22488()
                .method_29292());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PedestalBlockEntity(pos, state);
    }

    @Override
    protected class_1269 onUse(class_1937 level, class_2338 pos, class_2680 state, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(level.method_8321(pos) instanceof PedestalBlockEntity pedestal)) {
            return class_1269.field_5811;
        }
        class_1799 held = player.method_5998(hand);
        boolean put = pedestal.getItem().method_7960() && !held.method_7960();
        boolean take = !pedestal.getItem().method_7960() && held.method_7960();
        // A full pedestal with a full hand, or an empty one with an empty hand, passes.
        if (!put && !take) {
            return class_1269.field_5811;
        }
        // The client reports success without changing anything; the server moves the item.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        if (put) {
            pedestal.setItem(held.method_7971(1));
        } else {
            player.method_6122(hand, pedestal.getItem());
            pedestal.setItem(class_1799.field_8037);
        }
        return class_1269.field_21466;
    }
}
