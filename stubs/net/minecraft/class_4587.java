// Stand-in for Minecraft's MatrixStack (intermediary class_4587), for running the mod here.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of position and normal matrices; transforms apply to the top entry. */
public class class_4587 { // client/util/math/MatrixStack
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() { // push
        class_4665 top = stack.peek();
        stack.push(new class_4665(new Matrix4f(top.positionMatrix), new Matrix3f(top.normalMatrix)));
    }

    public void method_22909() { // pop
        if (stack.size() == 1) {
            throw new IllegalStateException("Cannot pop the last matrix stack entry");
        }
        stack.pop();
    }

    public void method_22904(double x, double y, double z) { // translate
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) { // translate
        stack.peek().positionMatrix.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) { // scale
        class_4665 top = stack.peek();
        top.positionMatrix.scale(x, y, z);
        if (x != 0 && y != 0 && z != 0) {
            // Unlike Minecraft, which multiplies these inverse factors by a cube-root correction
            // so normal lengths are kept, this stub scales the normal matrix by plain 1/x, 1/y,
            // 1/z.
            top.normalMatrix.scale(1 / x, 1 / y, 1 / z);
        }
    }

    public void method_22907(Quaternionf rotation) { // multiply
        class_4665 top = stack.peek();
        top.positionMatrix.rotate(rotation);
        top.normalMatrix.rotate(rotation);
    }

    public class_4587.class_4665 method_23760() { // peek
        return stack.peek();
    }

    public static class class_4665 { // client/util/math/MatrixStack$Entry
        final Matrix4f positionMatrix;
        final Matrix3f normalMatrix;

        class_4665(Matrix4f positionMatrix, Matrix3f normalMatrix) {
            this.positionMatrix = positionMatrix;
            this.normalMatrix = normalMatrix;
        }

        public Matrix4f method_23761() { // getPositionMatrix
            return positionMatrix;
        }

        public Matrix3f method_23762() { // getNormalMatrix
            return normalMatrix;
        }
    }
}
