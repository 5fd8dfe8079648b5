// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: a block entity's update tag for the client.
package net.minecraft;

public final class class_2622 implements class_2596 {
    private final class_2338 pos;
    private final class_2487 tag;

    private class_2622(class_2338 pos, class_2487 tag) {
        this.pos = pos;
        this.tag = tag;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        // The tag is built with empty registries here, not with the level's.
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887(class_7225.class_7874.EMPTY));
    }

    @Override
    public void handle(class_1937 clientLevel) {
        class_2586 blockEntity = clientLevel.method_8321(pos);
        if (blockEntity != null) blockEntity.method_11014(tag, class_7225.class_7874.EMPTY);
    }
}
