// Stand-in for Minecraft's PacketByteBuf (class_2540): strings written as bytes, read back in order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readIndex;

    public class_2540 method_10814(String string) {
        byte[] b = string.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(b.length).put(b);
        return this;
    }

    public String method_19772() {
        byte[] b = new byte[bytes.getInt(readIndex)];
        bytes.get(readIndex + 4, b);
        readIndex += 4 + b.length;
        return new String(b, StandardCharsets.UTF_8);
    }
}
