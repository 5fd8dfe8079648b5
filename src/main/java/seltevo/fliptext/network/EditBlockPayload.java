/*
 * Network message that carries a block position along with the off and on texts and the off and on
 * background colors. These match the four editable fields of TextMatrixBlockEntity. TYPE names it
 * fliptext:edit_block, and CODEC reads and writes the five fields in declaration order.
 */
package seltevo.fliptext.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record EditBlockPayload(
        class_2338 pos,
        String offText,
        String onText,
        int offBgColor,
        int onBgColor
) implements class_8710 {

    public static final class_8710.class_9154<EditBlockPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655("fliptext", "edit_block"));

    /**
     * EditBlockPayload::new receives the decoded values by position, so the pairs must follow the
     * constructor's order. Swapping the two string codecs would silently swap the off and on
     * texts.
     */
    public static final class_9139<class_2540, EditBlockPayload> CODEC =
            class_9139.method_56906(
                    class_2338.field_48404,   EditBlockPayload::pos,
                    class_9135.field_48554,   EditBlockPayload::offText,
                    class_9135.field_48554,   EditBlockPayload::onText,
                    class_9135.field_48550,   EditBlockPayload::offBgColor,
                    class_9135.field_48550,   EditBlockPayload::onBgColor,
                    EditBlockPayload::new
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
