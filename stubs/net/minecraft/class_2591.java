// Stand-in for Minecraft's BlockEntityType (intermediary class_2591), for running the mod here.
package net.minecraft;

import java.util.Set;

/** A kind of block entity: its factory and the blocks it may sit on. */
public class class_2591<T extends class_2586> { // block/entity/BlockEntityType
    private final Set<class_2248> field_19315; // blocks

    /** The factory is not kept: blocks make their own block entities here. */
    public class_2591(class_2591.class_5559<? extends T> factory, Set<class_2248> blocks, com.mojang.datafixers.types.Type<?> type) {
        this.field_19315 = Set.copyOf(blocks);
    }

    /** The registry id of a type, or null if it is not registered. */
    public static class_2960 method_11033(class_2591<?> type) { // getId
        return class_7923.field_41181.method_10221(type);
    }

    public boolean method_20526(class_2680 state) { return field_19315.contains(state.method_26204()); } // supports

    /** Makes a block entity for a position and state. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> { // block/entity/BlockEntityType$BlockEntityFactory
        T create(class_2338 pos, class_2680 state);
    }

    /** Collects a factory and its blocks, then builds the type. */
    public static final class class_2592<T extends class_2586> { // block/entity/BlockEntityType$Builder
        private final class_2591.class_5559<? extends T> field_11915; // factory
        private final Set<class_2248> field_19316; // blocks

        private class_2592(class_2591.class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.field_11915 = factory;
            this.field_19316 = blocks;
        }

        public static <T extends class_2586> class_2591.class_2592<T> method_20528(class_2591.class_5559<? extends T> factory, class_2248... blocks) { // create
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** The argument is the data-fixer type, which the stand-in has no use for (callers pass null). */
        public class_2591<T> method_11034(com.mojang.datafixers.types.Type<?> type) { // build
            return new class_2591<>(field_11915, field_19316, type);
        }
    }
}
