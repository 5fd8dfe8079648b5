// Stand-in for Minecraft's PackOutput: the root folder of the generated packs.
package net.minecraft;

import java.nio.file.Path;

public class class_7784 {
    private final Path root;

    public class_7784(Path root) {
        this.root = root;
    }

    public Path method_45972(class_7490 target) {
        return root.resolve(target.folder);
    }

    public enum class_7490 {
        field_39367("data"), field_39368("assets");

        private final String folder;

        class_7490(String folder) {
            this.folder = folder;
        }
    }
}
