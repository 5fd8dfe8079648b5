// Stand-in for Minecraft's Block: builds its state definition and keeps its default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this, class_2680::new);
        method_9515(builder);
        field_10647 = builder.build();
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    @Override
    public String toString() {
        // Gives the bare id here, while the game's Block wraps it as Block{id}.
        return String.valueOf(class_7923.field_41175.getKey(this));
    }
}
