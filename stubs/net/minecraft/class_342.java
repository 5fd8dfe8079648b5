// Stand-in for Minecraft's EditBox: a line of text that typing appends to and Backspace shortens.
package net.minecraft;

public class class_342 extends Widget {
    private String value = "";
    private int maxLength = 32;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
    }

    public void method_1852(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(value);
    }

    public String method_1882() {
        return value;
    }

    @Override
    boolean keyPressed(int keyCode) {
        if (keyCode != 259 || value.isEmpty()) return false;
        value = value.substring(0, value.length() - 1);
        return true;
    }

    @Override
    boolean charTyped(char c) {
        // Appends any character at the end and ignores focus, while the game inserts only allowed
        // characters at the cursor.
        if (value.length() >= maxLength) return false;
        value += c;
        return true;
    }

    @Override
    String label() {
        return value;
    }
}
