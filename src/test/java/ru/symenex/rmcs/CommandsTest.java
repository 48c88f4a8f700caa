package ru.symenex.rmcs;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.*;
import static ru.symenex.rmcs.Harness.*;
import static sexy.kostya.mineos.perms.PermissionGroup.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.player.RPlayer;

class CommandsTest {
    static final String K = "[Команды] ", OFF = K + "Этот игрок отсутствует на данном сервере.",
            CON = "[Commands] This command can't be used from console.", PL = K + "Эта команда не может быть использована игроком.";

    /** The lines the command line gave the player. */
    static List<String> cmd(CraftPlayer p, String line) {
        int n = chat(p).size();
        server.chat(p, line);
        List<String> c = chat(p);
        return new ArrayList<>(c.subList(n, c.size()));
    }

    static List<String> low(String group) {
        // The refusal is two lines: no permission, then the lowest group that may run the command.
        return asList(K + "У вас недостаточно прав для исполнения этой команды.", K + "Она доступна членам группы " + group + " и выше.");
    }

    static List<String> use(String usage) {
        return singletonList(K + "Правильное использование: " + usage);
    }

    static void quit(CraftPlayer... ps) {
        for (CraftPlayer p : ps) server.quit(p);
    }

    @Test
    void j08Whois() {
        CraftPlayer h = join("CwH", HELPER), t = join("CwhoisTarget", PLAYER), p = join("CwP", PLAYER);
        t.setOp(true);
        t.setGameMode(GameMode.CREATIVE);
        t.setFlying(true);
        t.setHealth(7.4);
        t.setFoodLevel(15);
        Location l = t.getLocation();
        String i = "[Информация] ";
        assertEquals(asList(i + "Локальная информация о CwhoisTarget [Пират]:", i + "Оператор: да.", i + "Игровой режим: creative.",
                i + "Режим полета: да.", i + "Здоровье: 7/20", i + "Сытость: 15/20",
                i + "Локация: " + l.getWorld().getName() + " (" + l.getBlockX() + ";" + l.getBlockY() + ";" + l.getBlockZ() + ")."),
                cmd(h, "/whois cwhoist"));
        assertEquals(use("/whois <player>"), cmd(h, "/whois"));
        assertEquals(singletonList(OFF), cmd(h, "/whois Cnobody"));
        assertEquals(low("Мл. Модератор"), cmd(p, "/whois CwH"));
        assertTrue(console("whois CwH").get(0).startsWith(i + "Локальная информация о "));
        quit(h, t, p);
    }

    @Test
    void j09Gamemode() {
        CraftPlayer a = join("CgA", ADMINISTRATOR), t = join("CgT", MODERATOR);
        // The mode can be given as a number or as a name in any case.
        assertEquals(singletonList(K + "Ваш игровой режим изменен на creative."), cmd(a, "/gm 1"));
        assertEquals(GameMode.CREATIVE, a.getGameMode());
        cmd(a, "/gamemode SPECTATOR");
        assertEquals(GameMode.SPECTATOR, a.getGameMode());
        assertEquals(singletonList(K + "Вы изменили игровой режим игрока Модератор CgT [Пират] на adventure."), cmd(a, "/gm 2 CgT"));
        assertEquals(GameMode.ADVENTURE, t.getGameMode());
        // The target is told who changed its mode.
        assertEquals(K + "Администратор CgA [Пират] изменил ваш игровой режим на adventure.", last(t));
        assertEquals(singletonList(K + "Неизвестный игровой режим!"), cmd(a, "/gm fly"));
        assertEquals(use("/gamemode <gamemode> [player]"), cmd(a, "/gm"));
        assertEquals(singletonList(OFF), cmd(a, "/gm 0 Cnobody"));
        assertEquals(low("Администратор"), cmd(t, "/gm 1"));
        // A refused command leaves the mode unchanged.
        assertEquals(GameMode.ADVENTURE, t.getGameMode());
        assertEquals(singletonList("[Команды] Console, you can't change your gamemode!"), console("gm 1"));
        quit(a, t);
    }

    @Test
    void j10Fly() {
        CraftPlayer a = join("CfA", ADMINISTRATOR), t = join("CfT", MODERATOR);
        assertEquals(singletonList(K + "Вы парите!"), cmd(a, "/fly"));
        assertTrue(a.getAllowFlight() && a.isFlying());
        assertEquals(singletonList(K + "Вы больше не можете летать."), cmd(a, "/fly"));
        // The second /fly turns off both allowFlight and flying.
        assertFalse(a.getAllowFlight() || a.isFlying());
        assertEquals(singletonList(K + "Теперь Модератор CfT [Пират] может летать!"), cmd(a, "/fly CfT"));
        assertTrue(t.isFlying());
        assertEquals(K + "Вы парите!", last(t));
        assertEquals(singletonList(K + "Модератор CfT [Пират] больше не может летать."), console("fly CfT"));
        assertFalse(t.getAllowFlight());
        assertEquals(singletonList("[Команды] Console, you can't fly!"), console("fly"));
        assertEquals(singletonList(OFF), cmd(a, "/fly Cnobody"));
        assertEquals(low("Администратор"), cmd(t, "/fly"));
        quit(a, t);
    }

    @Test
    void j11Ping() {
        CraftPlayer p = join("CpP", PLAYER), t = join("CpT", PLAYER);
        assertEquals(singletonList(K + "Ваш пинг: 20мс."), cmd(p, "/ping"));
        // Each limit takes the next colour: 24 is §2 and 25 is §a, then 100, 500, 1000 and 2000
        // step on; a ping of 0 is shown as 10000.
        int[] ping = {24, 25, 100, 500, 1000, 2000, 0};
        String[] shown = {"§224", "§a25", "§e100", "§6500", "§c1000", "§42000", "§410000"};
        for (int i = 0; i < ping.length; i++) {
            // Sets the ping on the handle directly, before each /ping.
            t.getHandle().ping = ping[i];
            server.chat(p, "/ping cpt");
            assertEquals("§8[§dКоманды§8] §r§eПинг CpT§e: " + shown[i] + "мс§e.", p.getClient().getChat().get(p.getClient().getChat().size() - 1));
        }
        assertEquals(singletonList(OFF), cmd(p, "/ping Cnobody"));
        assertEquals(singletonList(CON), console("ping"));
        quit(p, t);
    }

    @Test
    void j12Invsee() {
        CraftPlayer m = join("CiM", MODERATOR), p = join("CiP", PLAYER), a = join("CiA", ADMINISTRATOR);
        // Success gives no reply and opens the target's own inventory.
        assertTrue(cmd(m, "/invsee CiP").isEmpty());
        assertSame(p.getInventory(), m.getOpenInventory().getTopInventory());
        server.closeInventory(m);
        assertEquals(singletonList(K + "Вы не можете использовать эту команду на этом игроке."), cmd(m, "/invsee CiA"));
        // Refused for an administrator target, so that inventory is not opened.
        assertNotSame(a.getInventory(), m.getOpenInventory().getTopInventory());
        assertEquals(use("/invsee <ник игрока>"), cmd(m, "/invsee"));
        assertEquals(singletonList(OFF), cmd(m, "/invsee Cnobody"));
        assertEquals(low("Модератор"), cmd(p, "/invsee CiM"));
        assertEquals(singletonList(CON), console("invsee CiP"));
        quit(m, p, a);
    }

    @Test
    void j13Lobby() throws Exception {
        CraftPlayer p = join("ClP", PLAYER);
        server.chat(p, "/l");
        server.chat(p, "/lobby");
        List<byte[]> m = p.getClient().getPluginMessages("BungeeCord");
        // Both aliases send one Connect message each.
        assertEquals(2, m.size());
        for (byte[] b : m) {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
            assertEquals("Connect", in.readUTF());
            assertEquals(MainClass.getLobbyName(), in.readUTF());
        }
        assertEquals(singletonList(CON), console("l"));
        quit(p);
    }

    @Test
    void j14God() {
        CraftPlayer m = join("CdM", MODERATOR), h = join("CdH", HELPER);
        assertEquals(singletonList(K + "Вы вошли в режим бессмертия."), cmd(m, "/god"));
        // While god mode is on, damage is refused and health stays at 20.
        assertFalse(server.damage(m, 5));
        assertEquals(20, m.getHealth());
        assertEquals(singletonList(K + "Вы вышли из режима бессмертия."), cmd(m, "/god"));
        assertTrue(server.damage(m, 5));
        assertEquals(15, m.getHealth());
        assertEquals(low("Модератор"), cmd(h, "/god"));
        assertEquals(singletonList(CON), console("god"));
        quit(m, h);
    }

    @Test
    void j15AddGroup() {
        CraftPlayer p = join("CaP", PLAYER), o = join("CaO", OWNER);
        assertEquals(singletonList("Group sponsor has been given to CaP."), console("addgroup CaP sponsor"));
        // The group is stored later, so the test polls the table.
        await(() -> "340".equals(value("SELECT group_id FROM permissions.permissions WHERE player_name='CaP'")));
        assertTrue(console("addgroup CaP vip").isEmpty());
        for (String g : new String[] {"player", "youtube", "moderator"})
            assertEquals(singletonList("Group " + g + " can not be given through that command."), console("addgroup CaP " + g));
        assertEquals(singletonList("Group with given name nope doesn't exist."), console("addgroup CaP nope"));
        assertEquals(use("/addgroup <player> <group>"), console("addgroup CaP"));
        // Players cannot run this command, not even an owner.
        assertEquals(singletonList(PL), cmd(o, "/addgroup CaP vip"));
        assertEquals(low("Владелец"), cmd(p, "/addgroup CaP vip"));
        quit(p, o);
        // The stored group remains after the player quits.
        assertEquals("340", value("SELECT group_id FROM permissions.permissions WHERE player_name='CaP'"));
        // a player with no row yet, and a name with a quote, are stored and found again
        sql("DELETE FROM permissions.permissions WHERE player_name IN ('CaN', 'Ca''Q')");
        for (String n : new String[] {"CaN", "Ca'Q"}) {
            assertEquals(singletonList("Group vip has been given to " + n + "."), console("addgroup " + n + " vip"));
            // Bound as a parameter, so the quote in "Ca'Q" needs no doubling, unlike the DELETE
            // above.
            await(() -> "100".equals(value("SELECT group_id FROM permissions.permissions WHERE player_name=?", n)));
            // Invalidated so that checkAndGet reloads from the table, and invalidated again so
            // later tests get no cached copy.
            RPlayer.get(n).invalidate();
            assertEquals(VIP, RPlayer.checkAndGet(n).getMainPermissionGroup());
            RPlayer.get(n).invalidate();
        }
    }

    @Test
    void j16AddGold() {
        // Starts the player from reset rows, so the sums below are known.
        reset("CoG", PLAYER);
        CraftPlayer o = join("CoO", OWNER);
        String q = "SELECT coins FROM games.coins WHERE player_name='CoG'";
        assertTrue(console("addgold CoG 100").isEmpty());
        console("addgold CoG 50");
        // 100 + 50 = 150, with no reply on success.
        assertEquals("150", value(q));
        for (String g : new String[] {"0", "-5", "abc"})
            assertEquals(singletonList(K + "Wrong gold amount (it must be positive integer)."), console("addgold CoG " + g));
        assertEquals(use("/addgold <player> <gold>"), console("addgold CoG"));
        assertEquals(singletonList(PL), cmd(o, "/addgold CoG 5"));
        assertEquals("150", value(q));
        // A name with a quote is stored and read back like any other.
        reset("Co'Q", PLAYER);
        console("addgold Co'Q 7");
        assertEquals("7", value("SELECT coins FROM games.coins WHERE player_name=?", "Co'Q"));
        quit(o);
    }
}
