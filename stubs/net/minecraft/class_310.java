// Stand-in for Minecraft's client: its level, font, block renderer and open screen, the server it plays on, and the player's hand.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1937 field_1687;
    public final class_327 field_1772 = new class_327();
    private final class_776 blockRenderer = new class_776();
    public class_437 screen;
    public MinecraftServer server;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_776 method_1541() {
        return blockRenderer;
    }

    /** Opens screen at a fixed size of 427 x 240, or closes the open one with null. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public void method_1514() {
    }

    /** Stand-in: joins a new world, with a server level and a client level of its own. */
    public void newWorld() {
        field_1687 = new class_1937(true);
        server = new MinecraftServer(field_1687);
        screen = null;
    }

    /** Stand-in: the player, facing playerFacing, takes item in hand and uses it on pos: first on the client's level, then on the server's. */
    public class_1269 useItemOn(class_1792 item, class_2338 pos, class_2350 playerFacing) {
        server.player.held = item;
        class_1269 result = item.method_7884(new class_1838(field_1687, pos, playerFacing));
        item.method_7884(new class_1838(server.level, pos, playerFacing));
        return result;
    }
}
