// Stand-in for Fabric Loader's ModInitializer (the "main" entry point), for running the mod here.
package net.fabricmc.api;

/** The "main" entry point: run once on both sides when the loader starts the mod. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
