// Stand-in for Minecraft's server: one level and the one player connected to it.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
    public final class_3218 level;
    public final class_3222 player;

    public MinecraftServer(class_1937 clientLevel) {
        level = new class_3218(clientLevel);
        player = new class_3222(this);
    }

    /** The stand-in host runs on one thread, which is the server thread. */
    public void execute(Runnable task) {
        task.run();
    }

    protected void method_3735() {
    }
}
