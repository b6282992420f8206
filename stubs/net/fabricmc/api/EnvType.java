// Stand-in for Fabric Loader's EnvType, for running the mod here.
package net.fabricmc.api;

/** The physical side the game runs on. */
public enum EnvType {
    CLIENT,
    SERVER
}
