// Stand-in for Minecraft's VertexConsumer: each four vertices make one recorded quad, in the colour given last.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    private final class_4597 buffers;
    private final Vector3f sum = new Vector3f();
    private int vertices;

    class_4588(class_4597 buffers) {
        this.buffers = buffers;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        sum.add(matrix.transformPosition(x, y, z, new Vector3f()));
        vertices++;
        return this;
    }

    /**
     * Colours given before the fourth vertex are dropped; Minecraft stores a colour for every
     * vertex.
     */
    public class_4588 method_22915(float r, float g, float b, float a) {
        if (vertices == 4) {
            int argb = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
            buffers.add("quad", sum.div(4), null, argb);
            sum.zero();
            vertices = 0;
        }
        return this;
    }
}
