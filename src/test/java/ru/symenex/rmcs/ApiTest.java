package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.api.*;
import ru.symenex.rmcs.api.inventory.*;
import ru.symenex.rmcs.api.player.RMCSPlayer;
import ru.symenex.rmcs.api.scoreboard.*;
import ru.symenex.rmcs.api.sql.SqlConnector;
import ru.symenex.rmcs.servertypes.hub.HubScoreboard;
import sexy.kostya.mineos.perms.PermissionGroup;
import standin.client.ClientView;

/**
 * Each test joins players with its own names and quits them at the end, so tests do not share
 * players.
 */
class ApiTest {
    static final CraftServer S = Harness.server;

    static CraftPlayer[] join(String... names) {
        CraftPlayer[] ps = new CraftPlayer[names.length];
        for (int i = 0; i < names.length; i++) ps[i] = Harness.join(names[i], PermissionGroup.PLAYER);
        return ps;
    }

    static void quit(CraftPlayer... ps) {
        for (CraftPlayer p : ps) S.quit(p);
    }

    @Test
    void j22TitleApi() {
        CraftPlayer[] p = join("DTi1", "DTi2");
        TitleAPI t = RMCSAPI.getTitleAPI();
        ClientView a = p[0].getClient(), b = p[1].getClient();
        // "&" codes arrive as "§" codes and the args are formatted in: "&aHi %s" with "D" becomes
        // "§aHi D".
        t.sendTitle(p[0], "&aHi %s", "D");
        // With no args the text is not formatted, so "50%" shows as it is.
        t.sendSubtitle(p[0], "&b50%");
        // This goes to the action bar. The second player's title stays empty, because only the
        // target receives it.
        t.sendSmallestTitle(p[0], "&c%d", 7);
        assertEquals(Arrays.asList("§aHi D", "§b50%", "§c7", ""), Arrays.asList(a.getTitle(), a.getSubtitle(), a.getActionBar(), b.getTitle()));
        t.sendTabHeader(p[0], "&dH");
        assertEquals("§dH|", a.getTabHeader() + "|" + a.getTabFooter());
        t.sendTabFooter(p[0], "&dF");
        // Setting only the footer leaves the header empty: "|§dF".
        assertEquals("|§dF", a.getTabHeader() + "|" + a.getTabFooter());
        t.sendTabHeaderAndFooter(p[0], "&1h", "&2f");
        assertEquals("§1h|§2f", a.getTabHeader() + "|" + a.getTabFooter());
        t.broadcastTabHeaderAndFooter("&3H", "&4F");
        for (ClientView c : new ClientView[] {a, b}) assertEquals("§3H|§4F", c.getTabHeader() + "|" + c.getTabFooter());
        quit(p);
    }

    @Test
    void j23Players() {
        // The player's rows are reset and 30 coins are inserted, so the gold starts from a known
        // value.
        Harness.reset("DPlS", PermissionGroup.SPONSOR);
        Harness.sql("INSERT INTO games.coins VALUES ('DPlS', 30)");
        CraftPlayer s = S.join("DPlS", 20), m = Harness.join("DPlM", PermissionGroup.MODERATOR);
        RMCSPlayer rs = RMCSAPI.getPlayerManager().getPlayer("DPlS"), rm = RMCSAPI.getPlayerManager().getPlayer(m);
        // The same RMCSPlayer is returned whether it is looked up by name or by player.
        assertSame(rs, RMCSAPI.getPlayerManager().getPlayer(s));
        assertEquals(Arrays.asList("DPlS", "DPlS", "&d&lСпонсор &d", "&d&lСпонсор &d", " &7[Пират]", "§d§lСпонсор §dDPlS §7[Пират]§r"),
                Arrays.asList(rs.getName(), rs.getVisibleName(), rs.getShortPrefix(), rs.getLongPrefix(), rs.getSuffix(), rs.getColoredName()));
        assertEquals(Arrays.asList("&a&lМодер &a", "&a&lМодератор &a", "§a§lМодер §aDPlM §7[Пират]§r"),
                Arrays.asList(rm.getShortPrefix(), rm.getLongPrefix(), rm.getTabName()));
        assertSame(m, rm.getPlayer());
        boolean[] sp = {rs.isPlayer(), rs.isVip(), rs.isVipPlus(), rs.isRich(), rs.isYoutuber(), rs.isTester(), rs.isHelper()};
        boolean[] mp = {rm.isYoutuber(), rm.isTester(), rm.isHelper(), rm.isModerator(), rm.isDeveloper(), rm.isAdministrator()};
        // A sponsor counts as player, VIP, VIP+ and rich, but not as youtuber, tester or helper.
        assertArrayEquals(new boolean[] {true, true, true, true, false, false, false}, sp);
        assertArrayEquals(new boolean[] {true, true, true, true, false, false}, mp);
        assertEquals(30, rs.getGold());
        rs.changeGold(150);
        rs.changeGold(-40);
        // 30 + 150 - 40 = 140; the next line reads the table without waiting, so the change is
        // written at once.
        assertEquals(140, rs.getGold());
        assertEquals("140", Harness.value("SELECT coins FROM games.coins WHERE player_name='DPlS'"));
        rs.addAchievement("FIRST_MESSAGE");
        // The achievement is written later, so the test polls until the stored column matches.
        Harness.await(() -> "04".equals(Harness.value("SELECT achievements FROM games.achievements WHERE player_name='DPlS'")));
        assertTrue(Harness.chat(s).contains(" Первое слово"), Harness.chat(s).toString());
        quit(s, m);
    }

    @Test
    void j24ScoreboardApi() {
        CraftPlayer[] p = join("DSb1", "DSb2");
        ClientView a = p[0].getClient(), b = p[1].getClient();
        ScoreboardAPI sb = RMCSAPI.getScoreboardAPI();
        try {
            sb.prepare();
            assertEquals("SAPI", a.getSidebarTitle());
            sb.setDisplayName("&bD %d%%");
            // With no args, "%d%%" is shown literally.
            assertEquals("§bD %d%%", b.getSidebarTitle());
            sb.addGlobalScore(3, "&aL%d", 1);
            sb.addGlobalScore(2, "&7two");
            // Two lines can share score 2; the removal below matches the formatted text "&7two".
            sb.addGlobalScore(2, "&7too");
            sb.removeGlobalScore(2, "&7%s", "two");
            sb.addScore(p[0], 5, "&eMe %d", 1);
            // The personal line is seen only by its own player; lines are listed from the highest
            // score down.
            assertEquals("{§eMe 1=5, §aL1=3, §7too=2}", a.getSidebar().toString());
            assertEquals("{§aL1=3, §7too=2}", b.getSidebar().toString());
            sb.removeGlobalScores(3);
            sb.updateScore(p[0], 5, "&eMe %d", 2);
            assertEquals("{§eMe 2=5, §7too=2}", a.getSidebar().toString());
            sb.removeScore(p[0], 5);
            assertEquals("{§7too=2}", a.getSidebar().toString());
            // Another animation runs while "DX" is set: DX must still show its own frames in order.
            sb.setDisplayName("GAMENET", AnimationGamma.AQUA);
            // The GOLD frames for "DX" must win over the earlier AQUA animation, which is still
            // running.
            sb.setDisplayName("DX", AnimationGamma.GOLD);
            String[] f = MainScoreboard.makeAnimation("DX", MainScoreboard.AnimationGamma.GOLD);
            assertEquals("§e§lDX", f[0]);
            for (int i = 0; i < f.length + 4; i++) {
                // The first frame shows after 1 tick and each later one after 2; running f.length
                // + 4 frames checks the wrap-around.
                S.tick(i == 0 ? 1 : 2);
                assertEquals(f[i % f.length], a.getSidebarTitle(), "frame " + i);
            }
        } finally {
            // Restores the hub scoreboard for later tests, even when an assertion fails.
            HubScoreboard.init();
            quit(p);
        }
    }

    /**
     * Records each click as "name clickType slot".
     */
    static class It implements DynamicItem {
        ItemStack icon;
        final List<String> got = new ArrayList<>();

        It(Material m) {
            icon = new ItemStack(m);
        }

        public ItemStack getIcon() {
            return icon;
        }

        public ClickAction getClickAction() {
            return (p, t, s) -> got.add(p.getName() + " " + t + " " + s);
        }
    }

    @Test
    void j25InventoryApi() {
        CraftPlayer p = join("DInv")[0];
        // 3 rows give 27 slots.
        DynamicInventory inv = RMCSAPI.getInventoryAPI().createNewInventory("&6DMenu", 3);
        It s = new It(Material.STONE), rc = new It(Material.DIRT), o1 = new It(Material.COMPASS), o2 = new It(Material.APPLE);
        inv.addItem(4, s);
        // Row and column count from 1: row 2, column 3 is slot (2-1)*9 + (3-1) = 11, and row 1,
        // column 5 is slot 4.
        inv.addItem(2, 3, rc);
        // Items added without a slot take the first free slots, 0 and 1.
        inv.addItem(o1);
        inv.addItem(o2);
        assertEquals(Arrays.asList(27, "§6DMenu", rc, s), Arrays.asList(inv.getSize(), inv.getName(), inv.getItem(11), inv.getItem(1, 5)));
        Inventory top = inv.getBukkitInventory();
        assertEquals(Arrays.asList(Material.COMPASS, Material.APPLE, Material.STONE, Material.DIRT, null),
                Arrays.asList(top.getItem(0).getType(), top.getItem(1).getType(), top.getItem(4).getType(), top.getItem(11).getType(), top.getItem(2)));
        assertSame(inv, RMCSAPI.getInventoryAPI().open(p, inv));
        assertSame(top, p.getOpenInventory().getTopInventory());
        assertFalse(S.clickSlot(p, 11, ClickType.RIGHT));
        S.clickSlot(p, 1, ClickType.SHIFT_LEFT);
        assertEquals(Arrays.asList("DInv RIGHT 11"), rc.got);
        assertEquals(Arrays.asList("DInv SHIFT_LEFT 1"), o2.got);
        s.icon = new ItemStack(Material.GOLD_INGOT, 2);
        // A new icon is not shown until update(4) is called.
        assertEquals(Material.STONE, top.getItem(4).getType());
        assertSame(s, inv.update(4));
        assertEquals(s.icon, top.getItem(4));
        quit(p);
    }

    @Test
    void j26ConfigurationApi() throws IOException {
        ConfigurationAPI c = RMCSAPI.getConfigurationAPI();
        JavaPlugin api = (JavaPlugin) S.getPluginManager().getPlugin("RMCS-API");
        File f = new File(api.getDataFolder(), "dconf.yml");
        try {
            Harness.write("plugins/RMCS-API/dconf.yml", "a: 1\n");
            // Names are matched without regard to case: "DConf" and "dconf" both refer to
            // dconf.yml.
            FileConfiguration y = c.getConfig(api, "DConf");
            assertEquals(1, y.getInt("a"));
            y.set("b", "x");
            c.saveConfig(api, "dconf");
            assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("b: x"));
            // This unsaved change is lost when the file is reloaded.
            y.set("b", "lost");
            Harness.write("plugins/RMCS-API/dconf.yml", "a: 2\n");
            c.reloadConfig(api, "dconf");
            y = c.getConfig(api, "dconf");
            assertEquals(Arrays.asList(2, null), Arrays.asList(y.getInt("a"), y.getString("b")));
            // Defaults come from the plugin's bundled <name>.yml.
            assertNull(c.getConfig(api, "plugin").getString("main"));
            c.reloadConfig(api, "plugin");
            assertEquals("ru.symenex.rmcs.api.RMCSAPI", c.getConfig(api, "plugin").getString("main"));
        } finally {
            f.delete();
        }
    }

    @Test
    void j27SqlManager() throws Exception {
        // Connectors whose settings leave out the port or the user give null.
        assertNull(RMCSAPI.getSqlManager().getConnector("noport"));
        assertNull(RMCSAPI.getSqlManager().getConnector("nouser"));
        SqlConnector s = RMCSAPI.getSqlManager().getConnector("stats");
        Harness.sql("REPLACE INTO games.coins VALUES ('DSql', 42)");
        // The table name is unqualified, so the "stats" connector reads the games database.
        try (ResultSet rs = s.query("SELECT coins FROM coins WHERE player_name='%s'", "DSql")) {
            assertTrue(rs.next());
            assertEquals(42, rs.getInt(1));
        }
        s.addToQueue("DELETE FROM coins WHERE player_name='%s'", "DSql");
        // addToQueue runs later, so the test polls until the row is gone.
        Harness.await(() -> Harness.value("SELECT coins FROM games.coins WHERE player_name='DSql'") == null);
    }

    /**
     * Each BungeeCord message is read as two UTF strings: the subchannel and its argument.
     */
    static List<String> connects(CraftPlayer p) throws IOException {
        List<String> l = new ArrayList<>();
        for (byte[] m : p.getClient().getPluginMessages("BungeeCord")) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(m));
            l.add(in.readUTF() + " " + in.readUTF());
        }
        return l;
    }

    @Test
    void j28BungeeApi() throws IOException {
        CraftPlayer[] p = join("DBg1", "DBg2", "DBg3");
        BungeeAPI b = RMCSAPI.getBungeeAPI();
        assertEquals("LOBBY LOBBY", b.getServerName() + " " + b.getLobbyName());
        b.sendToLobbyServer(p[0]);
        b.sendToLobbyServer(Arrays.asList(p[1], p[2]));
        b.sendAllPlayersToLobbyServer();
        List<String> two = Arrays.asList("Connect LOBBY", "Connect LOBBY");
        // Each player gets two Connect messages: one from the direct send, and one from
        // sendAllPlayersToLobbyServer.
        assertEquals(Arrays.asList(two, two, two), Arrays.asList(connects(p[0]), connects(p[1]), connects(p[2])));
        quit(p);
    }
}
