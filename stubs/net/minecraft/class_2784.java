// Stand-in for Minecraft's WorldBorder (intermediary class_2784), for running the mod here.
package net.minecraft;

/** A square border around a centre; the default is the game's full-size border. */
public class class_2784 { // world/border/WorldBorder
    private double field_12738; // centerX
    private double field_12737; // centerZ
    private double size = 5.9999968E7;

    public double method_11976() { return field_12738 - size / 2; } // getBoundWest
    public double method_11963() { return field_12738 + size / 2; } // getBoundEast
    public double method_11958() { return field_12737 - size / 2; } // getBoundNorth
    public double method_11977() { return field_12737 + size / 2; } // getBoundSouth

    public boolean method_11966(class_238 box) { // contains
        return box.field_1320 > method_11976() && box.field_1323 < method_11963() && box.field_1324 > method_11958() && box.field_1321 < method_11977();
    }
}
