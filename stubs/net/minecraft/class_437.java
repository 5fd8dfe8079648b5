// Stand-in for Minecraft's Screen: sends clicks to the widget under the pointer, which it focuses, and keys and typing to
// its focused widget.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789, field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<Widget> widgets = new ArrayList<>();
    private Widget focused;
    private class_310 minecraft;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    /** Called by the client when the screen opens. */
    void init(class_310 minecraft, int width, int height) {
        this.minecraft = minecraft;
        field_22793 = minecraft.field_1772;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25419() {
        minecraft.method_1507(null);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0x80000000);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        method_25420(graphics, mouseX, mouseY, partialTick);
        for (Widget widget : widgets) widget.render(graphics, field_22793);
    }

    /**
     * Any mouse button clicks a widget here, while Minecraft's widgets respond by default only to
     * the left button.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (Widget widget : widgets) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                method_25395(widget);
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape always closes the screen here, whereas Minecraft first asks method_25422 whether
        // it may.
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    /** Stand-in: a character typed on the keyboard. */
    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25395(Widget widget) {
        focused = widget;
    }
}
