// Stand-in for Minecraft's FriendlyByteBuf: bytes written in order and read back in the same order.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private int readIndex;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        int value = bytes.getInt(readIndex);
        readIndex += 4;
        return value;
    }

    public void writeUtf(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        // The length goes out as a four-byte int here, while the game writes a VarInt.
        writeInt(utf8.length);
        bytes.put(utf8);
    }

    public String readUtf() {
        int length = readInt();
        String value = new String(bytes.array(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }
}
