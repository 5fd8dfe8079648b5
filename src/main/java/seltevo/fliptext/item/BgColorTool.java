/*
 * Item that paints a matrix block's background with its fixed argb value. It writes the color to
 * both the off and the on slot, so the color stays the same whether the block is powered or not.
 * Changes happen only on the server, and they reach clients through the entity's setters.
 */
package seltevo.fliptext.item;

import seltevo.fliptext.block.TextMatrixBlock;
import seltevo.fliptext.block.TextMatrixBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BgColorTool extends class_1792 {
    private final int argb;

    public BgColorTool(int argb, class_1792.class_1793 properties) {
        super(properties);
        this.argb = argb;
    }

    public int getArgb() { return argb; }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Any other block gets field_5811, and nothing is changed.
        if (!(level.method_8320(pos).method_26204() instanceof TextMatrixBlock)) return class_1269.field_5811;
        if (!level.field_9236 && level.method_8321(pos) instanceof TextMatrixBlockEntity be) {
            be.setOffBgColor(argb);
            be.setOnBgColor(argb);
        }
        // Both sides get a result from method_29236, which is given the client flag.
        return class_1269.method_29236(level.field_9236);
    }
}
