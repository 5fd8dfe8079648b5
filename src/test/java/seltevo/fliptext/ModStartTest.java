/*
 * Starts the mod through ExampleHost and checks what its main entrypoint put into the registries.
 * The 95 character ids come from CharacterSet in its order and must equal the block registry keys
 * in that same order. The item registry must list those ids, then the FlipText Tool, then one
 * background tool per ColorPalette.IDS entry. The test also checks the single block entity type,
 * the link from each item to its block, the tool colours and the creative tab.
 */
package seltevo.fliptext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import host.ExampleHost;
import org.junit.jupiter.api.Test;

import seltevo.fliptext.registry.ModBlockEntities;
import seltevo.fliptext.registry.ModBlocks;
import seltevo.fliptext.registry.ModItems;
import seltevo.fliptext.util.CharacterSet;
import seltevo.fliptext.util.ColorPalette;

import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class ModStartTest {
    @Test
    void mainEntrypointRegistersBlocksEntityTypeItemsAndTab() throws Exception {
        ExampleHost.start();

        List<String> blockIds = CharacterSet.ALL.stream().map(CharacterSet.Entry::blockId).toList();
        assertEquals(95, blockIds.size());
        assertEquals("letter_a", blockIds.get(0));
        assertEquals("sym_tilde", blockIds.get(94));
        // List.copyOf keeps the registry's key order, so registering the blocks in any other order
        // fails this check.
        assertEquals(blockIds.stream().map(ModStartTest::id).toList(), List.copyOf(class_7923.field_41175.keys()));

        assertSame(ModBlockEntities.TEXT_MATRIX, class_7923.field_41181.get(id("text_matrix")));
        // The text_matrix type must cover exactly the registered character blocks, compared as
        // sets.
        assertEquals(Set.copyOf(ModBlocks.BY_ID.values()), ModBlockEntities.TEXT_MATRIX.blocks);

        List<class_2960> itemIds = new ArrayList<>(blockIds.stream().map(ModStartTest::id).toList());
        itemIds.add(id("flip_text_tool"));
        for (String colour : ColorPalette.IDS) itemIds.add(id("bg_color_tool_" + colour));
        assertEquals(itemIds, List.copyOf(class_7923.field_41178.keys()));
        for (String blockId : blockIds) {
            class_1747 item = (class_1747) class_7923.field_41178.get(id(blockId));
            assertSame(class_7923.field_41175.get(id(blockId)), item.method_7711());
        }
        // Tool i carries ARGB[i], so BG_COLOR_TOOLS follows the palette order.
        for (int i = 0; i < ColorPalette.ARGB.length; i++) {
            assertEquals(ColorPalette.ARGB[i], ModItems.BG_COLOR_TOOLS[i].getArgb());
        }

        class_1761 tab = class_7923.field_44687.get(id("fliptext"));
        List<class_1792> expected = new ArrayList<>();
        expected.add(ModItems.FLIP_TEXT_TOOL);
        expected.addAll(List.of(ModItems.BG_COLOR_TOOLS));
        expected.addAll(ModItems.BY_ID.values());
        // The tab orders its items differently from the registry: the tool, the background tools,
        // then the character items.
        assertEquals(expected, tab.contents().stream().map(class_1799::method_7909).toList());
        assertSame(ModItems.BY_ID.get("letter_a"), tab.icon().method_7909());
        assertEquals("itemGroup.fliptext", tab.title.getString());
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("fliptext", path);
    }
}
