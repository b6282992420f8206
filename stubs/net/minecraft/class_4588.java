// Stand-in for Minecraft's VertexConsumer (intermediary class_4588), for running the mod here.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Receives vertices; the transforming overloads apply the given matrices first. */
public interface class_4588 { // client/render/VertexConsumer
    class_4588 method_22912(float x, float y, float z); // vertex

    class_4588 method_1336(int red, int green, int blue, int alpha); // color

    class_4588 method_22914(float x, float y, float z); // normal

    default class_4588 method_22915(float red, float green, float blue, float alpha) { // color
        return method_1336((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255));
    }

    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) { // vertex
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(v.x, v.y, v.z);
    }

    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) { // vertex
        return method_22918(entry.method_23761(), x, y, z);
    }

    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) { // normal
        Vector3f n = entry.method_23762().transform(x, y, z, new Vector3f());
        return method_22914(n.x, n.y, n.z);
    }
}
