/*
 * Defines the one client-to-server message a staff menu sends, an action word plus a target player
 * name, and the server code that acts on it. registerServerPackets must run before any such
 * message arrives: it registers the codec, then a receiver that queues each message on the server,
 * checks that the sender is in staff mode, and dispatches on the action string to StaffModeManager
 * or to server commands.
 */
package net.pridenex.staffmode.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.pridenex.staffmode.manager.StaffModeManager;

public class StaffModePackets {

    public record GuiActionPayload(String action, String targetName) implements class_8710 {
        public static final class_8710.class_9154<GuiActionPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("staffmode", "gui_action")
        );

        /**
         * The writer emits action and then targetName, and the reader builds the record from two
         * reads in that same order, so reordering either side swaps the two fields.
         */
        public static final class_9139<class_2540, GuiActionPayload> CODEC = class_9139.method_56438(
                (GuiActionPayload payload, class_2540 buf) -> {
                    buf.method_10814(payload.action());
                    buf.method_10814(payload.targetName());
                },
                (class_2540 buf) -> new GuiActionPayload(buf.method_19772(), buf.method_19772())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    public static void registerServerPackets() {
        PayloadTypeRegistry.playC2S().register(GuiActionPayload.ID, GuiActionPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(GuiActionPayload.ID, (payload, context) -> {
            class_3222 staff = context.player();
            String action = payload.action();
            String targetName = payload.targetName();

            // The player, action and name are captured first; everything else runs as a task
            // handed to the server's execute.
            context.server().execute(() -> {
                StaffModeManager manager = StaffModeManager.getInstance();
                // Senders that StaffModeManager does not report as in staff mode are dropped with
                // no reply, so every action below requires staff mode.
                if (!manager.isInStaffMode(staff.method_5667())) return;

                switch (action) {
                    case "tp_to_player" -> {
                        class_3222 target = context.server().method_3760().method_14566(targetName);
                        // A name with no online player, or one whose method_5667 matches the
                        // sender's, does nothing; for example, "tp_to_player" with the sender's
                        // own name is ignored.
                        if (target != null && !target.method_5667().equals(staff.method_5667())) {
                            staff.method_14251(target.method_51469(), target.method_23317(), target.method_23318(), target.method_23321(), target.method_36454(), target.method_36455());
                            staff.method_7353(class_2561.method_43470("Teleporte vers " + targetName).method_27692(class_124.field_1060), true);
                        }
                    }
                    case "freeze_player" -> {
                        class_3222 target = context.server().method_3760().method_14566(targetName);
                        if (target != null && !target.method_5667().equals(staff.method_5667())) {
                            manager.toggleFreeze(target, staff);
                        }
                    }
                    // Unlike the two cases above, the sender may name themselves here; the command
                    // runs with a source built from the sender's own by method_9206(4).
                    case "invsee_player" -> {
                        if (context.server().method_3760().method_14566(targetName) != null)
                            context.server().method_3734().method_44252(staff.method_5671().method_9206(4).method_9217(), "view inv " + targetName);
                    }
                    case "toggle_vanish" -> {
                        // Utilise la commande existante
                        context.server().method_3734().method_44252(staff.method_5671().method_9206(4).method_9217(), "vanish");
                    }
                    case "exit_staffmode" -> {
                        manager.disableStaffMode(staff);
                    }
                    // Unknown action strings are ignored.
                    default -> {
                    }
                }
            });
        });
    }
}
