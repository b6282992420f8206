package torririo.quantumflux_reforged.platform;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/**
 * A handle to a registry entry, handed out before the entry is registered. The platform decides
 * when {@link #get()} starts to return the value; on Fabric it throws until the flush.
 */
public interface RegistrySupplier<T> extends Supplier<T> {
    /** The entry's full id, in the quantumflux_reforged namespace. */
    class_2960 getId();

    /** The registered value. */
    @Override
    T get();
}
