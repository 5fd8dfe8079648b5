package seltevo.fliptext.util;

/**
 * The 12-entry colour palette used by the GUI colour pickers.
 * Index 0 represents "no background" (transparent).
 *
 * All ARGB values are stored as standard Java int (alpha in bits 31-24).
 * Transparent = 0x00000000.
 */
public final class ColorPalette {

    /** ARGB values in display order (same order used for the GUI swatch row). */
    public static final int[] ARGB = {
        // idx  hex        colour
        0x00000000, //  0  no background  (transparent)
        0xFF000000, //  1  black
        0xFF555555, //  2  dark gray
        0xFF999999, //  3  gray
        0xFFFFFFFF, //  4  white
        0xFFFF5555, //  5  red
        0xFFFFAA00, //  6  orange
        0xFFEADA4C, //  7  yellow
        0xFF55FF55, //  8  green
        0xFF55FFFF, //  9  cyan
        0xFF5555FF, // 10  blue
        0xFFAA00AA, // 11  purple
    };

    /** Identifiers matching ARGB entries. */
    public static final String[] IDS = {
        "none", "black", "dark_gray", "gray", "white",
        "red",  "orange","yellow",   "green", "cyan",
        "blue", "purple",
    };

    /** English colour names indexed by IDS. */
    public static final String[] NAMES_EN = {
        "None", "Black",   "Dark Gray", "Gray",   "White",
        "Red",  "Orange",  "Yellow",    "Green",  "Cyan",
        "Blue", "Purple",
    };

    /** Zh_CN colour names indexed by IDS. */
    public static final String[] NAMES_ZH_CN = {
        "无", "黑色", "深灰色", "灰色", "白色",
        "红色", "橙色", "黄色", "绿色", "青色",
        "蓝色", "紫色",
    };

    /** Zh_TW colour names indexed by IDS. */
    public static final String[] NAMES_ZH_TW = {
        "無", "黑色", "深灰色", "灰色", "白色",
        "紅色", "橙色", "黃色", "綠色", "青色",
        "藍色", "紫色",
    };

    /**
     * All four arrays are parallel and must keep the same length and order. The screen falls back
     * to index 1 for unmatched colours and draws any zero-alpha entry as a checkerboard. Each
     * added entry widens the swatch row by 16 px.
     */
    private ColorPalette() {}
}
