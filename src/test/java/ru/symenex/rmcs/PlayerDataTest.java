package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.*;
import static ru.symenex.rmcs.Harness.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.player.RPlayer;
import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.achievements.Achievement;
import sexy.kostya.mineos.achievements.Achievements;
import sexy.kostya.mineos.perms.PermissionGroup;
import sexy.kostya.mineos.player.CachedSection;
import sexy.kostya.mineos.player.PlayerDatas;
import sexy.kostya.mineos.sql.Connector;

class PlayerDataTest {

    private static final CraftServer server = Harness.server;
    private static final String NEW = "Получено новое достижение!";

    /**
     * Chat and sounds are read right after this returns, so the 20 ticks come first.
     */
    private static CraftPlayer in(String name) {
        CraftPlayer p = server.join(name, 20);
        server.tick(20);
        return p;
    }

    private static String ach(String name) {
        return value("SELECT achievements FROM games.achievements WHERE player_name=?", name);
    }

    /**
     * Closes the result set in every case; gives null both for no row and for an SQL NULL in the
     * first column.
     */
    private static String one(ResultSet r) throws SQLException {
        try (ResultSet s = r) {
            return s.next() ? s.getString(1) : null;
        }
    }

    @Test
    void j02Achievements() {
        reset("A2", PermissionGroup.PLAYER);
        CraftPlayer p = in("A2");
        List<String> c = chat(p);
        // Exactly one: a second announcement for the same join fails here, where contains would
        // pass.
        assertEquals(1, Collections.frequency(c, " " + NEW), c.toString());
        assertTrue(c.contains(" Добро пожаловать!") && c.contains(" Впервые зайти на сервер."), c.toString());
        assertEquals(1, Collections.frequency(p.getClient().getSounds(), Sound.ENTITY_PLAYER_LEVELUP));
        // The write lands later; after WELCOME alone the stored digits are "1".
        await(() -> "1".equals(ach("A2")));
        // Taken before quitting, so the next assertion shows that quitting drops the cached entry.
        CachedSection<Achievements> cs = PlayerDatas.getCachedSection(RPlayer.get(p).getAchievements());
        server.quit(p);
        assertFalse(cs.contains("A2"));
        // read again: WELCOME known (not announced), TITAN added to the stored digits
        p = in("A2");
        RPlayer.get(p).getAchievements().addAchievement(Achievement.TITAN);
        c = chat(p);
        assertTrue(c.contains(" Титан") && !c.contains(" Добро пожаловать!"), c.toString());
        assertEquals(1, Collections.frequency(c, " " + NEW));
        // "1" plus TITAN is stored as "11".
        await(() -> "11".equals(ach("A2")));
        server.quit(p);
    }

    @Test
    void j03PlayerData() {
        reset("A3", PermissionGroup.VIP);
        CraftPlayer p = in("A3");
        RPlayer rp = RPlayer.get(p);
        server.chat(p, "hi");
        assertEquals("VIP A3 [Пират]: hi", last(p));
        assertEquals("0", value("SELECT coins FROM games.coins WHERE player_name='A3'"));
        rp.getPermissionList().addGroup(PermissionGroup.SPONSOR);
        rp.getPermissionList().addGroup(PermissionGroup.VIP);
        // SPONSOR stays main although VIP was added after it: the main group is not the last one
        // added.
        assertEquals(PermissionGroup.SPONSOR, rp.getMainPermissionGroup());
        rp.getCoins().giveCoins(150);
        rp.getCoins().takeCoins(50);
        // 150 - 50 = 100; the negative gift changes nothing, as the stored 100 below shows.
        rp.getCoins().giveCoins(-5);
        // The quote and the percent sign must reach the table unchanged.
        rp.getCustomSuffixes().setSuffix("It's 100%");
        await(() -> "340".equals(value("SELECT group_id FROM permissions.permissions WHERE player_name='A3'"))
                && "It's 100%".equals(value("SELECT suffix FROM games.custom_suffixes WHERE player_name='A3'")));
        assertEquals("100", value("SELECT coins FROM games.coins WHERE player_name='A3'"));
        server.tick(1);
        server.quit(p);
        p = in("A3");
        rp = RPlayer.get(p);
        assertEquals(100, rp.getCoins().getCoins());
        server.chat(p, "hi");
        assertEquals("Спонсор A3 [It's 100%]: hi", last(p));
        rp.getCustomSuffixes().setSuffix(null);
        await(() -> value("SELECT suffix FROM games.custom_suffixes WHERE player_name='A3'") == null);
        server.tick(1);
        server.quit(p);
    }

    @Test
    void connectorPaths() throws Exception {
        Connector g = MultiUtils.getGamesConnector();
        // Arguments are formatted in: "A", 7 turn CONCAT('%s', %d) into CONCAT('A', 7), read back
        // as "A7".
        assertEquals("A7", one(g.query("SELECT CONCAT('%s', %d)", "A", 7)));
        // With no arguments nothing is formatted, so a lone % stays.
        assertEquals("100%", one(g.query("SELECT '100%'")));
        sql("CREATE TABLE IF NOT EXISTS games.a_q (v INT)");
        sql("DELETE FROM games.a_q");
        assertNull(g.query("INSERT INTO a_q VALUES (%d)", 1));
        assertEquals("1", value("SELECT v FROM games.a_q"));
        // run in order (1*10+2, not (1+2)*10), the failing one logged and passed over
        g.addToQueue("UPDATE a_q SET v=v*10");
        g.addToQueue("UPDATE a_none SET v=1");
        g.addToQueue("UPDATE a_q SET v=v+%d", 2);
        await(() -> "12".equals(value("SELECT v FROM games.a_q")));
        // A failing query gives null as well, and logs a warning with the connector name and the
        // SQL.
        assertNull(g.query("SELECT * FROM a_none"));
        assertTrue(LOG.contains("WARNING games: UPDATE a_none SET v=1") && LOG.contains("WARNING games: SELECT * FROM a_none"));
        // a dropped connection is opened again
        String id = one(g.query("SELECT CONNECTION_ID()"));
        sql("KILL " + id);
        // Wait until the connection is really gone, so the next query meets a dead one.
        await(() -> value("SELECT ID FROM information_schema.PROCESSLIST WHERE ID=" + id) == null);
        assertNotEquals(id, one(g.query("SELECT CONNECTION_ID()")));
        sql("DROP TABLE games.a_q");
    }

    @Test
    void cachedSectionLoadsAndInserts() {
        reset("A4", PermissionGroup.PLAYER);
        reset("A5", PermissionGroup.PLAYER);
        sql("INSERT INTO games.achievements VALUES ('A4', '04')");
        PlayerDatas.get(Achievements.class, "A4").addAchievement(Achievement.WELCOME);
        Achievements a5 = PlayerDatas.get(Achievements.class, "A5");
        // A new player's row holds an empty string, not NULL.
        assertEquals("", ach("A5"));
        a5.addAchievement(Achievement.PRO);
        // "04" with WELCOME becomes "14", only the first digit changing; "" with PRO becomes "2".
        await(() -> "14".equals(ach("A4")) && "2".equals(ach("A5")));
        a5.updateField("achievements", "2'");
        await(() -> "2'".equals(ach("A5")));
        PlayerDatas.fullyInvalidate("A4");
        PlayerDatas.fullyInvalidate("A5");
    }

}
