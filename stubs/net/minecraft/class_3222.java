// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;

    public class_3222(MinecraftServer server) {
        field_13995 = server;
    }

    /**
     * Server's level, not the player's.
     */
    public class_3218 method_51469() {
        return field_13995.level;
    }
}
