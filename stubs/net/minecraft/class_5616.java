// Stand-in for Minecraft's BlockEntityRenderers: the renderer provider of each block entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> PROVIDERS = new HashMap<>();

    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in: draws blockEntity, at the origin and in full light, with the renderer registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(class_2586 blockEntity, class_4597 buffers) {
        class_5614 provider = PROVIDERS.get(blockEntity.type);
        if (provider != null)
            provider.create(new class_5614.class_5615()).method_3569(blockEntity, 0f, new class_4587(), buffers, 0xF000F0, 0);
    }
}
