// Stand-in for Minecraft's Camera (intermediary class_4184), for running the mod here.
package net.minecraft;

public class class_4184 { // client/render/Camera
    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() { // getPos
        return pos;
    }

    public void method_19322(class_243 pos) { // setPos
        this.pos = pos;
    }
}
