/*
 * Item that, on the client, hands the clicked matrix block's position to OPEN_SCREEN. The server
 * changes nothing. Assigning a different consumer to OPEN_SCREEN decides what the click does, and
 * any other block returns field_5811.
 */
package seltevo.fliptext.item;

import java.util.function.Consumer;

import seltevo.fliptext.block.TextMatrixBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class FlipTextTool extends class_1792 {
    // Hook for opening the edit screen on the client; does nothing by default.
    public static Consumer<class_2338> OPEN_SCREEN = pos -> {};

    public FlipTextTool(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!(level.method_8320(pos).method_26204() instanceof TextMatrixBlock)) return class_1269.field_5811;
        // The hook runs only on the client, where an edit screen can be shown.
        if (level.field_9236) OPEN_SCREEN.accept(pos);
        return class_1269.method_29236(level.field_9236);
    }
}
