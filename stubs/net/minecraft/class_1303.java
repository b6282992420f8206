// Stand-in for Minecraft's ExperienceOrbEntity (intermediary class_1303), for running the mod here.
package net.minecraft;

/** An orb worth some experience points. */
public class class_1303 extends class_1297 { // entity/ExperienceOrbEntity
    private final int field_6159; // amount
    public int field_27009 = 1; // pickingCount: how many orbs merged into this one (opened by the access widener)

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(world, 0.5f, 0.5f);
        method_5808(x, y, z, 0f, 0f);
        this.field_6159 = amount;
    }

    public int method_5919() { return field_6159; } // getExperienceAmount
}
