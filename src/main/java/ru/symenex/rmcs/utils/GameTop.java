/*
 * Keeps a leaderboard of name and score pairs read by an SQL query and refreshed on a repeating
 * schedule. Each instance is registered in a static map under its name for getTop(String). The
 * shorter constructors build the default query and Russian point word forms. They then delegate to
 * the three-argument one, which schedules the refresh and registers the instance.
 */
package ru.symenex.rmcs.utils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.sql.Connector;
import sexy.kostya.mineos.structures.Pair;

public class GameTop {

    private static final Connector connector = MultiUtils.getGamesConnector();
    /**
     * A later top created with the same name replaces the earlier one here.
     */
    private static final Map<String, GameTop> tops = new HashMap<>();
    protected static final int in_top_default = 10;

    public static GameTop getTop(String name) {
        return tops.get(name);
    }

    private List<Pair<String, Integer>> top = new ArrayList<>();
    private final String query;
    private final String[] points;

    public GameTop(String top_name, String table, String user_field, String points_field) {
        this(top_name, table, user_field, points_field, new String[]{"очко", "очка", "очков"});
    }

    public GameTop(String top_name, String table, String user_field, String points_field, String[] points) {
        // Negating the points column in ORDER BY puts the highest scores first, and LIMIT keeps
        // in_top_default rows.
        this(top_name, String.format("SELECT %s, %s FROM `%s` ORDER BY -%s LIMIT %d", user_field, points_field, table, points_field, in_top_default), points);
    }

    public GameTop(String top_name, String top_query, String[] points) {
        this.query = top_query;
        this.points = points;

        // Each run swaps in a fresh list instead of editing the old one.
        Task.schedule(() -> this.top = queryTop(), 0L, 6000L);

        tops.put(top_name, this);
    }

    private List<Pair<String, Integer>> queryTop() {
        List<Pair<String, Integer>> list = new ArrayList<>();

        // On SQLException the trace is printed and whatever rows were already read, possibly none,
        // are returned.
        try (ResultSet set = connector.query(this.query)) {
            while (set.next()) {
                list.add(new Pair<>(set.getString(1), set.getInt(2)));
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

        return list;
    }
    public List<Pair<String, Integer>> getTop() {
        // An empty cached list triggers a blocking query here instead of waiting for the schedule.
        if(this.top != null && !this.top.isEmpty()) return this.top;

        this.top = queryTop();
        return this.top;
    }

    private String getColor(int place, boolean sign) {
        switch (place) {
            case 1:
                return "&b";
            case 2:
                return "&e";
            case 3:
                return "&8";
            default:
                return (sign) ? "&0" : "&7";
        }
    }

    /**
     * Picks the Russian word form from the last digits: 1 and 21 give points[0]; 2–4 and 22 give
     * points[1]; 0, 5 and 11–14 give points[2].
     */
    public String getPoints(int amount) {
        int lastDigit = amount % 10;
        int lastTwoDigits = amount % 100;
        if(lastDigit == 1 && lastTwoDigits != 11) return points[0];
        else if(lastDigit >= 2 && lastDigit <= 4 && (lastTwoDigits < 10 || lastTwoDigits > 20)) return points[1];
        else return points[2];
    }

}
