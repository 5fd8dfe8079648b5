/*
 * Holds, for one matrix block, a text and an ARGB background color for the unpowered state and
 * another pair for the powered state. The current text and color are picked by the block state's
 * POWERED flag. Each setter marks the entity changed and, on the server, asks the world to resend
 * the block, which reaches clients as the update packet built from method_16887's NBT.
 * method_11007 and method_11014 store and restore the four values under fixed keys.
 */
package seltevo.fliptext.block;

import seltevo.fliptext.registry.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class TextMatrixBlockEntity extends class_2586 {
    private String offText;
    private String onText;
    /**
     * Opaque black: alpha 0xFF, red, green and blue all 0.
     */
    private int offBgColor = 0xFF000000;
    private int onBgColor = 0xFF000000;

    public TextMatrixBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TEXT_MATRIX, pos, state);
        // Both states start with the same text, so a fresh block looks the same powered or not.
        String def = defaultText(state);
        this.offText = def;
        this.onText = def;
    }

    private static String defaultText(class_2680 state) {
        // The block's default character is used only when the block is a TextMatrixBlock and that
        // character is not '\0'. Anything else falls back to "A".
        if (state.method_26204() instanceof TextMatrixBlock b && b.getDefaultChar() != '\0')
            return String.valueOf(b.getDefaultChar());
        return "A";
    }

    public String getOffText() { return offText; }
    public String getOnText() { return onText; }
    public int getOffBgColor() { return offBgColor; }
    public int getOnBgColor() { return onBgColor; }

    public String getCurrentText() {
        class_2680 s = method_11010();
        // method_28498 guards states without POWERED, where reading the property would fail. Such
        // states show the off text.
        return s.method_28498(TextMatrixBlock.POWERED) && s.method_11654(TextMatrixBlock.POWERED) ? onText : offText;
    }

    public int getCurrentBgColor() {
        class_2680 s = method_11010();
        return s.method_28498(TextMatrixBlock.POWERED) && s.method_11654(TextMatrixBlock.POWERED) ? onBgColor : offBgColor;
    }

    public void setOffText(String text) {
        this.offText = text;
        method_5431();
        // The same state is passed as old and new with flags 3, so nothing about the block
        // changes. The call only triggers a resend to clients, and it is skipped when there is no
        // world or on the client.
        if (field_11863 != null && !field_11863.field_9236) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    public void setOnText(String text) {
        this.onText = text;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    public void setOffBgColor(int color) {
        this.offBgColor = color;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    public void setOnBgColor(int color) {
        this.onBgColor = color;
        method_5431();
        if (field_11863 != null && !field_11863.field_9236) field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        tag.method_10582("offText", offText);
        tag.method_10582("onText", onText);
        tag.method_10569("offBgColor", offBgColor);
        tag.method_10569("onBgColor", onBgColor);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Missing keys leave the constructor's defaults in place, so older or partial tags still
        // load.
        if (tag.method_10545("offText")) offText = tag.method_10558("offText");
        if (tag.method_10545("onText")) onText = tag.method_10558("onText");
        if (tag.method_10545("offBgColor")) offBgColor = tag.method_10550("offBgColor");
        if (tag.method_10545("onBgColor")) onBgColor = tag.method_10550("onBgColor");
    }

    public class_2622 getUpdatePacket() {
        // The packet carries the NBT returned by method_16887.
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The client receives the same fields that method_11007 writes, so its copy shows the
        // current texts and colors.
        return method_38244(registries);
    }

    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }
}
