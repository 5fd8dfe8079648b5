/*
 * Sets up the client side: it binds the block entity renderer, gives the items in ModItems.BY_ID
 * one shared item renderer, and installs the FlipTextTool.OPEN_SCREEN hook. When called with a
 * position, the hook reads that block entity's current texts and colors and opens FlipTextScreen
 * prefilled with them.
 */
package seltevo.fliptext;

import seltevo.fliptext.block.TextMatrixBlockEntity;
import seltevo.fliptext.item.FlipTextTool;
import seltevo.fliptext.registry.ModBlockEntities;
import seltevo.fliptext.registry.ModItems;
import seltevo.fliptext.renderer.TextMatrixItemRenderer;
import seltevo.fliptext.renderer.TextMatrixRenderer;
import seltevo.fliptext.screen.FlipTextScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class FlipTextClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_5616.method_32144(ModBlockEntities.TEXT_MATRIX, TextMatrixRenderer::new);

        // A single renderer instance is shared by every item in ModItems.BY_ID rather than created
        // per item.
        TextMatrixItemRenderer itemRenderer = new TextMatrixItemRenderer();
        for (class_1747 item : ModItems.BY_ID.values()) {
            BuiltinItemRendererRegistry.INSTANCE.register(item, itemRenderer);
        }

        FlipTextTool.OPEN_SCREEN = pos -> {
            class_310 mc = class_310.method_1551();
            // If no level is loaded, the hook returns early and no screen opens.
            if (mc.field_1687 == null) return;

            // These fallbacks apply when the position holds no TextMatrixBlockEntity: both texts
            // are empty and both colors are 0xFF000000, so the screen still opens with blank
            // values.
            String offText = "", onText = "";
            int offBg = 0xFF000000, onBg = 0xFF000000;
            class_2586 be = mc.field_1687.method_8321(pos);
            if (be instanceof TextMatrixBlockEntity tmbe) {
                offText = tmbe.getOffText();
                onText  = tmbe.getOnText();
                offBg   = tmbe.getOffBgColor();
                onBg    = tmbe.getOnBgColor();
            }
            mc.method_1507(new FlipTextScreen(pos, offText, onText, offBg, onBg));
        };
    }
}
