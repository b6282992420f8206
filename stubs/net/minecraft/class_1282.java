// Stand-in for Minecraft's DamageSource (intermediary class_1282), for running the mod here.
package net.minecraft;

/**
 * What dealt damage: a name (the game's damage-type message id; damage-type registry entries are
 * left out here), and the direct source and attacker entities when there are any.
 */
public class class_1282 { // entity/damage/DamageSource
    private final String name;
    private final class_1297 source;
    private final class_1297 attacker;

    class_1282(String name, class_1297 source, class_1297 attacker) {
        this.name = name;
        this.source = source;
        this.attacker = attacker;
    }

}
