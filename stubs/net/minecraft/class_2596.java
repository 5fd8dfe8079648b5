// Stand-in for Minecraft's Packet: what a packet does where it arrives, here the client's level.
package net.minecraft;

public interface class_2596 {
    void handle(class_1937 clientLevel);
}
