// Stand-in for Minecraft's BlockPlaceContext: the block goes to the used position.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 ctx) {
        super(ctx.method_8045(), ctx.method_8037(), ctx.method_8042());
    }
}
