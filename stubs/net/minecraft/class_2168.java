// Stand-in for Minecraft's ServerCommandSource (class_2168): a player or the console (null), at a level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023, int level, boolean silent) {
    public boolean method_43737() { return method_44023 != null; }
    public class_2168 method_9206(int level) { return new class_2168(method_9211, method_44023, level, silent); }
    public class_2168 method_9217() { return new class_2168(method_9211, method_44023, level, true); }
    public boolean method_9259(int level) { return this.level >= level; }

    /**
     * Prints the error as given, whereas Minecraft colours it red before sending it.
     */
    public void method_9213(class_2561 error) {
        if (silent) return;
        if (method_44023 != null) method_44023.method_7353(error, false);
        else System.out.println("[console] " + error);
    }
}
