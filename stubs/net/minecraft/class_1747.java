// Stand-in for Minecraft's BlockItem: used on a position, it places its block there.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 properties) {
        super(properties);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1750 place = new class_1750(ctx);
        place.method_8045().method_8652(place.method_8037(), block.method_9605(place), 3);
        return class_1269.method_29236(place.method_8045().field_9236);
    }
}
