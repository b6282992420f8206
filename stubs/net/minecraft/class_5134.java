// Stand-in for Minecraft's EntityAttributes (intermediary class_5134), for running the mod here.
package net.minecraft;

/** The attributes the mod names, as direct registry entries with the game's default values. */
public class class_5134 { // entity/attribute/EntityAttributes
    public static final class_6880<class_1320> field_23716 = register("attribute.name.generic.max_health", 20.0); // MAX_HEALTH
    public static final class_6880<class_1320> field_23719 = register("attribute.name.generic.movement_speed", 0.7); // MOVEMENT_SPEED
    public static final class_6880<class_1320> field_23721 = register("attribute.name.generic.attack_damage", 2.0); // ATTACK_DAMAGE
    public static final class_6880<class_1320> field_23723 = register("attribute.name.generic.attack_speed", 4.0); // ATTACK_SPEED

    private static class_6880<class_1320> register(String key, double fallback) {
        return class_6880.method_40223(new class_1320(key, fallback));
    }
}
