// Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922), for running the mod here.
package net.minecraft;

/** A registry with a default id (the game uses it for air); lookups here still give null when absent. */
public interface class_7922<T> extends class_2378<T> { // registry/DefaultedRegistry
}
