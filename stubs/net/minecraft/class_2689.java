// Stand-in for Minecraft's StateDefinition and its Builder.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final S any;

    private class_2689(S any) {
        this.any = any;
    }

    public S method_11664() {
        return any;
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
        private final Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();

        public class_2690(O owner, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            this.owner = owner;
            this.factory = factory;
        }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // Only one state is built, with each property at its first value, while the game
            // builds every combination.
            for (class_2769<?> property : properties) values.put(property, property.values.get(0));
            return this;
        }

        class_2689<O, S> build() {
            return new class_2689<>(factory.apply(owner, values));
        }
    }
}
