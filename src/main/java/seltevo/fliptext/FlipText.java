/*
 * Sets up the server side: it registers the mod's blocks, block entities and items, then handles
 * edit requests that clients send. Each request carries a position, two texts and two background
 * colors. The texts are cut to 64 characters and the colors are passed on unchanged. The values
 * are written through the block entity's setters only after the player checks pass.
 */
package seltevo.fliptext;

import seltevo.fliptext.block.TextMatrixBlockEntity;
import seltevo.fliptext.network.EditBlockPayload;
import seltevo.fliptext.registry.ModBlockEntities;
import seltevo.fliptext.registry.ModBlocks;
import seltevo.fliptext.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FlipText implements ModInitializer {
    public static final String MOD_ID = "fliptext";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModBlocks.register();
        ModBlockEntities.register();
        ModItems.register();

        // Registers the codec for client-to-server traffic so the payload can be decoded; the
        // receiver below is keyed by the same EditBlockPayload.TYPE.
        PayloadTypeRegistry.playC2S().register(EditBlockPayload.TYPE, EditBlockPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(EditBlockPayload.TYPE, (payload, ctx) -> {
            class_2338 pos = payload.pos();
            // Each text keeps at most its first 64 characters: a 100-character string keeps
            // characters 0 to 63, and shorter or empty strings pass through unchanged.
            String offText = payload.offText().substring(0, Math.min(payload.offText().length(), 64));
            String onText  = payload.onText().substring(0, Math.min(payload.onText().length(), 64));
            int offBg = payload.offBgColor();
            int onBg  = payload.onBgColor();
            // The edit runs inside the task passed to execute and reads only the locals captured
            // above, so it always sees the already-truncated texts.
            ctx.player().field_13995.execute(() -> {
                class_3218 level = ctx.player().method_51469();
                // Only a player holding the tool, within 8 blocks and allowed to build there may edit.
                if (!ctx.player().method_24518(ModItems.FLIP_TEXT_TOOL) || !level.method_8505(ctx.player(), pos)
                        || ctx.player().method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                                pos.method_10260() + 0.5) > 64.0) return;
                class_2586 be = level.method_8321(pos);
                // A position that holds no block entity, or one of another type, is ignored and
                // nothing is reported back.
                if (be instanceof TextMatrixBlockEntity tmbe) {
                    tmbe.setOffText(offText);
                    tmbe.setOnText(onText);
                    tmbe.setOffBgColor(offBg);
                    tmbe.setOnBgColor(onBg);
                }
            });
        });

        LOGGER.info("[FlipText] Initialized.");
    }
}
