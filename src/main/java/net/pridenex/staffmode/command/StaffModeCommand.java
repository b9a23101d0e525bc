/*
 * Registers the commands on the Brigadier dispatcher. All of them share one permission gate and
 * hand the real work to the StaffModeManager singleton. Only a player source acts. For the
 * toggles, a source without a player does nothing but still returns 1. The freeze command returns
 * 0 on a missing caller or an unknown target.
 */
package net.pridenex.staffmode.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.pridenex.staffmode.manager.StaffModeManager;

/**
 * "/staffmode" and "/sm" run the same toggle for the calling player. "/freeze <player>" toggles a
 * freeze on an online player. "/vanish" toggles vanish for the calling player.
 */
public class StaffModeCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("staffmode")
            .requires(s -> hasPermission(s))
            .executes(ctx -> {
                class_3222 p = ctx.getSource().method_44023();
                if (p != null) StaffModeManager.getInstance().toggleStaffMode(p);
                // Returns 1 even when no player ran the command, for example from the console.
                return 1;
            }));
        dispatcher.register(class_2170.method_9247("sm")
            .requires(s -> hasPermission(s))
            .executes(ctx -> {
                class_3222 p = ctx.getSource().method_44023();
                if (p != null) StaffModeManager.getInstance().toggleStaffMode(p);
                return 1;
            }));
        dispatcher.register(class_2170.method_9247("vanish")
            .requires(s -> hasPermission(s))
            .executes(ctx -> {
                class_3222 p = ctx.getSource().method_44023();
                if (p != null) StaffModeManager.getInstance().toggleVanish(p);
                return 1;
            }));
        dispatcher.register(class_2170.method_9247("freeze")
            .requires(s -> hasPermission(s))
            .then(class_2170.method_9244("player", StringArgumentType.word())
                .suggests((ctx, builder) -> {
                    // Suggests every online player's name, computed fresh at each completion
                    // request.
                    ctx.getSource().method_9211().method_3760().method_14571()
                        .forEach(p -> builder.suggest(p.method_5477().getString()));
                    return builder.buildFuture();
                })
                .executes(ctx -> {
                    class_3222 staff = ctx.getSource().method_44023();
                    if (staff == null) return 0;
                    String name = StringArgumentType.getString(ctx, "player");
                    // Looks the name up among online players. An offline or misspelled name gives
                    // null and the error message below.
                    class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(name);
                    if (target == null) { staff.method_7353(class_2561.method_43470("Joueur introuvable.").method_27692(class_124.field_1061), false); return 0; }
                    StaffModeManager.getInstance().toggleFreeze(target, staff);
                    return 1;
                })));
    }
    private static boolean hasPermission(class_2168 source) {
        // A source that is not a player, such as the console, always passes.
        if (!source.method_43737()) return true;
        class_3222 player = source.method_44023();
        if (player == null) return false;
        // Players need permission level 2 or higher.
        return player.method_5687(2);
    }
}
