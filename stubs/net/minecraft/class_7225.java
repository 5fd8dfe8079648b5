// Stand-in for Minecraft's HolderLookup.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
        /** A lookup with no entries: the block data here names no registry entries. */
        class_7874 EMPTY = new class_7874() {};
    }
}
