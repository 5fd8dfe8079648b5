/*
 * Builds one fixed, ordered list of character entries when the class loads: uppercase letters,
 * then lowercase letters, then digits, then hand-listed symbols and space, 95 entries in all. Each
 * entry pairs a character with a block id and a display name. Nothing is added after the static
 * block, and the list is exposed only as a read-only view, so every caller sees the same entries
 * in the same order.
 */
package seltevo.fliptext.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All characters supported by FlipText, in a stable order, each with its
 * block ID and display name.
 */
public final class CharacterSet {

    /** A single entry in the character set. */
    public record Entry(char character, String blockId, String displayName) {}

    /** All entries in order. */
    public static final List<Entry> ALL;

    static {
        List<Entry> list = new ArrayList<>();

        // Uppercase A–Z
        for (char c = 'A'; c <= 'Z'; c++) {
            // Uppercase ids use the lowercased letter under a different prefix, so 'A' gives
            // "letter_a" while the lowercase loop gives "lower_a", and the two never collide.
            list.add(new Entry(c, "letter_" + Character.toLowerCase(c),
                    "Letter " + c));
        }
        // Lowercase a–z
        for (char c = 'a'; c <= 'z'; c++) {
            // The character goes into the id unchanged, so 'q' gives "lower_q" and display name
            // "Lowercase q".
            list.add(new Entry(c, "lower_" + c,
                    "Lowercase " + c));
        }
        // Digits 0–9
        for (char c = '0'; c <= '9'; c++) {
            // The digits run in character order, so '7' gives "digit_7" and sits three entries
            // before the symbols.
            list.add(new Entry(c, "digit_" + c,
                    "Digit " + c));
        }
        // Symbols & whitespace
        add(list, ' ',  "sym_space",        "Space");
        add(list, '!',  "sym_exclamation",  "Exclamation Mark");
        add(list, '"',  "sym_quote",        "Quotation Mark");
        add(list, '#',  "sym_hash",         "Hash");
        add(list, '$',  "sym_dollar",       "Dollar Sign");
        add(list, '%',  "sym_percent",      "Percent");
        add(list, '&',  "sym_ampersand",    "Ampersand");
        add(list, '\'', "sym_apostrophe",   "Apostrophe");
        add(list, '(',  "sym_paren_l",      "Left Parenthesis");
        add(list, ')',  "sym_paren_r",      "Right Parenthesis");
        add(list, '*',  "sym_asterisk",     "Asterisk");
        add(list, '+',  "sym_plus",         "Plus Sign");
        add(list, ',',  "sym_comma",        "Comma");
        add(list, '-',  "sym_minus",        "Minus Sign");
        add(list, '.',  "sym_period",       "Period");
        add(list, '/',  "sym_slash",        "Slash");
        add(list, ':',  "sym_colon",        "Colon");
        add(list, ';',  "sym_semicolon",    "Semicolon");
        add(list, '<',  "sym_less",         "Less Than");
        add(list, '=',  "sym_equals",       "Equals Sign");
        add(list, '>',  "sym_greater",      "Greater Than");
        add(list, '?',  "sym_question",     "Question Mark");
        add(list, '@',  "sym_at",           "At Sign");
        add(list, '[',  "sym_bracket_l",    "Left Square Bracket");
        add(list, '\\', "sym_backslash",    "Backslash");
        add(list, ']',  "sym_bracket_r",    "Right Square Bracket");
        add(list, '^',  "sym_caret",        "Caret");
        add(list, '_',  "sym_underscore",   "Underscore");
        add(list, '`',  "sym_backtick",     "Backtick");
        add(list, '{',  "sym_brace_l",      "Left Curly Brace");
        add(list, '|',  "sym_pipe",         "Pipe");
        add(list, '}',  "sym_brace_r",      "Right Curly Brace");
        add(list, '~',  "sym_tilde",        "Tilde");

        // Only this read-only wrapper is published; the backing list stays local to the static
        // block, so no other code can change the entries.
        ALL = Collections.unmodifiableList(list);
    }

    private static void add(List<Entry> list, char c, String id, String name) {
        list.add(new Entry(c, id, name));
    }

    /**
     * A private constructor keeps the class from being instantiated, since it holds only static
     * data.
     */
    private CharacterSet() {}
}
