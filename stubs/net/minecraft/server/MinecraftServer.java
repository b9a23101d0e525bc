// Stand-in for Minecraft's MinecraftServer: its players, its commands and its tick.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();

    public class_3324 method_3760() { return playerManager; }
    public class_2170 method_3734() { return commandManager; }
    // The mod's handlers already run on the server thread
    public void execute(Runnable task) { task.run(); }
    public void tick() { ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(this)); }
}
