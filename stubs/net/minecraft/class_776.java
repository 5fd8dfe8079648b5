// Stand-in for Minecraft's BlockRenderDispatcher: records the block model it draws.
package net.minecraft;

public class class_776 {
    public void method_3353(class_2680 state, class_4587 pose, class_4597 buffers, int light, int overlay) {
        if (state.method_26204().method_9604(state) == class_2464.field_11458)
            buffers.drawn.add(new class_4597.Drawn("model", null, state.toString(), 0));
    }
}
