// Stand-in for Fabric API's ClientPlayNetworking: the payload's bytes reach the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;

public class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        class_3222 player = class_310.method_1551().field_1724;
        // Calls the server's receiver at once; Fabric sends the packet over the network instead.
        ServerPlayNetworking.RECEIVERS.get(payload.method_56479()).receive(codec.decode(buf), new ServerPlayNetworking.Context(player.method_5682(), player));
    }
}
