/*
 * Places a block that keeps a POWERED flag and a FACING direction and gives each position a
 * TextMatrixBlockEntity. On the server, placement and neighbor updates compare the position's own
 * signal with the stored flag and call propagatePower. propagatePower walks breadth-first over
 * face-adjacent matrix blocks and sets POWERED to one shared value, so a connected group switches
 * together. While switching off, a member that still receives a signal restarts the walk as a
 * power-on. defaultChar is read by the block entity to seed its texts.
 */
package seltevo.fliptext.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class TextMatrixBlock extends class_2237 {
    /**
     * Blocks rebuilt from the codec get '\0', which TextMatrixBlockEntity.defaultText treats as no
     * default and replaces with "A".
     */
    public static final MapCodec<TextMatrixBlock> CODEC = method_54094(props -> new TextMatrixBlock('\0', props));
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2753 FACING = class_2741.field_12481;

    /**
     * Seeds both texts of new block entities. '\0' means no character was chosen.
     */
    private final char defaultChar;

    public TextMatrixBlock(char defaultChar, class_4970.class_2251 properties) {
        super(properties);
        this.defaultChar = defaultChar;
        // The default state must set both properties registered in method_9515. method_9605
        // overrides them on placement.
        method_9590(field_10647.method_11664().method_11657(POWERED, false).method_11657(FACING, class_2350.field_11043));
    }

    public char getDefaultChar() {
        return defaultChar;
    }

    @Override
    public MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this registration the state cannot hold POWERED or FACING, and the method_11657
        // calls in the constructor and in method_9605 would have no property to set.
        builder.method_11667(POWERED, FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // POWERED starts out matching the signal already present at the target position, so a
        // block placed against a live signal is lit from the start.
        return method_9564()
                .method_11657(FACING, ctx.method_8042())
                .method_11657(POWERED, ctx.method_8045().method_49803(ctx.method_8037()));
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TextMatrixBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned, so the entity changes only through its setters.
        return null;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean movedByPiston) {
        // Only the server world runs the propagation. Clients receive the resulting state changes.
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        // Propagation happens only on a change. For example, a signal arriving at an unpowered
        // block floods the group with true, and a repeat update with the same signal does nothing.
        if (powered != state.method_11654(POWERED)) propagatePower(world, pos, powered);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        if (world.field_9236) return;
        // Only a signal present at placement starts a flood here. The unpowered case is left to
        // later neighbor updates.
        if (world.method_49803(pos)) propagatePower(world, pos, true);
    }

    // Spreads the powered state through all connected matrix blocks, visiting at most about 512 positions.
    private void propagatePower(class_1937 world, class_2338 origin, boolean powered) {
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(origin);
        visited.add(origin);

        // The loop stops once more than 512 positions have been queued. Members queued but not yet
        // polled then keep their old state.
        while (!queue.isEmpty() && visited.size() <= 512) {
            class_2338 cur = queue.poll();
            // A member with a signal of its own keeps the whole group powered.
            if (!powered && world.method_49803(cur)) {
                // The restart uses a fresh visited set, so members already switched off by this
                // walk are found again and turned back on. The return then abandons the off walk.
                propagatePower(world, cur, true);
                return;
            }
            class_2680 cs = world.method_8320(cur);
            if (cs.method_26204() instanceof TextMatrixBlock && cs.method_11654(POWERED) != powered) {
                // Flag 2 rather than 3 skips neighbor updates, so setting POWERED on each member
                // does not re-enter method_9612 for every block in the group.
                world.method_8652(cur, cs.method_11657(POWERED, powered), 2);
            }
            for (class_2350 dir : class_2350.values()) {
                class_2338 nb = cur.method_10093(dir);
                // Only the six face neighbors that are matrix blocks are queued. Marking them
                // visited at enqueue time keeps each position from being queued twice.
                if (!visited.contains(nb) && world.method_8320(nb).method_26204() instanceof TextMatrixBlock) {
                    visited.add(nb);
                    queue.add(nb);
                }
            }
        }
    }
}
