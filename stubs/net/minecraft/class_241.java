// Stand-in for Minecraft's Vec2f (intermediary class_241), for running the mod here.
package net.minecraft;

public class class_241 { // util/math/Vec2f
}
