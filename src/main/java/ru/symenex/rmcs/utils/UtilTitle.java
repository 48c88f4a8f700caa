/*
 * Sends on-screen text to players through ProtocolLib packets: titles, subtitles, action-bar text
 * and the tab list header and footer. Every string passes through UtilChat.c and is wrapped as a
 * plain-text chat component. The overloads that take args format with them first and then call the
 * plain overload, which runs UtilChat.c a second time.
 */
package ru.symenex.rmcs.utils;

import com.comphenix.packetwrapper.WrapperPlayServerChat;
import com.comphenix.packetwrapper.WrapperPlayServerPlayerListHeaderFooter;
import com.comphenix.packetwrapper.WrapperPlayServerTitle;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

import org.bukkit.entity.Player;

public class UtilTitle {

    @SuppressWarnings("deprecation")
    public static void sendTitle(Player p, String msg) {
        WrapperPlayServerTitle wrapper = new WrapperPlayServerTitle();
        wrapper.setAction(EnumWrappers.TitleAction.TITLE);
        wrapper.setTitle(WrappedChatComponent.fromText(UtilChat.c(msg)));
        // Fade in, stay and fade out are in ticks: 1, 4 and 2 seconds at 20 ticks per second.
        wrapper.setFadeIn(20);
        wrapper.setStay(80);
        wrapper.setFadeOut(40);
        wrapper.sendPacket(p);
    }

    public static void sendTitle(Player p, String msg, Object... args) { sendTitle(p, UtilChat.c(msg, args)); }

    public static void sendSubtitle(Player p, String msg) {
        WrapperPlayServerTitle wrapper = new WrapperPlayServerTitle();
        // With the SUBTITLE action, the text given to setTitle is shown as the subtitle line.
        wrapper.setAction(EnumWrappers.TitleAction.SUBTITLE);
        wrapper.setTitle(WrappedChatComponent.fromText(UtilChat.c(msg)));
        wrapper.setFadeIn(20);
        wrapper.setStay(80);
        wrapper.setFadeOut(40);
        wrapper.sendPacket(p);
    }

    public static void sendSubtitle(Player p, String msg, Object... args) { sendSubtitle(p, UtilChat.c(msg, args)); }

    public static void sendSmallestTitle(Player p, String msg) {
        WrapperPlayServerChat wrapper = new WrapperPlayServerChat();
        // Chat position 2 is the action bar above the hotbar.
        wrapper.setPosition((byte) 2);
        wrapper.setMessage(WrappedChatComponent.fromText(UtilChat.c(msg)));
        wrapper.sendPacket(p);
    }

    public static void sendSmallestTitle(Player p, String msg, Object... args) { sendSmallestTitle(p, UtilChat.c(msg, args)); }

    public static void broadcastTabHeaderAndFooter(String header, String footer) {
        WrapperPlayServerPlayerListHeaderFooter wrapper = new WrapperPlayServerPlayerListHeaderFooter();
        wrapper.setHeader(WrappedChatComponent.fromText(UtilChat.c(header)));
        wrapper.setFooter(WrappedChatComponent.fromText(UtilChat.c(footer)));
        // The packet is built once and sent to each online player.
        UtilPlayer.getOnlinePlayers().forEach(wrapper::sendPacket);
    }

    public static void sendTabHeader(Player p, String msg) {
        WrapperPlayServerPlayerListHeaderFooter wrapper = new WrapperPlayServerPlayerListHeaderFooter();
        // Only the header field is set in this packet; sendTabFooter sets only the footer.
        wrapper.setHeader(WrappedChatComponent.fromText(UtilChat.c(msg)));
        wrapper.sendPacket(p);
    }

    public static void sendTabFooter(Player p, String msg) {
        WrapperPlayServerPlayerListHeaderFooter wrapper = new WrapperPlayServerPlayerListHeaderFooter();
        wrapper.setFooter(WrappedChatComponent.fromText(UtilChat.c(msg)));
        wrapper.sendPacket(p);
    }

    public static void sendTabHeaderAndFooter(Player p, String header, String footer) {
        WrapperPlayServerPlayerListHeaderFooter wrapper = new WrapperPlayServerPlayerListHeaderFooter();
        wrapper.setHeader(WrappedChatComponent.fromText(UtilChat.c(header)));
        wrapper.setFooter(WrappedChatComponent.fromText(UtilChat.c(footer)));
        wrapper.sendPacket(p);
    }
}
