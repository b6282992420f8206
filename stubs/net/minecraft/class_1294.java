// Stand-in for Minecraft's StatusEffects (intermediary class_1294), for running the mod here.
package net.minecraft;

/** The status effects the mod names, as direct registry entries. */
public class class_1294 { // entity/effect/StatusEffects
    public static final class_6880<class_1291> field_5910 = register(class_4081.field_18271, 16762624); // STRENGTH
    public static final class_6880<class_1291> field_5913 = register(class_4081.field_18271, 16646020); // JUMP_BOOST
    public static final class_6880<class_1291> field_5925 = register(class_4081.field_18271, 12779366); // NIGHT_VISION

    private static class_6880<class_1291> register(class_4081 category, int color) {
        return class_6880.method_40223(new class_1291(category, color));
    }
}
