/*
 * Builds one TextMatrixBlock per CharacterSet entry, each holding that entry's character and all
 * sharing the same block settings. Each block is registered under its entry's block id in the
 * fliptext namespace and indexed in BY_ID. All of this runs in the static initializer, so it
 * happens once, on the first access to the class.
 */
package seltevo.fliptext.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import seltevo.fliptext.block.TextMatrixBlock;
import seltevo.fliptext.util.CharacterSet;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ModBlocks {

    public static final Map<String, TextMatrixBlock> BY_ID;

    static {
        Map<String, TextMatrixBlock> map = new LinkedHashMap<>();
        for (CharacterSet.Entry entry : CharacterSet.ALL) {
            TextMatrixBlock block = new TextMatrixBlock(
                    entry.character(),
                    class_4970.class_2251.method_9637()
                            .method_31710(class_3620.field_16009)
                            .method_9629(1.5f, 6.0f)
                            .method_9626(class_2498.field_11544)
                            .method_22488()
            );
            class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("fliptext", entry.blockId()), block);
            map.put(entry.blockId(), block);
        }
        // The LinkedHashMap keeps the order of CharacterSet.ALL, and callers get a read-only view
        // of it.
        BY_ID = Collections.unmodifiableMap(map);
    }

    /**
     * Calling it only loads the class, which runs the static block above.
     */
    public static void register() {}
}
