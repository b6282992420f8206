// Stand-in for Minecraft's GameOptions (intermediary class_315), for running the mod here.
package net.minecraft;

public class class_315 { // client/option/GameOptions
    private class_5498 perspective = class_5498.field_26664;
    public final class_304 field_1903 = new class_304("key.jump", 32, "key.categories.movement"); // jumpKey

    public class_5498 method_31044() { // getPerspective
        return perspective;
    }
}
