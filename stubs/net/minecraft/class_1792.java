// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    /**
     * Properties are ignored here, while the game's Item reads them.
     */
    public class_1792(class_1793 properties) {
    }

    public class_1269 method_7884(class_1838 ctx) {
        return class_1269.field_5811;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public static class class_1793 {
        int maxStackSize = 64;

        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
