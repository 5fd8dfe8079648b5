// Stand-in for Minecraft's Component: it shows its text; a translatable one shows its key, as the game does for a key it has no translation for.
package net.minecraft;

public final class class_2561 {
    private final String text;

    public class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public String getString() {
        return text;
    }
}
