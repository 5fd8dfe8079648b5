// Stand-in for Fabric API's BuiltinItemRendererRegistry: the renderer of each item drawn by code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();
    private final Map<class_1792, BuiltinItemRenderer> renderers = new HashMap<>();

    public void register(class_1792 item, BuiltinItemRenderer renderer) {
        renderers.put(item, renderer);
    }

    public BuiltinItemRenderer get(class_1792 item) {
        return renderers.get(item);
    }
}
