// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): an entry per online player.
package net.minecraft;

import java.util.Collection;

import com.mojang.authlib.GameProfile;

public record class_634(class_3222 player) {
    public Collection<class_640> method_2880() {
        return player.method_5682().method_3760().method_14571().stream().map(p -> new class_640(new GameProfile(p.name))).toList();
    }
}
