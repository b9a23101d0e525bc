/*
 * Runs the mod inside a scripted Game that is built once for the class, and checks what it prints,
 * what sits in players' inventory slots and where players stand. load builds the Game while
 * standard error goes to a buffer, so the initialization log can be checked later. capture does
 * the same for standard output around any task and puts the stream back even when the task throws.
 * run feeds its lines to game.run in order inside one capture, so the returned text holds their
 * output back to back. player, slot and pos read state back for the assertions, and because game
 * is static and shared, the list behind the server is emptied before every test.
 */
package net.pridenex.staffmode;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.pridenex.staffmode.network.StaffModePackets.GuiActionPayload;
import standin.Game;

/** Drives the mod through the stand-in game as players would; each test has its own player names. */
class StaffModeTest {
    static Game game;
    static String log;

    @BeforeAll static void load() throws Exception {
        // Keeps the real stream so the finally block can put it back even if building the Game
        // throws; the buffer is read only after the stream is restored.
        PrintStream err = System.err;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setErr(new PrintStream(b, true));
        try { game = new Game(); } finally { System.setErr(err); }
        log = b.toString();
    }

    @BeforeEach void nobodyOnline() { game.server.method_3760().method_14571().clear(); }

    static String capture(Runnable task) {
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try { task.run(); } finally { System.setOut(out); }
        return b.toString();
    }

    static String run(String... lines) { return capture(() -> { for (String line : lines) game.run(line); }); }

    static class_3222 player(String name) { return game.server.method_3760().method_14566(name); }
    /**
     * Gives the stack's text form: the item id alone, such as "diamond", or the id with its
     * components, such as "barrier [Vanish OFF [RED, BOLD]]", where the outer brackets list the
     * components and the inner ones a name's formats.
     */
    static String slot(String name, int i) { return player(name).method_31548().method_5438(i).toString(); }
    /**
     * Only x and y are compared; a player moved to 5 70 5 reads "5.0 70.0".
     */
    static String pos(String name) { return player(name).method_19538().field_1352 + " " + player(name).method_19538().field_1351; }

    @Test void loadingRegistersEveryPartOnce() {
        assertTrue(log.indexOf("[StaffMode] Initializing...") < log.indexOf("[StaffMode] Ready!"));
        // Exactly one listener on each event, so each was registered only once.
        assertEquals(1, ServerTickEvents.END_SERVER_TICK.listeners.size());
        assertEquals(1, UseItemCallback.EVENT.listeners.size());
        assertTrue(run("join Root 4", "Root tab /").contains("[staffmode, sm, vanish, freeze, view]"));
    }

    @Test void staffModeSavesTheItemsGivesTheToolsAndGivesTheItemsBack() {
        // Sam is level 2 and Other joins at the default level; the diamond goes to slot 3 and slot
        // 5 is selected before the toggle.
        String out = run("join Sam 2", "join Other", "Sam give diamond 3", "Sam slot 5", "Sam /staffmode", "Sam show");
        // The listing ends with the five tools and no diamond in slot 3, and slot 0 is now the
        // selected slot.
        assertTrue(out.endsWith("slot 0 selected\n  slot 0: compass [Navigateur [GOLD, BOLD]]\n  slot 1: book [Geler un joueur [AQUA, BOLD]]\n"
            + "  slot 2: ender_eye [Inspecter inventaire [LIGHT_PURPLE, BOLD]]\n  slot 4: barrier [Vanish ON [GREEN, BOLD]]\n"
            + "  slot 8: nether_star [Quitter Staff Mode [RED, BOLD]]\n"));
        // Other is sent a player-remove packet with Sam's UUID before Sam's messages, so entering
        // staff mode also vanishes Sam; startsWith makes that order part of the check.
        assertTrue(out.startsWith("[Other] packet player-remove [" + player("Sam").method_5667() + "]\n"
            + "[Sam] (action bar) Vanish active [GREEN]\n[Sam] Staff Mode active [GREEN]"));
        // "/sm" is the same toggle
        out = run("Sam /sm");
        // Leaving puts the diamond back in slot 3 and clears the tool from slot 0.
        assertEquals("diamond", slot("Sam", 3));
        assertEquals("air", slot("Sam", 0));
        assertTrue(out.contains("[Other] packet player-list ADD_PLAYER Sam"));
        assertTrue(out.contains("[Sam] (action bar) Vanish desactive [RED]\n[Sam] Staff Mode desactive [RED]"));
    }

    @Test void onlyLevelTwoMayUseTheCommandsAndTheConsoleChangesNothing() {
        String out = run("join Low 1", "Low give diamond 0", "Low /staffmode", "Low /vanish", "Low /freeze Low");
        // The number of pieces minus one counts the message: three refusals, one per command,
        // because the requirement hides the nodes from level 1, walk finds no child, and the
        // dispatcher's error becomes this text.
        assertEquals(3, out.split("Unknown or incomplete command").length - 1);
        assertEquals("diamond", slot("Low", 0));
        // The console prints only results: /staffmode gives 1, /freeze Low gives 0, and neither
        // prints a message.
        assertEquals("[console] result 1\n[console] result 0\n", run("console /staffmode", "console /freeze Low"));
    }

    @Test void freezeTogglesAndRefusesUnknownNames() {
        run("join Fred 2", "join Tom");
        // The lowercase "tom" still finds Tom; the frozen player is told first, then the staff
        // member, then the result is shown.
        assertEquals("[Tom] Tu as ete gele par un staff ! [AQUA, BOLD]\n[Fred] Tom gele. [AQUA]\n[Fred] result 1\n", run("Fred /freeze tom"));
        assertEquals("[Tom] Tu as ete degele. [AQUA]\n[Fred] Tom degele. [AQUA]\n[Fred] result 1\n", run("Fred /freeze Tom"));
        assertEquals("[Fred] Joueur introuvable. [RED]\n[Fred] result 0\n", run("Fred /freeze Nobody"));
        // Both online names are offered, Fred included, though only Tom starts with T.
        assertEquals("[Fred] tab [Fred, Tom]\n", run("Fred tab /freeze T"));
    }

    @Test void theHoldPutsFrozenPlayersBackEachTick() {
        // Ice is frozen at 5 70 5 and then moves; one tick puts Ice back, while Free, never
        // frozen, stays at 1 2 3.
        run("join Hal 2", "join Ice", "join Free", "Ice move 5 70 5", "Hal /freeze Ice", "Ice move 9 9 9", "Free move 1 2 3", "tick");
        assertEquals("5.0 70.0", pos("Ice"));
        assertEquals("1.0 2.0", pos("Free"));
        // The freeze outlives a leave and a join: the tick after the join puts Ice back at 5 70.
        run("leave Ice", "tick", "join Ice", "tick");
        assertEquals("5.0 70.0", pos("Ice"));
        // Leaving staff mode lifts a freeze on the staff member
        run("join Kim 2", "Hal /staffmode", "Kim /freeze Hal", "Hal /staffmode");
        // The answer is "gele" rather than "degele", which shows Hal was no longer frozen.
        assertTrue(run("Kim /freeze Hal").contains("[Kim] Hal gele."));
    }

    @Test void vanishRewritesTheBarrier() {
        // Entering staff mode vanishes Val, so this /vanish turns vanish off: Seer gets Val back
        // in the player list and the barrier reads OFF.
        String out = run("join Val 2", "join Seer", "Val /staffmode", "Val /vanish");
        assertEquals("barrier [Vanish OFF [RED, BOLD]]", slot("Val", 4));
        assertTrue(out.contains("[Seer] packet player-list ADD_PLAYER Val"));
        // A second toggle hides Val again and restores the ON label.
        assertTrue(run("Val /vanish").contains("[Seer] packet player-remove"));
        assertEquals("barrier [Vanish ON [GREEN, BOLD]]", slot("Val", 4));
    }

    @Test void rightClickStartsTheToolsActions() {
        // Outside staff mode a compass use falls through to the game's own handling.
        assertTrue(run("join Uma 2", "Uma give compass 1", "Uma slot 1", "Uma use").contains("[Uma] the game's own use of compass"));
        // Entering staff mode selects the compass in slot 0; with nobody else online its use gives
        // only this action-bar line, which is the text after the command's "result 1".
        assertEquals("[Uma] (action bar) Aucun autre joueur en ligne. [RED]\n", run("Uma /staffmode", "Uma use").split("result 1\n")[1]);
        String out = run("join zoe", "join Bea", "Uma use");
        // Bea's button comes directly before zoe's.
        assertTrue(out.contains("screen Teleporter vers un joueur\n") && out.contains("button \">> Bea\" at 60,93 200x22\n  button \">> zoe\""));
        run("Uma slot 4", "Uma use");
        // Using the barrier in slot 4 toggles vanish off and relabels it.
        assertEquals("barrier [Vanish OFF [RED, BOLD]]", slot("Uma", 4));
        run("Uma slot 8", "Uma use");
        // The nether star leaves staff mode, and the compass given earlier returns to slot 1.
        assertEquals("compass", slot("Uma", 1));
    }

    @Test void theScreenListsOneButtonPerPlayerAndClosesOnAClick() {
        run("join Gil 2", "Gil /staffmode", "Gil slot 1", "join P1", "join P2", "join P3", "join P4", "join P5", "join P6");
        String out = run("Gil use");
        assertTrue(out.contains("screen Geler un joueur\n"));
        // Buttons are 22 high and step 27 down the screen, 50 then 77, which leaves 5 pixels
        // between them.
        assertTrue(out.contains("button \"[Geler] P1\" at 60,50 200x22\n  button \"[Geler] P2\" at 60,77"));
        assertTrue(out.contains("button \"Fermer\" at 100,200 120x20"));
        assertFalse(class_310.method_1551().field_1755.method_25421());
        // Fermer closes the screen and prints nothing else.
        assertEquals("[Gil] screen closed\n", run("Gil click Fermer"));
        // A player's button freezes that player and then closes the screen.
        assertTrue(run("Gil use", "Gil click [Geler] P2").endsWith("[Gil] P2 gele. [AQUA]\n[Gil] screen closed\n"));
        // Seven players are online but the count reads 6, so the staff member is not counted.
        assertTrue(run("Gil slot 2", "Gil use").contains("screen Inspecter un inventaire\n  text \"Inspecter un inventaire\" at 160,20\n"
            + "  text \"6 joueur(s) en ligne\" at 160,36\n  button \"[Invsee] P1\""));
    }

    @Test void theServerAnswersEachAction() {
        run("join Ann 2", "join Bo", "Bo give diamond 3", "Bo move 10 70 -5", "Ann /staffmode", "Ann slot 0", "Ann use");
        // Teleporting reports to Ann's action bar, closes the screen and moves Ann to Bo's x and
        // y.
        assertEquals("[Ann] (action bar) Teleporte vers Bo [GREEN]\n[Ann] screen closed\n", run("Ann click >> Bo"));
        assertEquals("10.0 70.0", pos("Ann"));
        assertTrue(run("Ann slot 2", "Ann use", "Ann click [Invsee] Bo").contains("[Ann] Inventory of Bo:\n  slot 3: diamond\n"));
        // The staff as target, and an unknown action, do nothing
        assertEquals("", capture(() -> {
            ClientPlayNetworking.send(new GuiActionPayload("tp_to_player", "Ann"));
            ClientPlayNetworking.send(new GuiActionPayload("freeze_player", "Ann"));
            ClientPlayNetworking.send(new GuiActionPayload("teleport", "Bo"));
        }));
        run("Ann use", "Ann /sm");
        // After /sm ends staff mode, the invsee click still closes the screen, but the server
        // prints no inventory.
        assertEquals("[Ann] screen closed\n", run("Ann click [Invsee] Bo"));
    }
}
