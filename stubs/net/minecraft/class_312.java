// Stand-in for Minecraft's Mouse (intermediary class_312), for running the mod here.
package net.minecraft;

/** The cursor, in window pixels; the host moves it. */
public class class_312 { // client/Mouse
    public double x;
    public double y;

    public double method_1603() { // getX
        return x;
    }

    public double method_1604() { // getY
        return y;
    }
}
