// Stand-in for Minecraft's Button: a click runs its action.
package net.minecraft;

public class class_4185 extends Widget {
    private final class_2561 message;
    private final OnPress onPress;

    private class_4185(Builder builder) {
        super(builder.x, builder.y, builder.width, builder.height);
        message = builder.message;
        onPress = builder.onPress;
    }

    public static Builder method_46430(class_2561 message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    @Override
    void onClick() {
        onPress.onPress(this);
    }

    @Override
    String label() {
        return message.getString();
    }

    public interface OnPress {
        void onPress(class_4185 button);
    }

    public static class Builder {
        private final class_2561 message;
        private final OnPress onPress;
        /**
         * Width and height start at zero here unless method_46434 is called, unlike Minecraft,
         * whose button builder starts at 150 by 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
