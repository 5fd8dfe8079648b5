/*
 * Runs the datagen entrypoints through ExampleHost into a JUnit temporary folder and reads some of
 * the written JSON back. Each check picks one file of each kind: a blockstate, a block loot table,
 * item and block models, and three language files. A missing file makes Files.readString throw and
 * fails the test.
 */
package seltevo.fliptext;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.ExampleHost;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGeneratorTest {
    @Test
    void datagenEntrypointWritesBlockstatesLootTablesModelsAndLang(@TempDir Path out) throws Exception {
        ExampleHost.runDataGenerator(out);

        JsonObject variants = read(out, "assets/fliptext/blockstates/sym_tilde.json").getAsJsonObject("variants");
        // Eight variants: powered has two values, so facing takes four.
        assertEquals(8, variants.size());
        assertEquals("fliptext:block/text_matrix",
                variants.getAsJsonObject("facing=west,powered=true").get("model").getAsString());
        assertEquals("fliptext:lower_q", read(out, "data/fliptext/loot_table/blocks/lower_q.json")
                .getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        // Character items get the builtin/entity parent, so they are drawn by the item renderer
        // the client entrypoint registers rather than by a model.
        assertEquals("builtin/entity", read(out, "assets/fliptext/models/item/digit_7.json").get("parent").getAsString());
        assertEquals("minecraft:block/cube_all",
                read(out, "assets/fliptext/models/block/text_matrix.json").get("parent").getAsString());
        assertEquals("fliptext:item/bg_color_tool_cyan", read(out, "assets/fliptext/models/item/bg_color_tool_cyan.json")
                .getAsJsonObject("textures").get("layer0").getAsString());

        assertEquals("Cyan Background Tool", lang(out, "en_us").get("item.fliptext.bg_color_tool_cyan").getAsString());
        assertEquals("翻转文字工具", lang(out, "zh_cn").get("item.fliptext.flip_text_tool").getAsString());
        assertEquals("編輯方塊", lang(out, "zh_tw").get("screen.fliptext.title").getAsString());
    }

    private static JsonObject lang(Path out, String language) throws Exception {
        return read(out, "assets/fliptext/lang/" + language + ".json");
    }

    /**
     * Paths are relative to the output folder, and each file must hold a JSON object.
     */
    private static JsonObject read(Path out, String file) throws Exception {
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }
}
