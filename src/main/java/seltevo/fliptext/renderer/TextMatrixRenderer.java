/*
 * Draws an optional colored background quad and a centred line of shadowed text on each face of a
 * text matrix block; the item renderer reuses the same face drawing. A face's text comes from the
 * unbroken row of TextMatrixBlocks through this block. The row runs along an axis picked from the
 * face, or, for field_11036 and field_11033, from the block's FACING. On the face whose direction
 * equals FACING the row reads backward, so the block at the mirrored index supplies the text. Each
 * face is drawn inside its own push and pop of the pose stack.
 */
package seltevo.fliptext.renderer;

import java.util.ArrayList;
import java.util.List;

import seltevo.fliptext.block.TextMatrixBlock;
import seltevo.fliptext.block.TextMatrixBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class TextMatrixRenderer implements class_827<TextMatrixBlockEntity> {

    /**
     * Distance each face's drawing sits outside the unit cube, e.g. z = 1.005 for field_11035 and
     * z = -0.005 for field_11043, which keeps it off the block's own surface.
     */
    private static final float FACE_OFFSET = 0.005f;

    public TextMatrixRenderer(class_5614.class_5615 ctx) {}

    @Override
    public void method_3569(TextMatrixBlockEntity blockEntity, float partialTick,
                            class_4587 poseStack, class_4597 buffer,
                            int packedLight, int packedOverlay) {

        class_1937 level = blockEntity.method_10997();
        class_327 font = class_310.method_1551().field_1772;

        class_2680 state = blockEntity.method_11010();
        // States without FACING fall back to field_11043, which facingToYaw maps to 0.
        class_2350 facing = state.method_28498(TextMatrixBlock.FACING)
                ? state.method_11654(TextMatrixBlock.FACING) : class_2350.field_11043;

        int bgColor = blockEntity.getCurrentBgColor();

        for (class_2350 face : class_2350.values()) {
            String text = computeTextForFace(blockEntity, level, face, facing);
            renderFaceText(face, text, bgColor, poseStack, buffer, font, packedLight, facing);
        }
    }

    // In a row of matrix blocks, each face shows the text of the block at the mirrored
    // position when the face is viewed from the side that reverses reading order.
    private static String computeTextForFace(TextMatrixBlockEntity blockEntity,
                                              class_1937 level, class_2350 face, class_2350 facing) {
        // Without a level there are no neighbours to scan, so the block's own current text is
        // used.
        if (level == null) return blockEntity.getCurrentText();

        class_2350[] axis = rowAxisFor(face, facing);
        class_2350 forward = axis[0];
        class_2350 backward = axis[1];

        List<class_2338> seq = buildLine(level, blockEntity.method_11016(), forward, backward);
        // A lone block keeps its own text. So does an empty row, which occurs when this position
        // no longer holds a TextMatrixBlock.
        if (seq.size() <= 1) return blockEntity.getCurrentText();

        int idx = indexOf(seq, blockEntity.method_11016());
        boolean reverse = needsReversal(face, facing);
        // Mirrored index: in a row of 4, index 0 maps to 3 and index 1 maps to 2; without reversal
        // the target is this block itself.
        int targetIdx = reverse ? (seq.size() - 1 - idx) : idx;

        class_2586 target = level.method_8321(seq.get(targetIdx));
        if (target instanceof TextMatrixBlockEntity targetBlockEntity) {
            // The on/off choice follows this block's POWERED state, not the target's, so a powered
            // block shows its neighbour's on text.
            boolean powered = blockEntity.method_11010().method_11654(TextMatrixBlock.POWERED);
            return powered ? targetBlockEntity.getOnText() : targetBlockEntity.getOffText();
        }
        return blockEntity.getCurrentText();
    }

    /**
     * Returns {forward, backward} for buildLine. Faces field_11043 and field_11035 scan along
     * field_11034/field_11039, and faces field_11034 and field_11039 scan along
     * field_11035/field_11043. The other two faces take the axis across the facing, e.g. facing
     * field_11035 gives field_11034/field_11039.
     */
    private static class_2350[] rowAxisFor(class_2350 face, class_2350 facing) {
        return switch (face) {
            case field_11043, field_11035 -> new class_2350[]{class_2350.field_11034, class_2350.field_11039};
            case field_11034, field_11039 -> new class_2350[]{class_2350.field_11035, class_2350.field_11043};
            default -> {
                if (facing == class_2350.field_11043 || facing == class_2350.field_11035) {
                    yield new class_2350[]{class_2350.field_11034, class_2350.field_11039};
                }
                yield new class_2350[]{class_2350.field_11035, class_2350.field_11043};
            }
        };
    }

    /**
     * True only when the face is the one the block faces; field_11036 and field_11033 never
     * reverse. All six constants are listed, so the switch needs no default.
     */
    private static boolean needsReversal(class_2350 face, class_2350 facing) {
        return switch (face) {
            case field_11043 -> facing == class_2350.field_11043;
            case field_11035 -> facing == class_2350.field_11035;
            case field_11034 -> facing == class_2350.field_11034;
            case field_11039 -> facing == class_2350.field_11039;
            case field_11036, field_11033 -> false;
        };
    }

    // Walks backward to the first matrix block of the run, then collects the row going forward.
    private static List<class_2338> buildLine(class_1937 level, class_2338 center,
                                               class_2350 forward, class_2350 backward) {
        class_2338 start = center;
        // Both loops stop at the first position whose block is not a TextMatrixBlock, so the row
        // has no fixed length and is rescanned for every face on every render call.
        while (level.method_8320(start.method_10093(backward)).method_26204() instanceof TextMatrixBlock) {
            start = start.method_10093(backward);
        }
        List<class_2338> line = new ArrayList<>();
        class_2338 cur = start;
        while (level.method_8320(cur).method_26204() instanceof TextMatrixBlock) {
            line.add(cur.method_10062());
            cur = cur.method_10093(forward);
        }
        return line;
    }

    private static int indexOf(List<class_2338> list, class_2338 target) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(target)) return i;
        }
        return 0;
    }

    public static void renderFaceText(class_2350 face, String text, int bgColor,
                                       class_4587 poseStack, class_4597 buffer,
                                       class_327 font, int packedLight, class_2350 facing) {
        // A face with null or empty text and a zero-alpha background draws nothing, e.g. bgColor
        // 0x00FFFFFF with text "".
        boolean hasText = text != null && !text.isEmpty();
        boolean hasBg = (bgColor >>> 24) != 0;
        if (!hasText && !hasBg) return;

        poseStack.method_22903();
        applyFaceTransform(face, facing, poseStack);

        if (hasBg) {
            drawFaceBackground(poseStack, buffer, bgColor);
        }

        if (hasText) {
            // Scale fits the text to the face: width 6 gives maxWidth 16 and scale 1/16, spanning
            // 6/16 of the face; width 30 gives maxWidth 32, spanning 30/32. The 16 floor keeps
            // short text from growing any larger.
            float maxWidth = Math.max(16f, font.method_1727(text) + 2f);
            float scale = 1f / maxWidth;
            float w = font.method_1727(text);
            float tx = -w / 2f, ty = -4f;

            int textColor = textColorFor(bgColor);
            int shadowColor = shadowColorFor(bgColor);

            poseStack.method_22903();
            // The negative y scale flips the font's vertical axis to match the face frame.
            poseStack.method_22905(scale, -scale, scale);
            // The shadow is drawn first, offset by one text unit on both axes, at the background's
            // depth.
            font.method_27521(text, tx + 1f, ty + 1f, shadowColor, false,
                    poseStack.method_23760().method_23761(), buffer, class_327.class_6415.field_33995, 0, packedLight);
            poseStack.method_22909();

            poseStack.method_22903();
            // The main text is moved 0.002 block units along the face's local z, before scaling,
            // so it sits apart from its shadow and from the background.
            poseStack.method_46416(0f, 0f, 0.002f);
            poseStack.method_22905(scale, -scale, scale);
            font.method_27521(text, tx, ty, textColor, false,
                    poseStack.method_23760().method_23761(), buffer, class_327.class_6415.field_33995, 0, packedLight);
            poseStack.method_22909();
        }

        poseStack.method_22909();
    }

    private static void drawFaceBackground(class_4587 poseStack, class_4597 buffer, int argb) {
        // Unpacks ARGB into channels from 0 to 1, e.g. 0xFF000000 gives a = 1 and r = g = b = 0.
        float a = ((argb >> 24) & 0xFF) / 255f;
        float r = ((argb >> 16) & 0xFF) / 255f;
        float g = ((argb >> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;

        Matrix4f matrix = poseStack.method_23760().method_23761();
        class_4588 vertexConsumer = buffer.getBuffer(class_1921.method_49047());
        vertexConsumer.method_22918(matrix, -0.5f, -0.5f, 0f).method_22915(r, g, b, a);
        vertexConsumer.method_22918(matrix, 0.5f, -0.5f, 0f).method_22915(r, g, b, a);
        vertexConsumer.method_22918(matrix, -0.5f, 0.5f, 0f).method_22915(r, g, b, a);
        vertexConsumer.method_22918(matrix, 0.5f, 0.5f, 0f).method_22915(r, g, b, a);
    }

    /**
     * Moves the origin to the centre of the given face, FACE_OFFSET outside the block, then
     * rotates so the text lies on that face; field_11035 needs no rotation. For field_11036 and
     * field_11033 the facing yaw is applied before the tilt, so top and bottom text turns with the
     * block.
     */
    private static void applyFaceTransform(class_2350 face, class_2350 facing, class_4587 poseStack) {
        double off = FACE_OFFSET;
        switch (face) {
            case field_11043:
                poseStack.method_22904(0.5, 0.5, -off);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(180f));
                break;
            case field_11035:
                poseStack.method_22904(0.5, 0.5, 1.0 + off);
                break;
            case field_11034:
                poseStack.method_22904(1.0 + off, 0.5, 0.5);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(90f));
                break;
            case field_11039:
                poseStack.method_22904(-off, 0.5, 0.5);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(-90f));
                break;
            case field_11036: {
                poseStack.method_22904(0.5, 1.0 + off, 0.5);
                float yaw = facingToYaw(facing);
                if (yaw != 0f) {
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
                }
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(-90f));
                break;
            }
            case field_11033: {
                poseStack.method_22904(0.5, -off, 0.5);
                float yaw = facingToYaw(facing);
                if (yaw != 0f) {
                    poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
                }
                poseStack.method_22907(class_7833.field_40714.rotationDegrees(90f));
                break;
            }
        }
    }

    /**
     * Yaw table: field_11043 gives 0, field_11035 gives 180, field_11034 gives -90 and field_11039
     * gives 90; any other value gives 0.
     */
    static float facingToYaw(class_2350 facing) {
        return switch (facing) {
            case field_11043 -> 0f;
            case field_11035 -> 180f;
            case field_11034 -> -90f;
            case field_11039 -> 90f;
            default -> 0f;
        };
    }

    /**
     * Black text appears only on a pure white RGB with alpha ignored, e.g. 0xFFFFFFFF; every other
     * background gets white text.
     */
    private static int textColorFor(int bgArgb) {
        int rgb = bgArgb & 0x00FFFFFF;
        if (rgb == 0x00FFFFFF) return 0xFF000000;
        return 0xFFFFFFFF;
    }

    /**
     * The grey shadow 0xFF888888 is used only for a visible pure black or pure white background,
     * e.g. 0xFF000000; otherwise the shadow is black, including for zero-alpha backgrounds.
     */
    private static int shadowColorFor(int bgArgb) {
        int rgb = bgArgb & 0x00FFFFFF;
        int alpha = bgArgb >>> 24;
        if (alpha != 0 && (rgb == 0 || rgb == 0x00FFFFFF)) {
            return 0xFF888888;
        }
        return 0xFF000000;
    }
}
