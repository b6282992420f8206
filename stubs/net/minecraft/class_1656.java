// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656), for running the mod here.
package net.minecraft;

/** What a player may do: be hurt, fly, and whether it is in creative mode. */
public class class_1656 { // entity/player/PlayerAbilities
    public boolean field_7480; // invulnerable
    public boolean field_7479; // flying
    public boolean field_7478; // allowFlying
    public boolean field_7477; // creativeMode
}
