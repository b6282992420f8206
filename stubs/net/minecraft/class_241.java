// Stand-in for Minecraft's Vec2f (intermediary class_241), for running the mod here.
package net.minecraft;

public class class_241 { // util/math/Vec2f
    public final float field_1343; // x
    public final float field_1342; // y

    public class_241(float x, float y) {
        this.field_1343 = x;
        this.field_1342 = y;
    }
}
