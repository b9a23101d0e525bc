package net.pridenex.staffmode.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_310;

/**
 * Client entry point. It registers the right-click hook: on the client world, a staff tool in the
 * hand starts its action and the item's own use does not run.
 */
public class StaffModeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.field_9236 && ItemInteractionHandler.handleRightClick(class_310.method_1551()))
                return class_1271.method_22427(player.method_5998(hand));
            return class_1271.method_22430(player.method_5998(hand));
        });
    }
}
