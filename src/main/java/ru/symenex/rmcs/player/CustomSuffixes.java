/*
 * Holds a player's optional custom suffix, read once from custom_suffixes at construction and left
 * null when no row exists. setSuffix updates the field at once and queues the database change:
 * null deletes the row, and any other value upserts it.
 */
package ru.symenex.rmcs.player;

import java.sql.ResultSet;
import java.sql.SQLException;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.player.Section;

public class CustomSuffixes extends Section {

    private String suffix;

    public CustomSuffixes(String owner) {
        super(owner);
        try (ResultSet set = MultiUtils.getGamesConnector().query("SELECT suffix FROM custom_suffixes WHERE player_name='%s'", owner)) {
            if (set.next()) {
                this.suffix = set.getString(1);
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
        if (suffix == null) {
            MultiUtils.getGamesConnector().addToQueue("DELETE FROM custom_suffixes WHERE player_name='%s'", owner);
            return;
        }
        String literal = toSqlLiteral(suffix);
        MultiUtils.getGamesConnector().addToQueue("INSERT INTO custom_suffixes VALUES ('%s', '%s') ON DUPLICATE KEY UPDATE suffix='%s'", owner, literal, literal);
    }

    /**
     * Doubles backslashes and single quotes so the value fits inside a quoted SQL literal; e.g.
     * O'Neil becomes O''Neil.
     */
    private static String toSqlLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    public String getSuffix() {
        return suffix;
    }
}
