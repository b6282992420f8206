// Stand-in for Minecraft's DamageSources (intermediary class_8109), for running the mod here.
package net.minecraft;

/** Makes damage sources by kind. */
public class class_8109 { // entity/damage/DamageSources

    public class_8109(class_5455 registryManager) { }

    public class_1282 method_48802(class_1657 attacker) { return new class_1282("player", attacker, attacker); } // playerAttack
}
