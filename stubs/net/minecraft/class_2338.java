// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /**
     * Writes three ints here, while the game packs the position into one long.
     */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.of(
            (buf, pos) -> { buf.writeInt(pos.x); buf.writeInt(pos.y); buf.writeInt(pos.z); },
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public class_2338 method_10093(class_2350 dir) {
        return new class_2338(x + dir.stepX, y + dir.stepY, z + dir.stepZ);
    }

    public int method_10263() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int method_10260() {
        return z;
    }

    public class_2338 method_10062() {
        return this;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
