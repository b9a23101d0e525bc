// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): prints the packets sent to its player.
package net.minecraft;

public record class_3244(String name) {
    public void method_14364(Object packet) { System.out.println("[" + name + "] packet " + packet); }
}
