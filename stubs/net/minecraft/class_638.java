// Stand-in for Minecraft's ClientWorld (intermediary class_638), for running the mod here.
package net.minecraft;

/** The client's copy of the world it plays in. */
public class class_638 extends class_1937 { // client/world/ClientWorld
    public class_638() {
        super(true);
    }
}
