// Stand-in for Minecraft's Level: the block states, block entities and redstone signals of one side.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1937 {
    private static final class_2680 AIR = new class_2248(class_4970.class_2251.method_9637()).method_9564();

    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Set<class_2338> signals = new HashSet<>();

    public class_1937(boolean clientSide) {
        field_9236 = clientSide;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Flag 2 sends the change to clients. A block change here updates no neighbours: only a redstone switch does. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2237 block) {
                blockEntity = block.method_10123(pos, state);
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
            if (!field_9236) state.method_26204().method_9615(state, this, pos, old, false);
        } else if (blockEntity != null) {
            blockEntity.state = state;
        }
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            if (signals.contains(pos.method_10093(dir))) return true;
        }
        return false;
    }

    /** Stand-in: switches a redstone signal at pos, as a lever there would, and updates the blocks around it. */
    public void setPowered(class_2338 pos, boolean powered) {
        if (!(powered ? signals.add(pos) : signals.remove(pos))) return;
        class_2248 source = method_8320(pos).method_26204();
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(dir);
            class_2680 state = method_8320(neighbor);
            state.method_26204().method_9612(state, this, neighbor, source, pos, false);
        }
    }
}
