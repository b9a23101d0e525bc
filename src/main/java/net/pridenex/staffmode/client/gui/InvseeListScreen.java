/*
 * Preset picker screen that sends invsee_player actions under a fixed title.
 */
package net.pridenex.staffmode.client.gui;

import java.util.List;

public class InvseeListScreen extends PlayerListScreen {
    public InvseeListScreen(List<String> players) { super("invsee_player", players, "\uD83D\uDC41 Inspecter un inventaire"); }
}
