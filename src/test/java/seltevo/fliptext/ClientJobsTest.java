/*
 * Drives the mod's client side through ExampleHost and asserts on what it shows and sends: the
 * item and block renderers, the edit screen and the tool that opens it. Each test starts the mod,
 * makes a new world, then places blocks by having mc use a character item as the player.
 * ExampleHost.start runs the entrypoints only on its first call, so registrations carry over from
 * test to test. Checks read both levels: serverValues takes the four values from the server's
 * block entity at ORIGIN, while render draws the client's block entity into fresh buffers and last
 * keeps each face's final drawing of one kind.
 */
package seltevo.fliptext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import host.ExampleHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import seltevo.fliptext.block.TextMatrixBlockEntity;
import seltevo.fliptext.item.FlipTextTool;
import seltevo.fliptext.registry.ModItems;
import seltevo.fliptext.renderer.TextMatrixItemRenderer;
import seltevo.fliptext.screen.FlipTextScreen;
import seltevo.fliptext.util.ColorPalette;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4970;
import net.minecraft.class_5616;

class ClientJobsTest {
    private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
    private static final class_2350 NORTH = class_2350.field_11043;
    // The screen is 427 x 240: swatch i of a row starts at x 118 + 16 i; the rows start at y 96 and 170.
    private static final int OFF_ROW = 96, ON_ROW = 170;
    private final class_310 mc = class_310.method_1551();

    @BeforeEach
    void newWorld() throws Exception {
        ExampleHost.start();
        mc.newWorld();
    }

    @Test
    void clientEntrypointRegistersRenderersAndTheScreenHook() {
        for (class_1747 item : ModItems.BY_ID.values()) {
            // Every character item needs a renderer in the registry after the client entrypoint; a
            // missing one gives null from the registry and fails the instance check.
            assertInstanceOf(TextMatrixItemRenderer.class, BuiltinItemRendererRegistry.INSTANCE.get(item));
        }
        place("letter_q", ORIGIN);
        // last keys drawings by face, so six entries means text was drawn on every face of the
        // cube.
        assertEquals(6, last("text", render(ORIGIN)).size());
        // The hook is called here with a bare position, without using the tool, and still opens
        // the screen.
        FlipTextTool.OPEN_SCREEN.accept(ORIGIN);
        assertInstanceOf(FlipTextScreen.class, mc.screen);
    }

    @Test
    void toolOpensTheScreenWithTheClientsValuesOnMatrixBlocksOnly() {
        place("letter_q", ORIGIN);
        // Only the client's copy changes, so the screen can be checked to start from the client's
        // values while the server keeps its defaults; the off text is 40 characters, under the 64
        // the box keeps.
        TextMatrixBlockEntity shown = (TextMatrixBlockEntity) mc.field_1687.method_8321(ORIGIN);
        shown.setOffText("client off".repeat(4));
        shown.setOffBgColor(ColorPalette.ARGB[9]);
        shown.setOnBgColor(0xFF123456);

        // Called with the server level, the tool answers CONSUME and opens no screen, and the
        // server's values stay at their defaults.
        assertEquals(class_1269.CONSUME, ModItems.FLIP_TEXT_TOOL.method_7884(new class_1838(mc.server.level, ORIGIN, NORTH)));
        assertNull(mc.screen);
        assertEquals(List.of("Q", "Q", 0xFF000000, 0xFF000000), serverValues());

        class_2338 stone = ORIGIN.method_10093(class_2350.field_11034);
        mc.server.level.method_8652(stone, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 2);
        // On a block of another kind one step east, the tool passes (field_5811) and no screen
        // opens.
        assertEquals(class_1269.field_5811, mc.useItemOn(ModItems.FLIP_TEXT_TOOL, stone, NORTH));
        assertNull(mc.screen);

        // On the client's matrix block the tool answers SUCCESS and opens the screen; Enter (key
        // 257) then closes it and sends the client's values.
        assertEquals(class_1269.SUCCESS, mc.useItemOn(ModItems.FLIP_TEXT_TOOL, ORIGIN, NORTH));
        assertInstanceOf(FlipTextScreen.class, mc.screen);
        mc.screen.method_25404(257, 0, 0);
        assertNull(mc.screen);
        assertEquals(List.of("client off".repeat(4), "Q", ColorPalette.ARGB[9], 0xFF000000), serverValues());
    }

    @Test
    void screenTakesTypingAndSwatchPicksDrawsThemAndDoneSends() {
        place("letter_q", ORIGIN);
        mc.useItemOn(ModItems.FLIP_TEXT_TOOL, ORIGIN, NORTH);
        // Seventy characters typed after the starting "Q" end as "Q" plus 63 x in the final check:
        // the box holds 64 characters and drops the rest.
        for (int i = 0; i < 70; i++) mc.screen.charTyped('x');
        // (110, 140) lies inside the powered text box, which starts at (103, 132), and moves the
        // focus there; key 259 then removes its "Q", so the typing leaves "ON".
        mc.screen.method_25402(110, 140, 0);
        mc.screen.method_25404(259, 0, 0);
        mc.screen.charTyped('O');
        mc.screen.charTyped('N');
        // Swatch 5 of the unpowered row and swatch 8 of the powered row, which the final check
        // expects as ARGB[5] and ARGB[8].
        clickSwatch(5, OFF_ROW);
        clickSwatch(8, ON_ROW);
        // x 164 is 14 pixels past the start of swatch 2 (118 + 32 = 150), where the screen does
        // not take the click, unlike the 7-pixel offset clickSwatch uses.
        assertFalse(mc.screen.method_25402(118 + 16 * 2 + 14, OFF_ROW + 7, 0));
        assertFalse(mc.screen.method_25421());

        class_332 graphics = new class_332();
        mc.screen.method_25394(graphics, 0, 0, 0f);
        // The panel is 240 x 208 on a 427 x 240 screen: 93 + 240 = 333, leaving 93 on the left and
        // 94 on the right, and 16 + 208 = 224, leaving 16 above and below.
        assertTrue(graphics.drawn.contains("fill 93,16,333,224 f0101010"));
        // Labels start at x 103, ten pixels inside the panel's left edge.
        assertTrue(graphics.drawn.contains("text screen.fliptext.off_text 103,46 ffffffff"));
        assertTrue(graphics.drawn.contains("text screen.fliptext.on_bg 103,158 ffffffff"));
        assertEquals(22, graphics.drawn.stream().filter(d -> d.startsWith("fill ") && d.endsWith(" ff666666")).count());
        // White frames one pixel wider than a swatch on each side mark the picks: swatch 5 of the
        // unpowered row starts at (198, 96), framed 197..213 by 95..111, and swatch 8 of the
        // powered row at (246, 170), framed 245..261 by 169..185.
        assertTrue(graphics.drawn.containsAll(List.of("fill 197,95,213,111 ffffffff", "fill 245,169,261,185 ffffffff")));

        // (110, 200) is the button that sends and closes; the server then holds the typed texts
        // and the two picked colours.
        mc.screen.method_25402(110, 200, 0);
        assertNull(mc.screen);
        assertEquals(List.of("Q" + "x".repeat(63), "ON", ColorPalette.ARGB[5], ColorPalette.ARGB[8]), serverValues());
    }

    @Test
    void cancelAndEscapeCloseTheScreenAndSendNothing() {
        place("letter_q", ORIGIN);
        mc.useItemOn(ModItems.FLIP_TEXT_TOOL, ORIGIN, NORTH);
        mc.screen.charTyped('z');
        clickSwatch(5, OFF_ROW);
        // (220, 200) is the other button: it closes the screen and, like Escape (key 256) below,
        // sends nothing, so the server keeps its defaults.
        mc.screen.method_25402(220, 200, 0);
        assertNull(mc.screen);

        mc.useItemOn(ModItems.FLIP_TEXT_TOOL, ORIGIN, NORTH);
        mc.screen.charTyped('z');
        mc.screen.method_25404(256, 0, 0);
        assertNull(mc.screen);
        assertEquals(List.of("Q", "Q", 0xFF000000, 0xFF000000), serverValues());
    }

    @Test
    void blockRendererDrawsTheBackgroundAndTheTextOnEveryFace() {
        place("letter_q", ORIGIN);
        // be is the server's entity while render reads the client's, so the colour changes below
        // show only because the setters reach the client.
        TextMatrixBlockEntity be = (TextMatrixBlockEntity) mc.server.level.method_8321(ORIGIN);
        class_4597 black = render(ORIGIN);
        for (class_2350 face : class_2350.values()) {
            assertEquals(0xFF000000, last("quad", black).get(face).color());
            assertEquals("Q", last("text", black).get(face).text());
            assertEquals(0xFFFFFFFF, last("text", black).get(face).color());
        }

        be.setOffBgColor(0xFFFFFFFF);
        // On a white background the text turns black; on black it stays white.
        assertEquals(0xFF000000, last("text", render(ORIGIN)).get(NORTH).color());

        be.setOffBgColor(ColorPalette.ARGB[0]);
        // ARGB[0] draws no background quad at all and leaves the text white.
        class_4597 transparent = render(ORIGIN);
        assertTrue(last("quad", transparent).isEmpty());
        assertEquals(0xFFFFFFFF, last("text", transparent).get(NORTH).color());
    }

    @Test
    void facingFaceOfARowShowsTheMirroredBlockInThePowerStateOfThisBlock() {
        // Three blocks at x 0, 1 and 2 in one row running east.
        class_2338[] row = {ORIGIN, ORIGIN.method_10093(class_2350.field_11034), new class_2338(2, 64, 0)};
        String[] blocks = {"letter_a", "letter_b", "letter_c"};
        for (int i = 0; i < 3; i++) place(blocks[i], row[i]);
        // On the north face the row is mirrored: block i shows block 2 - i (A shows C, B shows
        // itself, C shows A), while the south face shows the block's own character.
        assertEquals("C", last("text", render(row[0])).get(NORTH).text());
        assertEquals("A", last("text", render(row[0])).get(class_2350.field_11035).text());
        assertEquals("B", last("text", render(row[1])).get(NORTH).text());
        assertEquals("A", last("text", render(row[2])).get(NORTH).text());

        ((TextMatrixBlockEntity) mc.server.level.method_8321(row[2])).setOnText("c");
        mc.server.level.setPowered(row[0].method_10093(class_2350.field_11039), true);
        assertEquals("c", last("text", render(row[0])).get(NORTH).text());
    }

    @Test
    void itemRendererDrawsTheModelAndTheItemsCharacterOnEveryFace() {
        class_1747 item = ModItems.BY_ID.get("sym_hash");
        class_4597 buffers = new class_4597();
        // The first drawing must be the block model named for the item, followed by the item's
        // character on all six faces.
        BuiltinItemRendererRegistry.INSTANCE.get(item).render(item.method_7854(), new class_4587(), buffers, 0xF000F0, 0);
        assertEquals("model", buffers.drawn.get(0).kind());
        assertTrue(buffers.drawn.get(0).text().startsWith("fliptext:sym_hash"));
        Map<class_2350, class_4597.Drawn> texts = last("text", buffers);
        assertEquals(6, texts.size());
        for (class_4597.Drawn text : texts.values()) assertEquals("#", text.text());
    }

    private void place(String block, class_2338 pos) {
        // Places from the client by using the character item at pos with the player facing north.
        mc.useItemOn(ModItems.BY_ID.get(block), pos, NORTH);
    }

    private void clickSwatch(int index, int row) {
        // Aims seven pixels into the swatch's cell, x 118 + 16 index + 7, and asserts the screen
        // took the click.
        assertTrue(mc.screen.method_25402(118 + 16 * index + 7, row + 7, 0));
    }

    private List<Object> serverValues() {
        // Order: off text, on text, off background, on background, the same order the expected
        // lists use.
        TextMatrixBlockEntity be = (TextMatrixBlockEntity) mc.server.level.method_8321(ORIGIN);
        return List.of(be.getOffText(), be.getOnText(), be.getOffBgColor(), be.getOnBgColor());
    }

    private class_4597 render(class_2338 pos) {
        class_4597 buffers = new class_4597();
        class_5616.render(mc.field_1687.method_8321(pos), buffers);
        return buffers;
    }

    /** The last drawing of kind on each face: for text, the text itself, which is drawn after its shadow. */
    private static Map<class_2350, class_4597.Drawn> last(String kind, class_4597 buffers) {
        Map<class_2350, class_4597.Drawn> faces = new EnumMap<>(class_2350.class);
        for (class_4597.Drawn drawn : buffers.drawn) {
            if (drawn.kind().equals(kind)) faces.put(drawn.face(), drawn);
        }
        return faces;
    }
}
