// Stand-in for Minecraft's Packet (intermediary class_2596), for running the mod here.
package net.minecraft;

/** A packet handled by listeners of type T. */
public interface class_2596<T extends class_2547> { // network/packet/Packet
}
