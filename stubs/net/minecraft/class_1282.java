// Stand-in for Minecraft's DamageSource (intermediary class_1282), for running the mod here.
package net.minecraft;

/**
 * What dealt damage. Nothing reads a source back here, so the name (the game's damage-type
 * message id) and the source and attacker entities it is made from are not kept.
 */
public class class_1282 { // entity/damage/DamageSource
    class_1282(String name, class_1297 source, class_1297 attacker) {
    }
}
