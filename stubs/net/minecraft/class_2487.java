// Stand-in for Minecraft's CompoundTag.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    @Override
    public String toString() {
        // Prints key=value pairs here, not the game's tag syntax.
        return values.toString();
    }
}
