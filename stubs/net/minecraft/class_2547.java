// Stand-in for Minecraft's PacketListener (intermediary class_2547), for running the mod here.
package net.minecraft;

/** Handles received packets. */
public interface class_2547 { // network/listener/PacketListener
}
