/*
 * Holds all staff-mode state for the server in one singleton. It tracks who is in staff mode,
 * vanished or frozen, each staff member's saved inventory, and each frozen player's pinned
 * position, all keyed by UUID. Entering staff mode saves the inventory, clears it, hands out five
 * tools and vanishes the player. Leaving restores the inventory and reveals the player. The
 * end-of-tick hook teleports each online frozen player back to the position stored when the freeze
 * began. The state lives only in memory.
 */
package net.pridenex.staffmode.manager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2703;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7828;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;
import net.pridenex.staffmode.StaffMode;

public class StaffModeManager {
    /**
     * Created eagerly, so every caller shares the same sets and maps.
     */
    private static final StaffModeManager INSTANCE = new StaffModeManager();
    public static StaffModeManager getInstance() { return INSTANCE; }

    private final Set<UUID> staffModePlayers = new HashSet<>();
    private final Set<UUID> frozenPlayers    = new HashSet<>();
    private final Set<UUID> vanishedPlayers  = new HashSet<>();
    /**
     * One copied stack per slot, indexed by slot number. It is stored on entering staff mode and
     * removed on leaving.
     */
    private final Map<UUID, class_1799[]> savedInventories = new HashMap<>();
    /**
     * Position captured when a freeze starts. onServerTick teleports the player back to it.
     */
    private final Map<UUID, class_243>  frozenPositions  = new HashMap<>();

    public boolean isInStaffMode(UUID uuid) { return staffModePlayers.contains(uuid); }
    public boolean isVanished(UUID uuid)    { return vanishedPlayers.contains(uuid); }
    public boolean isFrozen(UUID uuid)      { return frozenPlayers.contains(uuid); }

    public void enableStaffMode(class_3222 player) {
        // Saving must come before the clear below, or the saved copy would hold an empty
        // inventory.
        saveInventory(player);
        player.method_31548().method_5448();
        giveStaffTools(player);
        setVanished(player, true);
        staffModePlayers.add(player.method_5667());
        player.method_7353(class_2561.method_43470("Staff Mode active").method_27692(class_124.field_1060), false);
        StaffMode.LOGGER.info("[StaffMode] {} entered staff mode", player.method_5477().getString());
    }

    public void disableStaffMode(class_3222 player) {
        // When a saved copy exists, restoreInventory clears the staff tools before refilling the
        // slots.
        restoreInventory(player);
        setVanished(player, false);
        // Also drops any freeze placed on the staff member themselves.
        frozenPlayers.remove(player.method_5667());
        frozenPositions.remove(player.method_5667());
        staffModePlayers.remove(player.method_5667());
        player.method_7353(class_2561.method_43470("Staff Mode desactive").method_27692(class_124.field_1061), false);
        StaffMode.LOGGER.info("[StaffMode] {} left staff mode", player.method_5477().getString());
    }

    public void toggleStaffMode(class_3222 player) {
        if (isInStaffMode(player.method_5667())) disableStaffMode(player);
        else enableStaffMode(player);
    }

    private void setItemName(class_1799 stack, class_2561 name) {
        // Sets the custom-name component. The client looks for a word of this name to recognise
        // each tool.
        stack.method_57379(class_9334.field_49631, name);
    }

    private void giveStaffTools(class_3222 player) {
        class_1799 compass = new class_1799(class_1802.field_8251);
        setItemName(compass, class_2561.method_43470("Navigateur").method_27695(class_124.field_1065, class_124.field_1067));
        // The tools go into slots 0, 1, 2, 4 and 8. toggleVanish rewrites slot 4 with a new
        // barrier, so the two must agree on that slot.
        player.method_31548().method_5447(0, compass);
        class_1799 book = new class_1799(class_1802.field_8529);
        setItemName(book, class_2561.method_43470("Geler un joueur").method_27695(class_124.field_1075, class_124.field_1067));
        player.method_31548().method_5447(1, book);
        class_1799 eye = new class_1799(class_1802.field_8449);
        setItemName(eye, class_2561.method_43470("Inspecter inventaire").method_27695(class_124.field_1076, class_124.field_1067));
        player.method_31548().method_5447(2, eye);
        class_1799 barrier = new class_1799(class_1802.field_8077);
        setItemName(barrier, class_2561.method_43470("Vanish ON").method_27695(class_124.field_1060, class_124.field_1067));
        player.method_31548().method_5447(4, barrier);
        class_1799 star = new class_1799(class_1802.field_8137);
        setItemName(star, class_2561.method_43470("Quitter Staff Mode").method_27695(class_124.field_1061, class_124.field_1067));
        player.method_31548().method_5447(8, star);
        // Selects slot 0, where the compass sits.
        player.method_31548().field_7545 = 0;
    }

    private void saveInventory(class_3222 player) {
        class_1799[] saved = new class_1799[player.method_31548().method_5439()];
        // Each stack is copied, so later changes to the live inventory do not alter the saved
        // snapshot.
        for (int i = 0; i < player.method_31548().method_5439(); i++) saved[i] = player.method_31548().method_5438(i).method_7972();
        savedInventories.put(player.method_5667(), saved);
    }

    private void restoreInventory(class_3222 player) {
        class_1799[] saved = savedInventories.remove(player.method_5667());
        // Without a saved copy, the current inventory, tools included, is kept as it is.
        if (saved == null) return;
        player.method_31548().method_5448();
        // Copies back only up to the smaller of the saved length and the current inventory size.
        for (int i = 0; i < Math.min(saved.length, player.method_31548().method_5439()); i++) {
            if (saved[i] != null) player.method_31548().method_5447(i, saved[i]);
        }
    }

    public void setVanished(class_3222 player, boolean vanish) {
        MinecraftServer server = player.method_5682();
        // Without a server, nothing is sent and the vanished set is left unchanged.
        if (server == null) return;
        if (vanish) {
            vanishedPlayers.add(player.method_5667());
            // Each other online player gets its own packet naming this UUID. The vanishing player
            // is skipped.
            for (class_3222 other : server.method_3760().method_14571()) {
                if (!other.method_5667().equals(player.method_5667()))
                    other.field_13987.method_14364(new class_7828(List.of(player.method_5667())));
            }
            player.method_7353(class_2561.method_43470("Vanish active").method_27692(class_124.field_1060), true);
        } else {
            vanishedPlayers.remove(player.method_5667());
            // One broadcast is enough as soon as another player is online
            for (class_3222 other : server.method_3760().method_14571()) {
                if (!other.method_5667().equals(player.method_5667())) {
                    // The broadcast reaches all players, the returning one included. The loop only
                    // proves that someone else is online, and break stops it after the first send.
                    server.method_3760().method_14581(new class_2703(class_2703.class_5893.field_29136, player));
                    break;
                }
            }
            player.method_7353(class_2561.method_43470("Vanish desactive").method_27692(class_124.field_1061), true);
        }
    }

    public void toggleVanish(class_3222 player) {
        // The new state is derived from current membership. The barrier is then rebuilt with a
        // matching label and colour.
        boolean nowVanished = !isVanished(player.method_5667());
        setVanished(player, nowVanished);
        class_1799 barrier = new class_1799(class_1802.field_8077);
        setItemName(barrier, class_2561.method_43470(nowVanished ? "Vanish ON" : "Vanish OFF")
            .method_27695(nowVanished ? class_124.field_1060 : class_124.field_1061, class_124.field_1067));
        // Slot 4 matches where giveStaffTools places the barrier.
        player.method_31548().method_5447(4, barrier);
    }

    public void toggleFreeze(class_3222 target, class_3222 staff) {
        UUID uuid = target.method_5667();
        // Membership decides the direction. A second call for the same target unfreezes it and
        // forgets the pinned position.
        if (frozenPlayers.contains(uuid)) {
            frozenPlayers.remove(uuid); frozenPositions.remove(uuid);
            target.method_7353(class_2561.method_43470("Tu as ete degele.").method_27692(class_124.field_1075), false);
            staff.method_7353(class_2561.method_43470(target.method_5477().getString() + " degele.").method_27692(class_124.field_1075), false);
        } else {
            // The target's current position at this moment becomes the pin.
            frozenPlayers.add(uuid); frozenPositions.put(uuid, target.method_19538());
            target.method_7353(class_2561.method_43470("Tu as ete gele par un staff !").method_27695(class_124.field_1075, class_124.field_1067), false);
            staff.method_7353(class_2561.method_43470(target.method_5477().getString() + " gele.").method_27692(class_124.field_1075), false);
        }
    }

    public void onServerTick(MinecraftServer server) {
        // Iterates over a copy of the set, so changes to frozenPlayers during the loop cannot
        // break the iteration.
        for (UUID uuid : new HashSet<>(frozenPlayers)) {
            class_3222 player = server.method_3760().method_14602(uuid);
            // An offline frozen player stays in the set and is pinned again once the UUID lookup
            // finds them online.
            if (player == null) continue;
            class_243 pos = frozenPositions.get(uuid);
            // Teleports within the player's current world to the stored coordinates and keeps the
            // current yaw and pitch. Looking around stays free, but any movement is undone on
            // every tick.
            if (pos != null) player.method_48105((class_3218) player.method_37908(), pos.field_1352, pos.field_1351, pos.field_1350, Set.of(), player.method_36454(), player.method_36455());
        }
    }
}
