// Stand-in for Minecraft's UseOnContext: where an item is used, and which way the player faces.
package net.minecraft;

public class class_1838 {
    private final class_1937 level;
    private final class_2338 pos;
    private final class_2350 playerFacing;

    public class_1838(class_1937 level, class_2338 pos, class_2350 playerFacing) {
        this.level = level;
        this.pos = pos;
        this.playerFacing = playerFacing;
    }

    public class_1937 method_8045() {
        return level;
    }

    public class_2338 method_8037() {
        return pos;
    }

    public class_2350 method_8042() {
        return playerFacing;
    }
}
