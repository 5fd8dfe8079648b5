// Stand-in for Minecraft's BlockBehaviour: the block callbacks the host calls, and block properties.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return () -> factory.apply(class_2251.method_9637());
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean movedByPiston) {
    }

    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
    }

    public static class class_2251 {
        class_3620 mapColor;
        float destroyTime, explosionResistance;
        class_2498 soundType;
        boolean canOcclude = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * A negative explosion resistance is kept as given here, unlike Minecraft, which raises it
         * to zero.
         */
        public class_2251 method_9629(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public class_2251 method_9626(class_2498 soundType) {
            this.soundType = soundType;
            return this;
        }

        public class_2251 method_22488() {
            canOcclude = false;
            return this;
        }
    }
}
