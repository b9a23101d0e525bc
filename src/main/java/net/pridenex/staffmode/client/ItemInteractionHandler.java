/*
 * Turns a right-click with a staff tool into an action on the client. The held item's type, plus a
 * word in its custom name, picks the action. That action either opens a player picker screen or
 * sends a GuiActionPayload to the server at once. A true result tells the caller the click was
 * used up. A false result leaves the item to its normal use.
 */
package net.pridenex.staffmode.client;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_9334;
import net.pridenex.staffmode.client.gui.PlayerListScreen;
import net.pridenex.staffmode.network.StaffModePackets;

public class ItemInteractionHandler {
    public static boolean handleRightClick(class_310 client) {
        if (client.field_1724 == null || client.method_1562() == null) return false;
        class_1799 held = client.field_1724.method_6047();
        if (held.method_7960()) return false;
        class_2561 customName = held.method_57824(class_9334.field_49631);
        // Without a custom name, none of the name checks below can match, so a plain item of a
        // tool type is left alone.
        String name = customName != null ? customName.getString() : "";
        // Matching is by substring, so a longer name such as "Navigateur X" still counts. The
        // checks run in order, and the first match wins.
        if (held.method_31574(class_1802.field_8251) && name.contains("Navigateur")) { openGui(client, "tp_to_player", "Teleporter vers un joueur"); return true; }
        if (held.method_31574(class_1802.field_8529) && name.contains("Geler")) { openGui(client, "freeze_player", "Geler un joueur"); return true; }
        if (held.method_31574(class_1802.field_8449) && name.contains("Inspecter")) { openGui(client, "invsee_player", "Inspecter un inventaire"); return true; }
        if (held.method_31574(class_1802.field_8077) && name.contains("Vanish")) {
            ClientPlayNetworking.send(new StaffModePackets.GuiActionPayload("toggle_vanish", ""));
            return true;
        }
        if (held.method_31574(class_1802.field_8137) && name.contains("Quitter")) {
            ClientPlayNetworking.send(new StaffModePackets.GuiActionPayload("exit_staffmode", ""));
            return true;
        }
        return false;
    }
    private static void openGui(class_310 client, String action, String title) {
        if (client.method_1562() == null || client.field_1724 == null) return;
        // The candidates come from the client's own player-list entries. The local player is left
        // out by name, and the rest are sorted alphabetically, which fixes the button order.
        List<String> players = client.method_1562().method_2880().stream()
            .map(e -> e.method_2966().getName())
            .filter(n -> !n.equals(client.field_1724.method_5477().getString()))
            .sorted().toList();
        // With nobody else listed, the screen is never opened, and only a red notice is shown.
        if (players.isEmpty()) {
            client.field_1724.method_7353(class_2561.method_43470("Aucun autre joueur en ligne.").method_27692(class_124.field_1061), true);
            return;
        }
        // Deferred through execute, so the screen change runs as a queued client task instead of
        // during the current item-use handling.
        client.execute(() -> client.method_1507(new PlayerListScreen(action, players, title)));
    }
}
