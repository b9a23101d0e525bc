// Stand-in for Minecraft's PlayerListS2CPacket (class_2703).
package net.minecraft;

public record class_2703(class_2703.class_5893 action, class_3222 player) {
    public enum class_5893 { field_29136 }

    @Override public String toString() { return "player-list ADD_PLAYER " + player.name + " " + player.method_5667(); }
}
