// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player, also the client's own player here.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final String name;
    private final int opLevel;
    private final MinecraftServer server;
    private final class_1661 inventory = new class_1661();
    public final class_3244 field_13987;
    private class_3218 world;
    private double x, y, z;
    private float yaw, pitch;

    public class_3222(MinecraftServer server, String name, int opLevel, class_3218 world) {
        this.server = server; this.name = name; this.opLevel = opLevel; this.world = world; y = 64;
        field_13987 = new class_3244(name);
    }

    public class_2561 method_5477() { return class_2561.method_43470(name); }
    // The offline-mode UUID
    public UUID method_5667() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public boolean method_5687(int level) { return opLevel >= level; }
    public MinecraftServer method_5682() { return server; }
    public class_2168 method_5671() { return new class_2168(server, this, opLevel, false); }
    public class_1937 method_37908() { return world; }
    public class_3218 method_51469() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_1661 method_31548() { return inventory; }
    public class_1799 method_6047() { return inventory.method_5438(inventory.field_7545); }
    /**
     * Ignores the hand and gives the selected hotbar stack; Minecraft gives the offhand stack for
     * the off hand.
     */
    public class_1799 method_5998(class_1268 hand) { return method_6047(); }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println("[" + name + "] " + (actionBar ? "(action bar) " : "") + message);
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    /**
     * Ignores the flags and treats every coordinate as absolute; Minecraft adds relative ones to
     * the current position.
     */
    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        method_14251(world, x, y, z, yaw, pitch);
        return true;
    }
}
