// Stand-in for Fabric Loader's loader state (behind FabricLoader.getInstance()), for running the mod here.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

/**
 * The loader's state, filled by {@link Launcher}. Until something fills it (e.g. a test calling an entry
 * point directly) no mod is loaded and the side is SERVER; the launcher switches to CLIENT because it runs
 * the client entry points too.
 */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    /** Ids of the loaded mods. */
    public final Set<String> mods = new LinkedHashSet<>();
    public EnvType environment = EnvType.SERVER;

    private FabricLoaderImpl() {
    }

    @Override
    public Path getConfigDir() {
        Path dir = Paths.get("run", "config").toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    @Override
    public EnvType getEnvironmentType() {
        return environment;
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }
}
