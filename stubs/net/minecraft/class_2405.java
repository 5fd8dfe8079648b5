// Stand-in for Minecraft's DataProvider.
package net.minecraft;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface class_2405 {
    Gson PRETTY = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> method_10319(class_7403 cache);

    String method_10321();

    /** Writes json, pretty-printed, to path through cache. */
    static CompletableFuture<?> method_10320(class_7403 cache, JsonElement json, Path path) {
        try {
            // Keys keep their insertion order here, while the game sorts them before writing.
            cache.write(path, (PRETTY.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
