package seltevo.fliptext.screen;

import seltevo.fliptext.network.EditBlockPayload;
import seltevo.fliptext.util.ColorPalette;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Client-only screen for editing the off/on text and background of the block at targetPos. Nothing
 * leaves the client until confirm sends one EditBlockPayload.
 */
@Environment(EnvType.CLIENT)
public class FlipTextScreen extends class_437 {

    // ── layout constants ──────────────────────────────────────────────────────
    private static final int PANEL_W      = 240;
    private static final int BOX_W        = 220;
    private static final int BOX_H        = 20;
    private static final int SWATCH_SIZE  = 14;
    private static final int SWATCH_GAP   = 2;   // → 16 px per column

    // ── initial values ────────────────────────────────────────────────────────
    private final class_2338 targetPos;
    private final String     initOffText;
    private final String     initOnText;

    // ── widget & state ────────────────────────────────────────────────────────
    private class_342 offTextField;
    private class_342 onTextField;

    private int selectedOffBg;
    private int selectedOnBg;

    // ── panel position (absolute, computed in init) ───────────────────────────
    private int panelLeft, panelTop, panelH;
    private int titleY, offLabelY, offBgLabelY, onLabelY, onBgLabelY;
    private int offSwatchY, onSwatchY;
    private int swatchStartX;

    public FlipTextScreen(class_2338 targetPos, String offText, String onText,
                          int offBgColor, int onBgColor) {
        super(class_2561.method_43471("screen.fliptext.title"));
        this.targetPos  = targetPos;
        this.initOffText = offText;
        this.initOnText  = onText;
        // Backgrounds are stored as palette indexes, not colours. A colour not in the palette
        // becomes index 1, so confirming without touching the swatches writes black in its place.
        this.selectedOffBg = paletteIndexOf(offBgColor);
        this.selectedOnBg  = paletteIndexOf(onBgColor);
    }

    /**
     * Returns the first index whose colour equals argb exactly, or 1 for any colour not in
     * ColorPalette.ARGB.
     */
    private static int paletteIndexOf(int argb) {
        for (int i = 0; i < ColorPalette.ARGB.length; i++) {
            if (ColorPalette.ARGB[i] == argb) return i;
        }
        return 1; // default: black
    }

    // ── Screen lifecycle ──────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        // A rerun (on a resize) keeps the picks, and rebuilds both fields with what was typed so far.
        final String offText = offTextField == null ? initOffText : offTextField.method_1882();
        final String onText  = onTextField  == null ? initOnText  : onTextField.method_1882();

        final int cx = this.field_22789 / 2;
        final int cy = this.field_22790 / 2;

        // Swatch row is centred horizontally
        final int swatchRowW = ColorPalette.ARGB.length * (SWATCH_SIZE + SWATCH_GAP) - SWATCH_GAP;
        // With 12 entries the row is 12 × 16 − 2 = 190 px wide. It starts 95 px left of centre,
        // which keeps it inside BOX_W and PANEL_W.
        swatchStartX = cx - swatchRowW / 2;

        // ── measure and position panel contents ───────────────────────────────
        final int boxX = cx - BOX_W / 2;

        // Each step adds the height of the previous row plus spacing. With BOX_H 20 and
        // SWATCH_SIZE 14 the rows land at 10, 30, 42, 68, 80, 104, 116, 142, 154 and 178. Resizing
        // one row shifts every row after it.
        int y = 0; // content-local Y (before panelTop offset)

        int rTitle   = (y += 10);               // title
        int rOffLbl  = (y += 20);               // off-text label
        int rOffBox  = (y += 12);               // off-text box top
        int rOffBgL  = (y += BOX_H + 6);        // off-background label
        int rOffSw   = (y += 12);               // off swatches row
        int rOnLbl   = (y += SWATCH_SIZE + 10); // on-text label
        int rOnBox   = (y += 12);               // on-text box top
        int rOnBgL   = (y += BOX_H + 6);        // on-background label
        int rOnSw    = (y += 12);               // on swatches row
        int rBtn     = (y += SWATCH_SIZE + 10); // Done / Cancel buttons

        // 178 + 30 gives a panelH of 208, leaving 10 px below the 20-px buttons. panelTop then
        // becomes cy − 104.
        y += 30; // total panel height
        panelH   = y;
        panelLeft = cx - PANEL_W / 2;
        panelTop  = cy - panelH / 2;

        // Apply panelTop to make absolute coordinates
        titleY      = panelTop + rTitle;
        offLabelY   = panelTop + rOffLbl;
        offBgLabelY = panelTop + rOffBgL;
        onLabelY    = panelTop + rOnLbl;
        onBgLabelY  = panelTop + rOnBgL;
        offSwatchY  = panelTop + rOffSw;
        onSwatchY   = panelTop + rOnSw;

        // ── widgets ───────────────────────────────────────────────────────────
        offTextField = new class_342(this.field_22793, boxX, panelTop + rOffBox, BOX_W, BOX_H,
                class_2561.method_43471("screen.fliptext.off_text"));
        offTextField.method_1880(64);
        offTextField.method_1852(offText);
        // Only the off field starts focused, as the screen's focused child so that typing reaches it.
        this.method_25395(offTextField);
        this.method_37063(offTextField);

        onTextField = new class_342(this.field_22793, boxX, panelTop + rOnBox, BOX_W, BOX_H,
                class_2561.method_43471("screen.fliptext.on_text"));
        onTextField.method_1880(64);
        onTextField.method_1852(onText);
        this.method_37063(onTextField);

        // Two 108-px buttons with a 4-px gap span cx − 110 to cx + 110, the same 220 px as the
        // text boxes.
        final int btnW = 108;
        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("gui.done"), b -> confirm())
                        .method_46434(cx - btnW - 2, panelTop + rBtn, btnW, 20)
                        .method_46431());
        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> method_25419())
                        .method_46434(cx + 2, panelTop + rBtn, btnW, 20)
                        .method_46431());
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The superclass background is drawn first so the panel and labels paint over it. panelH
        // stays 0 until the layout has run, and the check below draws nothing until then.
        super.method_25420(graphics, mouseX, mouseY, partialTick);

        // ── semi-transparent dark panel ───────────────────────────────────────
        if (panelH == 0) return;
        // Alpha 0xF0 leaves the panel slightly see-through.
        graphics.method_25294(panelLeft, panelTop,
                panelLeft + PANEL_W, panelTop + panelH, 0xF0101010);

        // Thin grey border around the panel
        graphics.method_49601(panelLeft, panelTop, PANEL_W, panelH, 0xFF888888);

        // ── labels ────────────────────────────────────────────────────────────
        final int cx = this.field_22789 / 2;
        drawOutlinedCentered(graphics, this.field_22785, cx, titleY, 0xFFFFFF);
        drawOutlined(graphics, class_2561.method_43471("screen.fliptext.off_text"), panelLeft + 10, offLabelY);
        drawOutlined(graphics, class_2561.method_43471("screen.fliptext.off_bg"),   panelLeft + 10, offBgLabelY);
        renderSwatches(graphics, swatchStartX, offSwatchY, selectedOffBg);
        drawOutlined(graphics, class_2561.method_43471("screen.fliptext.on_text"),  panelLeft + 10, onLabelY);
        drawOutlined(graphics, class_2561.method_43471("screen.fliptext.on_bg"),    panelLeft + 10, onBgLabelY);
        renderSwatches(graphics, swatchStartX, onSwatchY, selectedOnBg);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    /** Draws white text with a one-pixel black outline. */
    private void drawOutlined(class_332 g, class_2561 text, int x, int y) {
        // The four black copies are offset one pixel each way. The real text is drawn last so it
        // sits on top of them.
        g.method_51439(this.field_22793, text, x + 1, y,     0xFF000000, false);
        g.method_51439(this.field_22793, text, x - 1, y,     0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y + 1, 0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y - 1, 0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y,     0xFFFFFFFF, false);
    }

    /** Draws text centred on {@code cx} with a one-pixel black outline. */
    private void drawOutlinedCentered(class_332 g, class_2561 text, int cx, int y, int color) {
        // Centring subtracts half the measured width; for an odd width the offset rounds down.
        final int x = cx - this.field_22793.method_27525(text) / 2;
        g.method_51439(this.field_22793, text, x + 1, y,     0xFF000000, false);
        g.method_51439(this.field_22793, text, x - 1, y,     0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y + 1, 0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y - 1, 0xFF000000, false);
        g.method_51439(this.field_22793, text, x,     y,     color, false);
    }

    /**
     * Draws one row of 12 colour swatches.
     * Transparent entries (alpha == 0) are shown as a 2×2 two-tone grey
     * checkerboard so they remain visible regardless of the world behind them.
     */
    private void renderSwatches(class_332 g, int startX, int swatchY, int selected) {
        for (int i = 0; i < ColorPalette.ARGB.length; i++) {
            final int sx = startX + i * (SWATCH_SIZE + SWATCH_GAP);
            // 1-px border: white if selected, dark grey otherwise
            final int border = (i == selected) ? 0xFFFFFFFF : 0xFF666666;
            // The border rectangle is one pixel larger on every side and the fill is drawn over
            // it, leaving a 1-px ring. Neighbouring rings touch across the 2-px gap.
            g.method_25294(sx - 1, swatchY - 1, sx + SWATCH_SIZE + 1, swatchY + SWATCH_SIZE + 1, border);

            final int argb = ColorPalette.ARGB[i];
            // The unsigned shift isolates the alpha byte. Only alpha 0 counts as transparent; any
            // other alpha is drawn fully opaque below.
            if ((argb >>> 24) == 0) {
                // "No background" – draw a checkerboard to flag transparency
                final int h = SWATCH_SIZE / 2;
                // h is 7, so the 14-px square splits into four 7×7 quarters, light on one diagonal
                // and dark on the other.
                g.method_25294(sx,     swatchY,     sx + h,             swatchY + h,             0xFFBBBBBB);
                g.method_25294(sx + h, swatchY,     sx + SWATCH_SIZE,   swatchY + h,             0xFF777777);
                g.method_25294(sx,     swatchY + h, sx + h,             swatchY + SWATCH_SIZE,   0xFF777777);
                g.method_25294(sx + h, swatchY + h, sx + SWATCH_SIZE,   swatchY + SWATCH_SIZE,   0xFFBBBBBB);
            } else {
                g.method_25294(sx, swatchY, sx + SWATCH_SIZE, swatchY + SWATCH_SIZE,
                        argb | 0xFF000000);  // always opaque in the palette UI
            }
        }
    }

    // ── click handling ────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 picks swatches. Other buttons, and clicks that miss every swatch, fall
        // through to the superclass.
        if (button == 0) {
            for (int i = 0; i < ColorPalette.ARGB.length; i++) {
                final int sx = swatchStartX + i * (SWATCH_SIZE + SWATCH_GAP);
                // The hit area is the 14-px swatch only, as a half-open range, so border and gap
                // pixels select nothing.
                if (mouseX >= sx && mouseX < sx + SWATCH_SIZE) {
                    if (mouseY >= offSwatchY && mouseY < offSwatchY + SWATCH_SIZE) {
                        // Returning true consumes the click so it does not also reach the widgets
                        // through super.
                        selectedOffBg = i; return true;
                    }
                    if (mouseY >= onSwatchY && mouseY < onSwatchY + SWATCH_SIZE) {
                        selectedOnBg  = i; return true;
                    }
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    // ── keyboard ──────────────────────────────────────────────────────────────

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // This is checked before the superclass handling, so Enter confirms here instead of being
        // passed on.
        if (keyCode == 257 || keyCode == 335) { // Enter or KP Enter
            confirm();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    // ── confirm ───────────────────────────────────────────────────────────────

    private void confirm() {
        // Sends the palette colours for the chosen indexes. Those indexes only come from
        // paletteIndexOf or the swatch loop, so they stay within the array. The typed text is
        // sent as is.
        ClientPlayNetworking.send(new EditBlockPayload(
                targetPos,
                offTextField.method_1882(),
                onTextField.method_1882(),
                ColorPalette.ARGB[selectedOffBg],
                ColorPalette.ARGB[selectedOnBg]));
        // The screen closes right after sending. Cancel closes the same way without sending
        // anything.
        method_25419();
    }

    /** The game keeps running while this screen is open. */
    @Override
    public boolean method_25421() {
        return false;
    }
}
