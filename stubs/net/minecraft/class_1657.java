// Stand-in for Minecraft's Player: it stands at the world spawn and holds the item it last used.
package net.minecraft;

public class class_1657 {
    private double x = 0.5, y = 64, z = 0.5;
    class_1792 held;

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public boolean method_24518(class_1792 item) {
        return held == item;
    }
}
