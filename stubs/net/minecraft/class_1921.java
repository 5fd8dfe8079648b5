// Stand-in for Minecraft's RenderType.
package net.minecraft;

public final class class_1921 {
    private static final class_1921 DEBUG_FILLED_BOX = new class_1921();

    public static class_1921 method_49047() {
        return DEBUG_FILLED_BOX;
    }
}
