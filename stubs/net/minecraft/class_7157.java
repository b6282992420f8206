// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157), for running the mod here.
package net.minecraft;

public interface class_7157 extends class_7225.class_7874 { // command/CommandRegistryAccess
}
