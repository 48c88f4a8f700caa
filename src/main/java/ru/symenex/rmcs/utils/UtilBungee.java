/*
 * Moves players to another proxy server with a BungeeCord plugin message. The payload is the
 * "Connect" subchannel followed by the server name, both written with writeUTF into an in-memory
 * stream before anything is sent.
 */
package ru.symenex.rmcs.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;

public class UtilBungee {


    public static void sendPlayer(Player p, String serverName) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        try {
            out.writeUTF("Connect");
            out.writeUTF(serverName);
        } catch (IOException ex) {
        } finally {
            try {
                out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        p.sendPluginMessage(MainClass.getInstance(), "BungeeCord", b.toByteArray());
    }

    public static void sendAllPlayers(String serverName) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(b);
        try {
            out.writeUTF("Connect");
            out.writeUTF(serverName);
        } catch (IOException ex) {
        } finally {
            try {
                out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // toByteArray runs once per player, so each player gets its own copy of the same payload.
        UtilPlayer.getOnlinePlayers().forEach(p -> p.sendPluginMessage(MainClass.getInstance(), "BungeeCord", b.toByteArray()));
    }
}
