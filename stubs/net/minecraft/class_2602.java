// Stand-in for Minecraft's ClientPlayPacketListener (intermediary class_2602), for running the mod here.
package net.minecraft;

/** Handles the packets a playing client receives. */
public interface class_2602 extends class_2547 { // network/listener/ClientPlayPacketListener
}
