/*
 * Keeps one player's coin balance in memory and mirrors it to the coins table. The constructor
 * loads the owner's row, or inserts one with zero when none exists. Every change goes through
 * changeCoins: it updates the field, refreshes the hub sidebar when this is a lobby server and the
 * player is online, and then writes the full new balance back.
 */
package ru.symenex.rmcs.player;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.servertypes.hub.HubScoreboard;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.player.Section;

public class Coins extends Section {

    private int coins;

    public Coins(String owner) {
        super(owner);
        try (ResultSet rs = MultiUtils.getGamesConnector().select("SELECT * FROM coins WHERE player_name=?", owner)) {
            if (rs.next()) {
                this.coins = rs.getInt("coins");
            } else {
                // With no row, the field keeps its default 0, which matches the value just
                // inserted; a failed query also leaves it at 0.
                MultiUtils.getGamesConnector().update("INSERT INTO coins (player_name, coins) VALUES (?, ?)", this.owner, 0);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void giveCoins(int amount) {
        // Negative amounts are ignored rather than reversing direction; e.g. takeCoins(30) on 100
        // gives delta -30 and a balance of 70.
        if (amount < 0) {
            return;
        }
        changeCoins(amount);
    }

    public void takeCoins(int amount) {
        if (amount < 0) {
            return;
        }
        changeCoins(-amount);
    }

    private void changeCoins(int delta) {
        // The old value is kept because the sidebar removes the line showing it by that line's
        // text.
        int previous = this.coins;
        this.coins += delta;
        Player p;
        if (MainClass.isLobbyServer() && (p = Bukkit.getPlayerExact(owner)) != null) {
            HubScoreboard.updateCoins(p, previous, this.coins);
        }
        updateCoins();
    }

    private void updateCoins() {
        MultiUtils.getGamesConnector().update("UPDATE coins SET coins=? WHERE player_name=?", coins, owner);
    }

    public int getCoins() {
        return coins;
    }
}
