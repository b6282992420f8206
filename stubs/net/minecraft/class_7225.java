// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225), for running the mod here.
package net.minecraft;

/** Read access to registries; here only the lookup type is used, as a parameter. */
public interface class_7225<T> { // registry/RegistryWrapper
    /** Access to all registries (see {@link class_5455}). */
    interface class_7874 { // registry/RegistryWrapper$WrapperLookup
    }
}
