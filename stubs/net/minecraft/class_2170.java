// Stand-in for Minecraft's CommandManager (class_2170): the command tree, filled by Fabric's callback.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /**
     * Calls each listener with null registry access and environment, where Fabric passes real
     * objects.
     */
    public class_2170() { CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(dispatcher, null, null)); }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return new LiteralArgumentBuilder<>(name); }
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    // The command's result, or 0 when it is refused
    public int method_44252(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (IllegalArgumentException e) {
            // Every refusal gives this same text; Minecraft reports the parser's own error.
            source.method_9213(class_2561.method_43470("Unknown or incomplete command").method_27692(class_124.field_1061));
            return 0;
        }
    }
}
