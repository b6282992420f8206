// Stand-in for Minecraft's PacketDecoder (intermediary class_9141), for running the mod here.
package net.minecraft;

/** Reads a value from a buffer. */
@FunctionalInterface
public interface class_9141<I, T> { // network/codec/PacketDecoder
    T decode(I buf);
}
