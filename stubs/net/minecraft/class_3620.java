// Stand-in for Minecraft's MapColor.
package net.minecraft;

public record class_3620(int rgb) {
    public static final class_3620 field_16009 = new class_3620(0x191919);
}
