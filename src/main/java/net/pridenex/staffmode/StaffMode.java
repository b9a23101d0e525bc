/*
 * Wires the mod into the server at startup: it registers the server-side packet handling first,
 * then hooks command registration and an end-of-tick callback that hands every server tick to the
 * manager singleton.
 */
package net.pridenex.staffmode;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.pridenex.staffmode.command.StaffModeCommand;
import net.pridenex.staffmode.manager.StaffModeManager;
import net.pridenex.staffmode.network.StaffModePackets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaffMode implements ModInitializer {
    public static final String MOD_ID = "staffmode";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[StaffMode] Initializing...");
        StaffModePackets.registerServerPackets();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> StaffModeCommand.register(dispatcher));
        // Runs once per tick. Frozen players are pulled back each tick from the state the
        // singleton keeps between ticks.
        ServerTickEvents.END_SERVER_TICK.register(server -> StaffModeManager.getInstance().onServerTick(server));
        LOGGER.info("[StaffMode] Ready!");
    }
}
