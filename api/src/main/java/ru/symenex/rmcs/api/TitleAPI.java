package ru.symenex.rmcs.api;

import org.bukkit.entity.Player;

/**
 * Each message method has an overload that also takes arguments for the message.
 */
public interface TitleAPI {

    void sendTitle(Player p, String msg);

    void sendTitle(Player p, String msg, Object... args);

    void sendSubtitle(Player p, String msg);

    void sendSubtitle(Player p, String msg, Object... args);

    void sendSmallestTitle(Player p, String msg);

    void sendSmallestTitle(Player p, String msg, Object... args);

    void broadcastTabHeaderAndFooter(String header, String footer);

    void sendTabHeader(Player p, String msg);

    void sendTabFooter(Player p, String msg);

    void sendTabHeaderAndFooter(Player p, String header, String footer);
}
