// The example: it does the host's part for FlipText on the stand-in game in stubs/. It reads fabric.mod.json, calls the
// entrypoints named there and acts as the game for a short scene, printing what the mod's own code produced.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import seltevo.fliptext.block.TextMatrixBlockEntity;
import seltevo.fliptext.registry.ModItems;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4597;
import net.minecraft.class_5616;

public final class ExampleHost {
    private static boolean started;

    /** Creates each entrypoint that fabric.mod.json names under key. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        try (Reader manifest = new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(manifest).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }

    /** Starts the mod once, as the game does: the main entrypoints, then the client ones. */
    public static synchronized void start() throws Exception {
        if (started) return;
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) entrypoint.onInitializeClient();
        started = true;
    }

    /** Runs the data generator entrypoints into folder. */
    public static void runDataGenerator(Path folder) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(folder);
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        generator.run();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("datagen")) {
            runDataGenerator(Path.of(args[1]));
            System.out.println("Data generator wrote its files under " + args[1]);
            return;
        }
        start();
        class_310 mc = class_310.method_1551();
        mc.newWorld();
        class_2338[] row = {new class_2338(0, 64, 0), new class_2338(1, 64, 0), new class_2338(2, 64, 0)};
        String[] blocks = {"letter_h", "letter_i", "sym_exclamation"};

        System.out.println("1. The player, facing north, places a row of three blocks from west to east:");
        for (int i = 0; i < row.length; i++) mc.useItemOn(ModItems.BY_ID.get(blocks[i]), row[i], class_2350.field_11043);
        show(mc, row);

        System.out.println("2. The FlipText Tool on " + row[1] + " opens " + open(mc, row[1])
                + "; the texts become \"i\" unpowered and \"O\" powered, blue and green backgrounds are picked, Enter:");
        // The unpowered text box has the focus. The screen is 427 x 240, so its powered text box starts at (103, 132), and swatch i of the unpowered and
        // powered rows at (118 + 16 i, 96) and (118 + 16 i, 170).
        mc.screen.method_25404(259, 0, 0);
        mc.screen.charTyped('i');
        mc.screen.method_25402(110, 140, 0);
        mc.screen.method_25404(259, 0, 0);
        mc.screen.charTyped('O');
        mc.screen.method_25402(118 + 16 * 10 + 7, 96 + 7, 0);
        mc.screen.method_25402(118 + 16 * 8 + 7, 170 + 7, 0);
        mc.screen.method_25404(257, 0, 0);
        System.out.println("   screen open afterwards: " + (mc.screen != null));
        show(mc, row);

        System.out.println("3. The red background tool on " + row[2] + ":");
        mc.useItemOn(ModItems.BG_COLOR_TOOLS[5], row[2], class_2350.field_11043);
        show(mc, row);

        class_2338 lever = row[0].method_10093(class_2350.field_11039);
        System.out.println("4. A redstone signal at " + lever + ", west of the row, switches on:");
        mc.server.level.setPowered(lever, true);
        show(mc, row);

        System.out.println("5. The signal switches off:");
        mc.server.level.setPowered(lever, false);
        show(mc, row);
    }

    private static String open(class_310 mc, class_2338 pos) {
        mc.useItemOn(ModItems.FLIP_TEXT_TOOL, pos, class_2350.field_11043);
        return mc.screen == null ? "no screen" : mc.screen.getClass().getSimpleName();
    }

    /** Prints what the client's level holds at each position, and what the block renderer draws on each face. */
    private static void show(class_310 mc, class_2338[] row) {
        for (class_2338 pos : row) {
            TextMatrixBlockEntity be = (TextMatrixBlockEntity) mc.field_1687.method_8321(pos);
            System.out.printf("   %s %s  off \"%s\" bg %08x, on \"%s\" bg %08x%n", pos, mc.field_1687.method_8320(pos),
                    be.getOffText(), be.getOffBgColor(), be.getOnText(), be.getOnBgColor());
            class_4597 buffers = new class_4597();
            class_5616.render(be, buffers);
            Map<class_2350, String> texts = new EnumMap<>(class_2350.class);
            Map<class_2350, String> backgrounds = new EnumMap<>(class_2350.class);
            for (class_4597.Drawn drawn : buffers.drawn) {
                if (drawn.kind().equals("quad")) backgrounds.put(drawn.face(), String.format("%08x", drawn.color()));
                else texts.put(drawn.face(), drawn.text());
            }
            System.out.println("      drawn: texts " + texts + "; background quads " + backgrounds.values());
        }
    }
}
