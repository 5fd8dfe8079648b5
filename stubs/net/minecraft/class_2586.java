// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
    final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    class_2680 state;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.state = state;
    }

    public class_2680 method_11010() {
        return state;
    }

    /** The stand-in keeps no world on disk, so there is no chunk to mark for saving. */
    public void method_5431() {
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
    }

    /**
     * Holds only what method_11007 writes; the game's version also adds the block entity's data
     * components to the tag.
     */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        method_11007(tag, registries);
        return tag;
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596 method_38235() {
        return null;
    }
}
