// Stand-in for Minecraft's InteractionResult.
package net.minecraft;

public enum class_1269 {
    SUCCESS, CONSUME, field_5811;

    public static class_1269 method_29236(boolean clientSide) {
        return clientSide ? SUCCESS : CONSUME;
    }
}
