// Stand-in for Fabric Loader's FabricLoader, for running the mod here.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/** What the loader tells a mod: its config folder, the physical side and which mods are loaded. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** {@code run/config} under the working directory, created on first use. */
    Path getConfigDir();

    EnvType getEnvironmentType();

    boolean isModLoaded(String id);
}
