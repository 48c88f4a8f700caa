package ru.symenex.rmcs.utils;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

import sexy.kostya.mineos.localization.Russian;

/**
 * Chat helpers: {@code &} colour codes, sending, labels and broadcasts. A message that is a key of
 * the Russian table is sent as its text.
 */
public class UtilChat {

    private static final Russian RUSSIAN = new Russian();

    /**
     * Translates {@code &} colour codes.
     */
    public static String c(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Fills in the arguments, then translates colour codes. Without arguments the text is not
     * formatted, so a {@code %} in it is kept as is.
     */
    public static String c(String s, Object... args) {
        if (args == null || args.length == 0) return c(s);
        return c(String.format(s, args));
    }

    /**
     * Strips colour codes.
     */
    public static String s(String s) {
        return ChatColor.stripColor(s);
    }

    public static void s(CommandSender cs, String msg) {
        // Translation runs before colouring, so a text from the Russian table can also carry &
        // codes.
        cs.sendMessage(c(translate(msg)));
    }

    public static void s(CommandSender cs, String msg, Object... args) {
        // The translated text is the format string, so its % markers take the arguments.
        cs.sendMessage(c(translate(msg), args));
    }

    /**
     * Sends the message under a label, e.g. "[Команды] text".
     */
    public static void ps(String label, CommandSender cs, String msg) {
        cs.sendMessage(c(label(label)) + c(translate(msg)));
    }

    public static void ps(String label, CommandSender cs, String msg, Object... args) {
        cs.sendMessage(c(label(label)) + c(translate(msg), args));
    }

    /**
     * Sends the message to every online player.
     */
    public static void b(String msg, Object... args) {
        // Formatted once, and the same text is sent to every player.
        String text = c(translate(msg), args);
        UtilPlayer.getOnlinePlayers().forEach(p -> p.sendMessage(text));
    }

    /**
     * Sends the message under a label to every online player.
     */
    public static void pb(String label, String msg) {
        String text = c(label(label)) + c(translate(msg));
        UtilPlayer.getOnlinePlayers().forEach(p -> p.sendMessage(text));
    }

    private static String label(String label) {
        // Ends with &r, so the message after it starts from default formatting, not the label's
        // colour.
        return "&8[&d" + label + "&8] &r";
    }

    private static String translate(String msg) {
        String text = RUSSIAN.getMessages().get(msg);
        // A message that is not a key is sent as written, so plain text needs no table entry.
        return text == null ? msg : text;
    }

}
