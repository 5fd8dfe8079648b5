// Stand-in for Minecraft's MultiBufferSource: records what is drawn, and on which face of the block at the origin.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_4597 {
    public record Drawn(String kind, class_2350 face, String text, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public class_4588 getBuffer(class_1921 type) {
        return new class_4588(this);
    }

    void add(String kind, Vector3f at, String text, int color) {
        class_2350 face = null;
        float best = Float.NEGATIVE_INFINITY;
        for (class_2350 dir : class_2350.values()) {
            float out = (at.x - 0.5f) * dir.stepX + (at.y - 0.5f) * dir.stepY + (at.z - 0.5f) * dir.stepZ;
            if (out > best) {
                best = out;
                face = dir;
            }
        }
        drawn.add(new Drawn(kind, face, text, color));
    }
}
