// Stand-in for Minecraft's ServerLevel: sends each block update, with the block entity's update packet, to the client's level.
package net.minecraft;

public class class_3218 extends class_1937 {
    private final class_1937 client;
    /** Stand-in: the spawn protection radius around x 0, z 0; 0, as in single player, protects nothing. */
    public int spawnProtection;

    public class_3218(class_1937 client) {
        super(false);
        this.client = client;
    }

    public boolean method_8505(class_1657 player, class_2338 pos) {
        return spawnProtection <= 0 || Math.max(Math.abs(pos.x()), Math.abs(pos.z())) > spawnProtection;
    }

    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        client.method_8652(pos, newState, 0);
        class_2586 blockEntity = method_8321(pos);
        class_2596 packet = blockEntity == null ? null : blockEntity.method_38235();
        if (packet != null) packet.handle(client);
    }
}
