/*
 * Renders a text matrix item stack by drawing its block's default state first. It then writes the
 * block's default character on all six faces through TextMatrixRenderer.renderFaceText, over an
 * opaque black background.
 */
package seltevo.fliptext.renderer;

import seltevo.fliptext.block.TextMatrixBlock;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRenderer;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

@Environment(EnvType.CLIENT)
public class TextMatrixItemRenderer implements BuiltinItemRenderer {

    @Override
    public void render(class_1799 stack,
                       class_4587 poseStack, class_4597 buffer,
                       int packedLight, int packedOverlay) {
        class_310 mc = class_310.method_1551();
        // "?" is shown when the item is not a block item of a TextMatrixBlock, or when its
        // character is '\0'.
        String text = "?";
        if (stack.method_7909() instanceof class_1747 bi
                && bi.method_7711() instanceof TextMatrixBlock tmb
                && tmb.getDefaultChar() != '\0') {
            text = String.valueOf(tmb.getDefaultChar());
        }

        // Items that are not block items give a null state, so only the text layer is drawn.
        class_2680 state = stack.method_7909() instanceof class_1747 bi
                ? bi.method_7711().method_9564() : null;
        if (state != null) {
            mc.method_1541().method_3353(state, poseStack, buffer, packedLight, packedOverlay);
        }

        class_327 font = mc.field_1772;
        // This facing is fixed, and facingToYaw turns it into yaw 0, so the top and bottom text
        // get no extra turn.
        class_2350 facing = class_2350.field_11043;

        // Alpha 0xFF makes the background draw; with RGB 0 the text is white and the shadow is
        // 0xFF888888.
        int bgColor = 0xFF000000;

        for (class_2350 face : class_2350.values()) {
            TextMatrixRenderer.renderFaceText(face, text, bgColor, poseStack, buffer, font, packedLight, facing);
        }
    }
}
