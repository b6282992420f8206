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
    public double method_11965() { return size; } // getSize
    public void method_11969(double size) { this.size = size; } // setSize

    public void method_11978(double x, double z) { // setCenter
        this.field_12738 = x;
        this.field_12737 = z;
    }

    public boolean method_11966(class_238 box) { // contains
        return box.field_1320 > method_11976() && box.field_1323 < method_11963() && box.field_1324 > method_11958() && box.field_1321 < method_11977();
    }

    public boolean method_11952(class_2338 pos) { // contains
        return pos.method_10263() + 1 > method_11976() && pos.method_10263() < method_11963()
                && pos.method_10260() + 1 > method_11958() && pos.method_10260() < method_11977();
    }
}
