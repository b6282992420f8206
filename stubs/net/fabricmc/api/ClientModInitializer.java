// Stand-in for Fabric Loader's ClientModInitializer (the "client" entry point), for running the mod here.
package net.fabricmc.api;

/** The "client" entry point: run once on the physical client, after every "main" entry point. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
