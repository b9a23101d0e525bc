/*
 * Shows one button per player name. A click sends the screen's action and that name to the server
 * as a GuiActionPayload, then closes the screen. The action string also picks the label prefix. A
 * separate close button leaves without sending anything.
 */
package net.pridenex.staffmode.client.gui;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.pridenex.staffmode.network.StaffModePackets;

public class PlayerListScreen extends class_437 {
    /**
     * The title is kept as a plain string so that render can restyle it. The list is used in the
     * order given.
     */
    private final String action; private final List<String> players; private final String title;
    public PlayerListScreen(String action, List<String> players, String title) {
        super(class_2561.method_43470(title)); this.action=action; this.players=players; this.title=title;
    }
    @Override protected void method_25426() {
        // Buttons sit on a 27-pixel pitch (22 high plus a 5 gap) and are centred vertically, but
        // they never start above y=50, which keeps them clear of the header lines at 20 and 36.
        // For example, 4 players on a 240-high screen give 120-54=66.
        int btnWidth=200, btnX=this.field_22789/2-btnWidth/2, startY=Math.max(50, this.field_22790/2-(players.size()*27)/2);
        for (int i=0; i<players.size(); i++) {
            String playerName=players.get(i);
            String label;
            // An unknown action falls back to the bare name.
            switch (action) {
                case "tp_to_player": label = ">> " + playerName; break;
                case "freeze_player": label = "[Geler] " + playerName; break;
                case "invsee_player": label = "[Invsee] " + playerName; break;
                default: label = playerName; break;
            }
            int y=startY+i*27;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(label), btn -> {
                // Each lambda captures its own playerName, so every button sends the name it
                // shows.
                ClientPlayNetworking.send(new StaffModePackets.GuiActionPayload(action, playerName));
                method_25419();
            }).method_46434(btnX,y,btnWidth,22).method_46431());
        }
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Fermer").method_27692(class_124.field_1061), btn -> method_25419())
            .method_46434(this.field_22789/2-60, this.field_22790-40, 120, 20).method_46431());
    }
    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Draws a dark translucent backdrop first, then the two header lines, and then the buttons
        // through super.
        ctx.method_25296(0,0,field_22789,field_22790,0xC0101010,0xD0101010);
        ctx.method_27534(field_22793,
            class_2561.method_43470(title).method_27695(class_124.field_1065, class_124.field_1067),
            this.field_22789/2, 20, 0xFFFFFF);
        ctx.method_27534(field_22793,
            class_2561.method_43470(players.size()+" joueur(s) en ligne").method_27692(class_124.field_1080),
            this.field_22789/2, 36, 0xAAAAAA);
        super.method_25394(ctx, mouseX, mouseY, delta);
    }
    /**
     * Returning false means the screen does not ask the game to pause.
     */
    @Override public boolean method_25421() { return false; }
}
