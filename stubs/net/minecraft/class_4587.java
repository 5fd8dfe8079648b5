// Stand-in for Minecraft's PoseStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        poses.push(new class_4665(new Matrix4f(poses.peek().pose)));
    }

    public void method_22909() {
        poses.pop();
    }

    public void method_22904(double x, double y, double z) {
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {
        poses.peek().pose.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        poses.peek().pose.scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        poses.peek().pose.rotate(rotation);
    }

    public class_4665 method_23760() {
        return poses.peek();
    }

    /**
     * Holds only the position matrix here; Minecraft's pose also carries a normal matrix that
     * rotations and scales update.
     */
    public static final class class_4665 {
        private final Matrix4f pose;

        class_4665(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f method_23761() {
            return pose;
        }
    }
}
