// Stand-in for Fabric API's FabricDataGenerator: runs its providers into one output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2405;
import net.minecraft.class_7403;

public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) {
        output = new FabricDataOutput(outputFolder);
    }

    public Pack createPack() {
        return new Pack();
    }

    /** Stand-in: runs every provider and waits for all that it writes. */
    public void run() {
        // Unlike the game's data cache, which hashes output and skips unchanged files, this writes
        // every file on every run.
        class_7403 cache = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (class_2405 provider : providers) provider.method_10319(cache).join();
    }

    public class Pack {
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }
    }
}
