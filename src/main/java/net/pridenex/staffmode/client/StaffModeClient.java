package net.pridenex.staffmode.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point. It registers no handlers or packets.
 */
public class StaffModeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
