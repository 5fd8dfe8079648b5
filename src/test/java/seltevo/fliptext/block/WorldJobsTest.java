/*
 * Checks the server side of the mod: placing character blocks, the redstone signal spreading
 * through touching blocks, block entity saving and loading, the edit packet and the background
 * tool. Each test starts the mod through ExampleHost, makes a new world and keeps its server level
 * in server. Blocks are placed by the client using items. Most checks look at both the server
 * level and mc.field_1687, so each change made on the server is expected to show on the client
 * too; assertPowered and values read those states.
 */
package seltevo.fliptext.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import host.ExampleHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import seltevo.fliptext.item.BgColorTool;
import seltevo.fliptext.network.EditBlockPayload;
import seltevo.fliptext.registry.ModItems;
import seltevo.fliptext.util.ColorPalette;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_7225;

class WorldJobsTest {
    private static final class_2338 ORIGIN = new class_2338(0, 64, 0);
    private static final class_2350 NORTH = class_2350.field_11043, EAST = class_2350.field_11034, WEST = class_2350.field_11039;
    private final class_310 mc = class_310.method_1551();
    /**
     * Read after newWorld, so it is the level of the current test.
     */
    private class_3218 server;

    @BeforeEach
    void newWorld() throws Exception {
        ExampleHost.start();
        mc.newWorld();
        server = mc.server.level;
    }

    @Test
    void placedBlockFacesThePlayerTakesTheSignalAndShowsItsCharacter() {
        // The block takes the direction the player faced (EAST here) as its FACING and starts
        // unpowered; both texts default to its character and both backgrounds to opaque black.
        place("letter_q", ORIGIN, EAST);
        for (class_1937 level : List.of(server, mc.field_1687)) {
            class_2680 state = level.method_8320(ORIGIN);
            assertEquals(EAST, state.method_11654(TextMatrixBlock.FACING));
            assertEquals(false, state.method_11654(TextMatrixBlock.POWERED));
            assertEquals(List.of("Q", "Q", 0xFF000000, 0xFF000000), values(level.method_8321(ORIGIN)));
        }
        // The codec builds a block without reading any fields; its block entity's off text is "A",
        // not the "Q" of letter_q.
        TextMatrixBlock fromCodec = TextMatrixBlock.CODEC.decode();
        assertEquals("A", new TextMatrixBlockEntity(ORIGIN, fromCodec.method_9564()).getOffText());

        class_2338 next = ORIGIN.method_10093(EAST);
        // The signal sits two blocks east of ORIGIN and touches only next: placing letter_r there
        // powers it at once, and the signal then reaches ORIGIN, which was placed earlier with no
        // signal.
        server.setPowered(next.method_10093(EAST), true);
        place("letter_r", next, NORTH);
        assertPowered(true, next, ORIGIN);
    }

    @Test
    void signalFloodsTheConnectedGroupUntilItStops() {
        // An L of three blocks: ORIGIN (0, 64, 0), above (0, 65, 0) and aboveEast (1, 65, 0); the
        // lever at (-1, 64, 0) touches only ORIGIN, so aboveEast is reached only through above.
        class_2338 above = ORIGIN.method_10093(class_2350.field_11036), aboveEast = above.method_10093(EAST);
        for (class_2338 pos : List.of(ORIGIN, above, aboveEast)) place("letter_q", pos, NORTH);
        TextMatrixBlockEntity corner = (TextMatrixBlockEntity) server.method_8321(aboveEast);
        corner.setOnText("on");
        corner.setOnBgColor(0xFF55FF55);
        class_2338 lever = ORIGIN.method_10093(WEST);

        server.setPowered(lever, true);
        assertPowered(true, ORIGIN, above, aboveEast);
        TextMatrixBlockEntity shown = (TextMatrixBlockEntity) mc.field_1687.method_8321(aboveEast);
        // A powered block shows its on text and its on background.
        assertEquals("on", shown.getCurrentText());
        assertEquals(0xFF55FF55, shown.getCurrentBgColor());

        class_2338 secondLever = aboveEast.method_10093(EAST);
        // A second source at (2, 65, 0), switched on and then off, leaves the group powered, since
        // the first lever still feeds it.
        server.setPowered(secondLever, true);
        server.setPowered(secondLever, false);
        assertPowered(true, ORIGIN, above, aboveEast);

        // With the last source off, every block goes unpowered and shows its off values again.
        server.setPowered(lever, false);
        assertPowered(false, ORIGIN, above, aboveEast);
        assertEquals("Q", shown.getCurrentText());
        assertEquals(0xFF000000, shown.getCurrentBgColor());
    }

    @Test
    void floodDoesNotCrossOtherBlocks() {
        class_2338 stone = ORIGIN.method_10093(EAST), beyond = stone.method_10093(EAST);
        place("letter_q", ORIGIN, NORTH);
        // A block of another kind between ORIGIN and beyond breaks the chain, so the signal stops
        // at ORIGIN.
        server.method_8652(stone, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 2);
        place("letter_q", beyond, NORTH);

        server.setPowered(ORIGIN.method_10093(WEST), true);
        assertPowered(true, ORIGIN);
        assertPowered(false, beyond);
    }

    @Test
    void blockDataIsSavedLoadedAndSentToTheClient() {
        place("letter_q", ORIGIN, NORTH);
        TextMatrixBlockEntity be = (TextMatrixBlockEntity) server.method_8321(ORIGIN);
        be.setOffText("off");
        be.setOnText("on");
        be.setOffBgColor(0xFF112233);
        be.setOnBgColor(0);
        // Setters on the server's entity show up in the client's copy; a background of 0 is kept
        // as given.
        assertEquals(List.of("off", "on", 0xFF112233, 0), values(mc.field_1687.method_8321(ORIGIN)));

        TextMatrixBlockEntity loaded = new TextMatrixBlockEntity(ORIGIN, be.method_11010());
        // Writing with method_16887 and reading into a fresh entity with method_11014 restores all
        // four values.
        loaded.method_11014(be.method_16887(class_7225.class_7874.EMPTY), class_7225.class_7874.EMPTY);
        assertEquals(List.of("off", "on", 0xFF112233, 0), values(loaded));

        class_2487 partial = new class_2487();
        partial.method_10582("onText", "x");
        TextMatrixBlockEntity defaults = new TextMatrixBlockEntity(ORIGIN, be.method_11010());
        // A tag holding only onText: the missing fields take the defaults, the block's character
        // and opaque black.
        defaults.method_11014(partial, class_7225.class_7874.EMPTY);
        assertEquals(List.of("Q", "x", 0xFF000000, 0xFF000000), values(defaults));
    }

    @Test
    void editPacketFromAToolHolderNearAnUnprotectedBlockWritesTextsCutTo64AndColours() {
        class_2338 farAway = new class_2338(0, 64, 9);
        place("letter_q", farAway, NORTH);
        place("letter_q", ORIGIN, NORTH);
        // Payload order: position, off text, on text, off background, on background; the on text
        // is 70 characters.
        EditBlockPayload edit = new EditBlockPayload(ORIGIN, "hello", "x".repeat(70), 0xFFFF5555, 0xFF55FF55);
        // Three sends change nothing: one before the tool is used, one to a block 9 blocks away
        // along z, and one with spawn protection 16 around ORIGIN.
        ClientPlayNetworking.send(edit);
        mc.useItemOn(ModItems.FLIP_TEXT_TOOL, ORIGIN, NORTH);
        ClientPlayNetworking.send(new EditBlockPayload(farAway, "hello", "", 0, 0));
        server.spawnProtection = 16;
        ClientPlayNetworking.send(edit);
        assertEquals(List.of("Q", "Q", 0xFF000000, 0xFF000000), values(server.method_8321(ORIGIN)));
        assertEquals(List.of("Q", "Q", 0xFF000000, 0xFF000000), values(server.method_8321(farAway)));

        server.spawnProtection = 0;
        ClientPlayNetworking.send(edit);
        // With protection off the edit lands: the on text is cut from 70 to 64 characters, and the
        // colours are written as sent, on the server and on the client.
        List<Object> expected = List.of("hello", "x".repeat(64), 0xFFFF5555, 0xFF55FF55);
        assertEquals(expected, values(server.method_8321(ORIGIN)));
        assertEquals(expected, values(mc.field_1687.method_8321(ORIGIN)));
    }

    @Test
    void backgroundToolColoursMatrixBlocksAndPassesOnOthers() {
        place("letter_q", ORIGIN, NORTH);
        BgColorTool red = ModItems.BG_COLOR_TOOLS[5];
        // Background tool 5 sets both backgrounds to ARGB[5] and leaves the texts as they were.
        mc.useItemOn(red, ORIGIN, NORTH);
        int argb = ColorPalette.ARGB[5];
        assertEquals(List.of("Q", "Q", argb, argb), values(server.method_8321(ORIGIN)));
        assertEquals(List.of("Q", "Q", argb, argb), values(mc.field_1687.method_8321(ORIGIN)));

        class_2338 stone = ORIGIN.method_10093(EAST);
        server.method_8652(stone, new class_2248(class_4970.class_2251.method_9637()).method_9564(), 2);
        // On a block of another kind, both the client's use and a direct method_7884 call on the
        // server pass (field_5811), and no block entity appears there.
        assertEquals(class_1269.field_5811, mc.useItemOn(red, stone, NORTH));
        assertEquals(class_1269.field_5811, red.method_7884(new class_1838(server, stone, NORTH)));
        assertNull(server.method_8321(stone));
    }

    private void place(String block, class_2338 pos, class_2350 playerFacing) {
        mc.useItemOn(ModItems.BY_ID.get(block), pos, playerFacing);
    }

    private void assertPowered(boolean powered, class_2338... positions) {
        for (class_2338 pos : positions) {
            // Each message names the side and the position, so a failure shows which level
            // disagrees.
            assertEquals(powered, server.method_8320(pos).method_11654(TextMatrixBlock.POWERED), "server " + pos);
            assertEquals(powered, mc.field_1687.method_8320(pos).method_11654(TextMatrixBlock.POWERED), "client " + pos);
        }
    }

    private static List<Object> values(class_2586 blockEntity) {
        TextMatrixBlockEntity be = (TextMatrixBlockEntity) blockEntity;
        return List.of(be.getOffText(), be.getOnText(), be.getOffBgColor(), be.getOnBgColor());
    }
}
