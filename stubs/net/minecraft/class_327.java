// Stand-in for Minecraft's Font: every character is 6 units wide, and each text drawn is recorded where the matrix puts its origin.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_27521(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 buffers, class_6415 mode, int background, int light) {
        buffers.add("text", matrix.transformPosition(new Vector3f()), text, color);
        return (int) x + method_1727(text);
    }

    public enum class_6415 { field_33995 }
}
