// Stand-in for Minecraft's PacketEncoder (intermediary class_9142), for running the mod here.
package net.minecraft;

/** Writes a value to a buffer. */
@FunctionalInterface
public interface class_9142<O, T> { // network/codec/PacketEncoder
    void encode(O buf, T value);
}
