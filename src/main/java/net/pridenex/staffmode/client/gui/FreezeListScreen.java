/*
 * Preset picker screen that sends freeze_player actions under a fixed title.
 */
package net.pridenex.staffmode.client.gui;

import java.util.List;

public class FreezeListScreen extends PlayerListScreen {
    public FreezeListScreen(List<String> players) { super("freeze_player", players, "\u2744 Geler un joueur"); }
}
