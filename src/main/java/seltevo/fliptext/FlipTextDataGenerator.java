/*
 * Writes the mod's JSON resources during data generation. For every CharacterSet entry it writes a
 * blockstate, an item model and a loot table. It also writes one shared block model, the tool item
 * model, one tool model per ColorPalette id and lang files for three locales. All JSON comes from
 * small static builders filled with literal values. Lang names are taken from CharacterSet and
 * ColorPalette, the same lists that decide which files are written. The provider collects one
 * future per file and returns them joined.
 */
package seltevo.fliptext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import seltevo.fliptext.util.CharacterSet;
import seltevo.fliptext.util.ColorPalette;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2405;
import net.minecraft.class_7403;
import net.minecraft.class_7784;

@Environment(EnvType.CLIENT)
public class FlipTextDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator gen) {
        FabricDataGenerator.Pack pack = gen.createPack();
        // The single pack receives one provider, built from the pack output through the
        // constructor reference.
        pack.addProvider(FlipTextResourceProvider::new);
    }

    // -----------------------------------------------------------------------
    // FlipText Resource Provider
    // -----------------------------------------------------------------------

    @Environment(EnvType.CLIENT)
    static class FlipTextResourceProvider implements class_2405 {

        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

        /**
         * This is the root from which both the asset and the data directories below are resolved.
         */
        private final class_7784 output;

        FlipTextResourceProvider(class_7784 output) {
            this.output = output;
        }

        @Override
        public CompletableFuture<?> method_10319(class_7403 cache) {
            List<CompletableFuture<?>> futures = new ArrayList<>();

            // Blockstates, models and lang files resolve under the first root and loot tables
            // under the second, each inside a fliptext folder.
            Path assets = output.method_45972(class_7784.class_7490.field_39368).resolve("fliptext");
            Path data   = output.method_45972(class_7784.class_7490.field_39367).resolve("fliptext");

            // Per-character blockstate, item model and loot table
            for (CharacterSet.Entry entry : CharacterSet.ALL) {
                // The block id names three files. For an id of abc they are blockstates/abc.json,
                // models/item/abc.json and loot_table/blocks/abc.json, and the loot table also
                // drops the item fliptext:abc.
                String id = entry.blockId();
                futures.add(class_2405.method_10320(cache, blockState(id),
                        assets.resolve("blockstates/" + id + ".json")));
                // Every character item gets identical model content, because itemModel takes no
                // id.
                futures.add(class_2405.method_10320(cache, itemModel(),
                        assets.resolve("models/item/" + id + ".json")));
                futures.add(class_2405.method_10320(cache, lootTable(id),
                        data.resolve("loot_table/blocks/" + id + ".json")));
            }

            // Shared block model
            futures.add(class_2405.method_10320(cache, sharedBlockModel(),
                    assets.resolve("models/block/text_matrix.json")));

            // Tool item model
            futures.add(class_2405.method_10320(cache,
                    toolItemModel("fliptext:item/flip_text_tool"),
                    assets.resolve("models/item/flip_text_tool.json")));

            // Background color tool item models
            for (String id : ColorPalette.IDS) {
                // The same bg_color_tool_ prefix is built again in buildLang for the lang keys, so
                // both must change together.
                String itemId = "bg_color_tool_" + id;
                futures.add(class_2405.method_10320(cache,
                        toolItemModel("fliptext:item/" + itemId),
                        assets.resolve("models/item/" + itemId + ".json")));
            }

            // Lang files
            futures.add(class_2405.method_10320(cache, buildLang("en"),    assets.resolve("lang/en_us.json")));
            // Only "en", "zh_cn" and "zh_tw" are requested. Any other code, "en" included, falls
            // through to the English default branch of each switch in buildLang.
            futures.add(class_2405.method_10320(cache, buildLang("zh_cn"), assets.resolve("lang/zh_cn.json")));
            futures.add(class_2405.method_10320(cache, buildLang("zh_tw"), assets.resolve("lang/zh_tw.json")));

            // If any single write fails, the combined future completes exceptionally.
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        }

        @Override
        public String method_10321() { return "FlipText Resources"; }

        // -------------------------------------------------------------------
        // Lang file builder
        // -------------------------------------------------------------------

        private static JsonObject buildLang(String lang) {
            // Each key is filled by a switch on the locale code with English as the default. Keys
            // are added in a fixed order, screen strings first, then the color tools, then one
            // block and one item name per character.
            JsonObject json = new JsonObject();

            json.addProperty("itemGroup.fliptext", switch (lang) {
                case "zh_cn" -> "翻转文字";
                case "zh_tw" -> "翻轉文字";
                default      -> "FlipText";
            });

            json.addProperty("item.fliptext.flip_text_tool", switch (lang) {
                case "zh_cn" -> "翻转文字工具";
                case "zh_tw" -> "翻轉文字工具";
                default      -> "FlipText Tool";
            });

            // Screen strings
            json.addProperty("screen.fliptext.title", switch (lang) {
                case "zh_cn" -> "编辑方块";
                case "zh_tw" -> "編輯方塊";
                default      -> "Edit Block";
            });
            json.addProperty("screen.fliptext.off_text", switch (lang) {
                case "zh_cn" -> "断电文字：";
                case "zh_tw" -> "斷電文字：";
                default      -> "Unpowered text:";
            });
            json.addProperty("screen.fliptext.on_text", switch (lang) {
                case "zh_cn" -> "通电文字：";
                case "zh_tw" -> "通電文字：";
                default      -> "Powered text:";
            });
            json.addProperty("screen.fliptext.off_bg", switch (lang) {
                case "zh_cn" -> "断电背景色：";
                case "zh_tw" -> "斷電背景色：";
                default      -> "Off background:";
            });
            json.addProperty("screen.fliptext.on_bg", switch (lang) {
                case "zh_cn" -> "通电背景色：";
                case "zh_tw" -> "通電背景色：";
                default      -> "On background:";
            });

            // Background color tool items
            String[] colorNames = switch (lang) {
                case "zh_cn" -> ColorPalette.NAMES_ZH_CN;
                case "zh_tw" -> ColorPalette.NAMES_ZH_TW;
                default      -> ColorPalette.NAMES_EN;
            };
            // The Chinese suffix is appended directly, while the English one starts with a space.
            // A color name X therefore becomes "X Background Tool" in English and "X背景色工具" in
            // Chinese.
            String bgToolSuffix = switch (lang) {
                case "zh_cn" -> "背景色工具";
                case "zh_tw" -> "背景色工具";
                default      -> " Background Tool";
            };
            // The loop runs over ColorPalette.IDS and indexes the chosen names array with the same
            // i. Each names array must be at least as long as IDS, or this throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < ColorPalette.IDS.length; i++) {
                String itemId = "bg_color_tool_" + ColorPalette.IDS[i];
                json.addProperty("item.fliptext." + itemId, colorNames[i] + bgToolSuffix);
            }

            // Per-character block/item names
            for (CharacterSet.Entry entry : CharacterSet.ALL) {
                String id = entry.blockId();
                // The block key and the item key get the same display name.
                json.addProperty("block.fliptext." + id, entry.displayName());
                json.addProperty("item.fliptext." + id,  entry.displayName());
            }

            return json;
        }

        // -------------------------------------------------------------------
        // Blockstate
        // -------------------------------------------------------------------

        private static JsonObject blockState(String id) {
            // Four facings times two powered values give eight variant keys, all pointing at one
            // model with no rotation. Any visual difference between these states is therefore not
            // expressed here.
            String model = "fliptext:block/text_matrix";
            JsonObject variants = new JsonObject();
            for (String facing : new String[]{"north", "south", "east", "west"}) {
                variants.add("facing=" + facing + ",powered=false", variant(model));
                variants.add("facing=" + facing + ",powered=true",  variant(model));
            }
            JsonObject root = new JsonObject();
            root.add("variants", variants);
            return root;
        }

        /**
         * A fresh object is built for each variant, so no JsonObject is shared between keys.
         */
        private static JsonObject variant(String model) {
            JsonObject v = new JsonObject();
            v.addProperty("model", model);
            return v;
        }

        // -------------------------------------------------------------------
        // Block model (shared)
        // -------------------------------------------------------------------

        private static JsonObject sharedBlockModel() {
            // The model uses the cube_all parent with black concrete on every face.
            JsonObject tex = new JsonObject();
            tex.addProperty("all", "minecraft:block/black_concrete");
            JsonObject root = new JsonObject();
            root.addProperty("parent", "minecraft:block/cube_all");
            root.add("textures", tex);
            return root;
        }

        // -------------------------------------------------------------------
        // Item model (per-character cube)
        // -------------------------------------------------------------------

        private static JsonObject itemModel() {
            // Each display context gets rotation, translation and scale. For example, ground
            // shrinks the item to 0.25 and lifts it by 3. Third person right hand rotates it by 75
            // and 45 degrees, lifts it by 2.5 and scales it to 0.375. The left-hand first-person
            // view mirrors the right by turning 225 degrees instead of 45.
            JsonObject display = new JsonObject();
            display.add("gui",                        displayEntry(new float[]{0,0,0},  new float[]{0,0,0},   new float[]{1f,1f,1f}));
            display.add("ground",                     displayEntry(new float[]{0,0,0},  new float[]{0,3f,0},  new float[]{0.25f,0.25f,0.25f}));
            display.add("fixed",                      displayEntry(new float[]{0,0,0},  new float[]{0,0,0},   new float[]{0.5f,0.5f,0.5f}));
            display.add("thirdperson_righthand",      displayEntry(new float[]{75,45,0},new float[]{0,2.5f,0},new float[]{0.375f,0.375f,0.375f}));
            display.add("firstperson_righthand",      displayEntry(new float[]{0,45,0}, new float[]{0,0,0},   new float[]{0.4f,0.4f,0.4f}));
            display.add("firstperson_lefthand",       displayEntry(new float[]{0,225,0},new float[]{0,0,0},   new float[]{0.4f,0.4f,0.4f}));
            JsonObject root = new JsonObject();
            // The builtin/entity parent carries no geometry, so the item is drawn by a registered
            // builtin item renderer such as the one the client initializer installs.
            root.addProperty("parent", "builtin/entity");
            root.add("display", display);
            return root;
        }

        // -------------------------------------------------------------------
        // Tool item model
        // -------------------------------------------------------------------

        private static JsonObject toolItemModel(String texture) {
            // The texture id is passed straight into layer0, for example
            // fliptext:item/flip_text_tool, on top of the handheld parent.
            JsonObject tex = new JsonObject();
            tex.addProperty("layer0", texture);
            JsonObject root = new JsonObject();
            root.addProperty("parent", "minecraft:item/handheld");
            root.add("textures", tex);
            return root;
        }

        /**
         * The arrays are written in the order given and should hold x, y and z; nothing checks
         * their length.
         */
        private static JsonObject displayEntry(float[] rot, float[] trans, float[] scale) {
            JsonObject obj = new JsonObject();
            obj.add("rotation",     floatArray(rot));
            obj.add("translation",  floatArray(trans));
            obj.add("scale",        floatArray(scale));
            return obj;
        }

        /**
         * Each float is boxed and written as a JSON number, for example 0.375f becomes 0.375.
         */
        private static JsonArray floatArray(float[] values) {
            JsonArray arr = new JsonArray();
            for (float v : values) arr.add(v);
            return arr;
        }

        // -------------------------------------------------------------------
        // Loot table
        // -------------------------------------------------------------------

        private static JsonObject lootTable(String id) {
            // The pool makes one roll with no bonus rolls. It drops the item fliptext:<id> only if
            // the block survives an explosion, so the item id must equal the block id.
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", "minecraft:survives_explosion");

            JsonObject entry = new JsonObject();
            entry.addProperty("type", "minecraft:item");
            entry.addProperty("name", "fliptext:" + id);
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            entry.add("conditions", conditions);

            JsonArray entries = new JsonArray();
            entries.add(entry);

            JsonObject pool = new JsonObject();
            pool.addProperty("rolls", 1);
            pool.addProperty("bonus_rolls", 0);
            pool.add("entries", entries);

            JsonArray pools = new JsonArray();
            pools.add(pool);

            JsonObject root = new JsonObject();
            root.addProperty("type", "minecraft:block");
            root.add("pools", pools);
            return root;
        }
    }
}
