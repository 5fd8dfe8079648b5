/*
 * Registers a single block entity type, id fliptext:text_matrix, that creates
 * TextMatrixBlockEntity instances for every block in ModBlocks.BY_ID. TEXT_MATRIX stays null until
 * register() has been called.
 */
package seltevo.fliptext.registry;

import seltevo.fliptext.block.TextMatrixBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModBlockEntities {

    public static class_2591<TextMatrixBlockEntity> TEXT_MATRIX;

    public static void register() {
        // Reading BY_ID runs ModBlocks' static initializer first, so every block exists before
        // this type is built.
        class_2248[] allBlocks = ModBlocks.BY_ID.values().toArray(new class_2248[0]);
        TEXT_MATRIX = class_2378.method_10230(
                class_7923.field_41181,
                class_2960.method_60655("fliptext", "text_matrix"),
                FabricBlockEntityTypeBuilder.create(TextMatrixBlockEntity::new, allBlocks).build()
        );
    }
}
