package torririo.quantumflux_reforged.platform;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_5321;

/**
 * The mod's entries for one Minecraft registry. Each register call is handed to the platform, and
 * the returned handles are kept in call order, since the platform offers no listing of its own.
 */
public final class ModRegistry<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    private ModRegistry(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <T> ModRegistry<T> create(class_5321<? extends class_2378<T>> key) {
        return new ModRegistry<>(key);
    }

    /** Registers {@code factory} under quantumflux_reforged:{@code name}; the factory runs when the platform registers it. */
    public <I extends T> RegistrySupplier<I> register(String name, Supplier<I> factory) {
        RegistrySupplier<I> entry = Services.PLATFORM.register(key, name, factory);
        entries.add(entry);
        return entry;
    }

    /** Every entry of this registry, in the order of the register calls. */
    public Collection<RegistrySupplier<? extends T>> getEntries() {
        return Collections.unmodifiableList(entries);
    }
}
