/*
 * Registers, in its static initializer, one block item per CharacterSet entry, a single
 * FlipTextTool, one BgColorTool per ColorPalette color, and a creative tab that lists them all.
 * Block items fetch their blocks from ModBlocks.BY_ID, which loads ModBlocks and registers its
 * blocks first. register() is empty; calling it just triggers this initialization.
 */
package seltevo.fliptext.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import seltevo.fliptext.item.BgColorTool;
import seltevo.fliptext.item.FlipTextTool;
import seltevo.fliptext.util.CharacterSet;
import seltevo.fliptext.util.ColorPalette;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final Map<String, class_1747> BY_ID;
    public static final FlipTextTool FLIP_TEXT_TOOL;
    public static final BgColorTool[] BG_COLOR_TOOLS = new BgColorTool[ColorPalette.ARGB.length];
    public static final class_1761 TAB;

    static {
        Map<String, class_1747> map = new LinkedHashMap<>();
        for (CharacterSet.Entry entry : CharacterSet.ALL) {
            // Each item reuses its block's id, so an item and its block share the same key in both
            // maps.
            class_1747 item = new class_1747(ModBlocks.BY_ID.get(entry.blockId()), new class_1792.class_1793());
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("fliptext", entry.blockId()), item);
            map.put(entry.blockId(), item);
        }
        BY_ID = Collections.unmodifiableMap(map);

        FLIP_TEXT_TOOL = class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("fliptext", "flip_text_tool"),
                new FlipTextTool(new class_1792.class_1793().method_7889(1))
        );

        // IDS is read at the same index as ARGB, so it needs at least ARGB.length entries; an IDS
        // entry X yields the id bg_color_tool_X.
        for (int i = 0; i < ColorPalette.ARGB.length; i++) {
            String id = "bg_color_tool_" + ColorPalette.IDS[i];
            BG_COLOR_TOOLS[i] = class_2378.method_10230(
                    class_7923.field_41178,
                    class_2960.method_60655("fliptext", id),
                    new BgColorTool(ColorPalette.ARGB[i], new class_1792.class_1793().method_7889(1))
            );
        }

        TAB = class_2378.method_10230(
                class_7923.field_44687,
                class_2960.method_60655("fliptext", "fliptext"),
                FabricItemGroup.builder()
                        .method_47321(class_2561.method_43471("itemGroup.fliptext"))
                        .method_47320(() -> BY_ID.get("letter_a").method_7854())
                        .method_47317((params, output) -> {
                            output.method_45421(FLIP_TEXT_TOOL);
                            for (BgColorTool tool : BG_COLOR_TOOLS) {
                                output.method_45421(tool);
                            }
                            BY_ID.values().forEach(output::method_45421);
                        })
                        .method_47324()
        );
    }

    public static void register() {}
}
