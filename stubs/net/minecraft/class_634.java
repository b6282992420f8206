// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634), for running the mod here.
package net.minecraft;

/** The client's side of a play connection. */
public class class_634 { // client/network/ClientPlayNetworkHandler
}
