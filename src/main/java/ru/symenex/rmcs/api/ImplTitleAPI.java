/*
 * Forwards every title, subtitle, small title, and tab header or footer call straight to the
 * matching UtilTitle static method, adding no state or checks. The varargs overloads pass their
 * arguments on unchanged.
 */
package ru.symenex.rmcs.api;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.utils.UtilTitle;

public class ImplTitleAPI implements TitleAPI {

    ImplTitleAPI() {
        super(); //Package access
    }

    @Override
    public void sendTitle(Player p, String msg) {
        UtilTitle.sendTitle(p, msg);
    }

    @Override
    public void sendTitle(Player p, String msg, Object... args) {
        // Arguments are not formatted here; how msg and args combine is up to UtilTitle.
        UtilTitle.sendTitle(p, msg, args);
    }

    @Override
    public void sendSubtitle(Player p, String msg) {
        UtilTitle.sendSubtitle(p, msg);
    }

    @Override
    public void sendSubtitle(Player p, String msg, Object... args) {
        UtilTitle.sendSubtitle(p, msg, args);
    }

    @Override
    public void sendSmallestTitle(Player p, String msg) {
        UtilTitle.sendSmallestTitle(p, msg);
    }

    @Override
    public void sendSmallestTitle(Player p, String msg, Object... args) {
        UtilTitle.sendSmallestTitle(p, msg, args);
    }

    @Override
    public void broadcastTabHeaderAndFooter(String header, String footer) {
        // The only method here not aimed at one player; which players receive it is decided by
        // UtilTitle.
        UtilTitle.broadcastTabHeaderAndFooter(header, footer);
    }

    @Override
    public void sendTabHeader(Player p, String msg) {
        UtilTitle.sendTabHeader(p, msg);
    }

    @Override
    public void sendTabFooter(Player p, String msg) {
        UtilTitle.sendTabFooter(p, msg);
    }

    @Override
    public void sendTabHeaderAndFooter(Player p, String header, String footer) {
        UtilTitle.sendTabHeaderAndFooter(p, header, footer);
    }

}
