// Stand-in for Fabric API's BuiltinItemRenderer.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public interface BuiltinItemRenderer {
    void render(class_1799 stack, class_4587 pose, class_4597 buffers, int light, int overlay);
}
