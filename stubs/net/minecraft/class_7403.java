// Stand-in for Minecraft's CachedOutput: where a data provider's files go.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Path;

public interface class_7403 {
    void write(Path path, byte[] data) throws IOException;
}
