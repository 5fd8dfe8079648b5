// Stand-in for the game's widget base: bounds, and what a click, a key or a typed character does to it.
package net.minecraft;

public abstract class Widget {
    protected final int x, y, width, height;

    protected Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void onClick() {
    }

    boolean keyPressed(int keyCode) {
        return false;
    }

    boolean charTyped(char c) {
        return false;
    }

    abstract String label();

    void render(class_332 graphics, class_327 font) {
        graphics.method_25294(x, y, x + width, y + height, 0xFF000000);
        graphics.method_51439(font, new class_2561(label()), x + 4, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }
}
