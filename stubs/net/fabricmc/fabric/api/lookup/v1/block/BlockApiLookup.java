// Stand-in for Fabric API's BlockApiLookup, for running the mod here.
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

/** Finds an API (A) offered by the block entity at a position, given a context (C, e.g. a side). */
public final class BlockApiLookup<A, C> {
    private static final Map<class_2960, BlockApiLookup<?, ?>> LOOKUPS = new HashMap<>();

    private final Map<class_2591<?>, BlockEntityApiProvider<A, C>> providers = new HashMap<>();

    private BlockApiLookup() {
    }

    /** The lookup with this id, created on first use. */
    @SuppressWarnings("unchecked")
    public static <A, C> BlockApiLookup<A, C> get(class_2960 id, Class<A> apiClass, Class<C> contextClass) {
        return (BlockApiLookup<A, C>) LOOKUPS.computeIfAbsent(id, key -> new BlockApiLookup<>());
    }

    public void registerForBlockEntities(BlockEntityApiProvider<A, C> provider, class_2591<?>... types) {
        for (class_2591<?> type : types) {
            if (providers.putIfAbsent(type, provider) != null) {
                throw new IllegalArgumentException("A provider is already registered for block entity type " + type);
            }
        }
    }

    /** The API at the position, or null when there is no block entity or its type has no provider. */
    @Nullable
    public A find(class_1937 world, class_2338 pos, C context) {
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity == null) {
            return null;
        }
        BlockEntityApiProvider<A, C> provider = providers.get(blockEntity.method_11017());
        return provider == null ? null : provider.find(blockEntity, context);
    }

    @FunctionalInterface
    public interface BlockEntityApiProvider<A, C> {
        @Nullable
        A find(class_2586 blockEntity, C context);
    }
}
