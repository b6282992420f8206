// Stand-in for Fabric API's ColorProviderRegistry, for running the mod here.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

/** The tint provider of each block (BLOCK) or item (ITEM). */
public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();

    private final Map<Object, P> providers = new HashMap<>();

    private ColorProviderRegistry() {
    }

    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            providers.put(key(object), provider);
        }
    }

    @Nullable
    public P get(T object) {
        return providers.get(key(object));
    }

    /** Items are keyed by the item they stand for. */
    private static Object key(Object object) {
        return object instanceof class_1935 item ? item.method_8389() : object;
    }
}
