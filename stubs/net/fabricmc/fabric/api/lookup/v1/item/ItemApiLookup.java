// Stand-in for Fabric API's ItemApiLookup, for running the mod here.
package net.fabricmc.fabric.api.lookup.v1.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

/** Finds an API (A) offered by an item stack, given a context (C, e.g. where the stack sits). */
public final class ItemApiLookup<A, C> {
    private static final Map<class_2960, ItemApiLookup<?, ?>> LOOKUPS = new HashMap<>();

    private final Map<class_1792, ItemApiProvider<A, C>> providers = new HashMap<>();

    private ItemApiLookup() {
    }

    /** The lookup with this id, created on first use. */
    @SuppressWarnings("unchecked")
    public static <A, C> ItemApiLookup<A, C> get(class_2960 id, Class<A> apiClass, Class<C> contextClass) {
        return (ItemApiLookup<A, C>) LOOKUPS.computeIfAbsent(id, key -> new ItemApiLookup<>());
    }

    public void registerForItems(ItemApiProvider<A, C> provider, class_1935... items) {
        for (class_1935 item : items) {
            if (providers.putIfAbsent(item.method_8389(), provider) != null) {
                throw new IllegalArgumentException("A provider is already registered for item " + item);
            }
        }
    }

    /** The API of the stack, or null when its item has no provider. */
    @Nullable
    public A find(class_1799 stack, C context) {
        ItemApiProvider<A, C> provider = providers.get(stack.method_7909());
        return provider == null ? null : provider.find(stack, context);
    }

    @FunctionalInterface
    public interface ItemApiProvider<A, C> {
        @Nullable
        A find(class_1799 stack, C context);
    }
}
