// Stand-in for Minecraft's AbstractBlock (intermediary class_4970), for running the mod here.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/** The behaviour every block has by default; blocks override the hooks they need. */
public abstract class class_4970 { // block/AbstractBlock
    protected final boolean field_23159; // collidable
    protected final class_4970.class_2251 field_23155; // settings

    public class_4970(class_4970.class_2251 settings) {
        this.field_23159 = settings.field_10664;
        this.field_23155 = settings;
    }

    /** A codec that makes the block from default settings; block settings carry no data here. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> blockFromSettings) { // createCodec
        return MapCodec.unit(() -> blockFromSettings.apply(class_4970.class_2251.method_9637()));
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUseWithItem
        return class_9062.field_47731;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { // onUse
        return class_1269.field_5811;
    }

    /** Removes the block entity when the block itself changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
        if (state.method_31709() && !state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
    }

    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { } // onBlockAdded

    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { } // randomTick

    /** Progress per tick of breaking the block: breaking speed / hardness / (30 if harvestable, else 100). */
    protected float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) { // calcBlockBreakingDelta
        float hardness = state.method_26214(world, pos);
        if (hardness == -1.0f) return 0.0f;
        int divisor = player.method_7305(state) ? 30 : 100;
        return player.method_7351(state) / hardness / divisor;
    }

    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { } // neighborUpdate

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; } // rotate
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; } // mirror

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; } // getRenderType

    protected class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; } // getFluidState

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return class_259.method_1077();
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getCollisionShape
        return field_23159 ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    protected class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) { // getSidesShape
        return method_9549(state, world, pos, class_3726.method_16194());
    }

    /** Settings a block is made with; each setter returns the same object. */
    public static class class_2251 { // block/AbstractBlock$Settings
        boolean field_10664 = true; // collidable
        float field_10669; // hardness
        boolean field_25185; // toolRequired
        boolean field_10661; // randomTicks
        boolean field_23180; // isAir
        boolean field_44630; // replaceable

        private class_2251() {
        }

        public static class_4970.class_2251 method_9637() { return new class_2251(); } // create

        /** Map colour, opacity, sounds, light, blast resistance and spawning rules are not kept: nothing here reads them. */
        public class_4970.class_2251 method_31710(class_3620 color) { return this; } // mapColor
        public class_4970.class_2251 method_9634() { field_10664 = false; return this; } // noCollision
        public class_4970.class_2251 method_22488() { return this; } // nonOpaque
        public class_4970.class_2251 method_9626(class_2498 group) { return this; } // sounds
        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; } // luminance
        public class_4970.class_2251 method_9629(float hardness, float resistance) { field_10669 = hardness; return this; } // strength
        public class_4970.class_2251 method_9632(float strength) { return method_9629(strength, strength); } // strength
        public class_4970.class_2251 method_29292() { field_25185 = true; return this; } // requiresTool
        public class_4970.class_2251 method_26250() { field_23180 = true; return this; } // air
        public class_4970.class_2251 method_51371() { field_44630 = true; return this; } // replaceable

        public class_4970.class_2251 method_26235(class_4970.class_4972<?> predicate) { return this; } // allowsSpawning
    }

    /** A test on a state in a world at a position, with one more argument (the entity type for spawning). */
    @FunctionalInterface
    public interface class_4972<A> { // block/AbstractBlock$TypedContextPredicate
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    /** Per-state view of the block's behaviour: a block with its property values. */
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> { // block/AbstractBlock$AbstractBlockState
        private final boolean isAir;

        protected class_4971(class_2248 block, class_2688.Layout<class_2680> layout, int index) {
            super(block, layout, index);
            this.isAir = block.field_23155.field_23180;
        }

        protected abstract class_2680 method_26233(); // asBlockState

        public class_2248 method_26204() { return field_24739; } // getBlock
        public boolean method_27852(class_2248 block) { return field_24739 == block; } // isOf
        public boolean method_26215() { return isAir; } // isAir
        public boolean method_31709() { return field_24739 instanceof class_2343; } // hasBlockEntity
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.field_10669; } // getHardness
        public boolean method_26229() { return field_24739.field_23155.field_10661; } // hasRandomTicks
        public void method_26199(class_3218 world, class_2338 pos, class_5819 random) { field_24739.method_9514(method_26233(), world, pos, random); } // randomTick
        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) { return field_24739.method_9594(method_26233(), player, world, pos); } // calcBlockBreakingDelta
        public boolean method_29291() { return field_24739.field_23155.field_25185; } // isToolRequired
        public boolean method_45474() { return field_24739.field_23155.field_44630; } // isReplaceable
        public boolean method_26166(class_1750 context) { return method_45474(); } // canReplace

        /** Whether the block is in the tag, as the block registry's tag contents say. */
        public boolean method_26164(class_6862<class_2248> tag) { // isIn
            return class_7923.field_41175.method_40260(tag).method_40241(class_7923.field_41175.method_47983(field_24739));
        }

        public class_3610 method_26227() { return field_24739.method_9545(method_26233()); } // getFluidState
        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598(method_26233(), rotation); } // rotate

        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 context) { return field_24739.method_9530(method_26233(), world, pos, context); } // getOutlineShape
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return field_24739.method_9549(method_26233(), world, pos, context); } // getCollisionShape

        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { // onUseWithItem
            return field_24739.method_55765(stack, method_26233(), world, hit.method_17777(), player, hand, hit);
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) { // onUse
            return field_24739.method_55766(method_26233(), world, hit.method_17777(), player, hit);
        }

        public void method_26181(class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { // neighborUpdate
            field_24739.method_9612(method_26233(), world, pos, sourceBlock, sourcePos, notify);
        }

        public void method_26182(class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { // onBlockAdded
            field_24739.method_9615(method_26233(), world, pos, oldState, notify);
        }

        public void method_26197(class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { // onStateReplaced
            field_24739.method_9536(method_26233(), world, pos, newState, moved);
        }

        /** The ticker the block offers for a block entity of this type here, or null. */
        public <T extends class_2586> class_5558<T> method_31708(class_1937 world, class_2591<T> type) { // getBlockEntityTicker
            return field_24739 instanceof class_2343 provider ? provider.method_31645(world, method_26233(), type) : null;
        }
    }
}
