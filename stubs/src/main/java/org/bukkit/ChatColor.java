// Stand-in for the Bukkit API of a Spigot 1.16.5 server (no real server can be had here): only the members RMCS calls.
package org.bukkit;

import java.util.regex.Pattern;

/** The legacy formatting codes: '§' followed by 0-9, a-f (colours), k-o (formats), r (reset); x starts a 1.16 hex colour. */
public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx";
    private static final Pattern STRIP = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9A-FK-ORX]");

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return new String(new char[] {COLOR_CHAR, code}); }

    /** Each altColorChar followed by a code character becomes '§' and the code, lower-cased. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] b = text.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == altColorChar && CODES.indexOf(b[i + 1]) > -1) {
                b[i] = COLOR_CHAR;
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }
        return new String(b);
    }

    /** The text without its '§' codes; null stays null. */
    public static String stripColor(String input) {
        return input == null ? null : STRIP.matcher(input).replaceAll("");
    }
}
