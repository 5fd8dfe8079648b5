// Stand-in for Minecraft's CreativeModeTab: title, icon and the items it lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final class_2561 title;
    private final Supplier<class_1799> icon;
    private final Generator generator;

    private class_1761(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        generator = builder.generator;
    }

    public class_1799 icon() {
        // The supplier runs on every call here, while the game's tab calls it once and keeps the
        // stack.
        return icon.get();
    }

    /** The items the tab shows, in the order its generator gives them. */
    public List<class_1799> contents() {
        List<class_1799> items = new ArrayList<>();
        generator.accept(new Parameters(), item -> items.add(new class_1799(item)));
        return items;
    }

    public static final class Parameters {
    }

    public interface Output {
        void method_45421(class_1792 item);
    }

    public interface Generator {
        void accept(Parameters params, Output output);
    }

    public static class Builder {
        private class_2561 title;
        private Supplier<class_1799> icon;
        private Generator generator;

        public Builder method_47321(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47317(Generator generator) {
            this.generator = generator;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
