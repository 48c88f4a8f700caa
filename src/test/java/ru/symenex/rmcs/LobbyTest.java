package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.symenex.rmcs.Harness.*;
import static sexy.kostya.mineos.perms.PermissionGroup.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.Util;
import sexy.kostya.mineos.perms.PermissionGroup;
import standin.client.ClientView.TeamView;

class LobbyTest {

    @Test
    void j04LobbyJoinAndQuit() {
        CraftPlayer o = join("BJo", PLAYER);
        PermissionGroup[] gs = {PLAYER, VIP, VIP_PLUS, SPONSOR, YOUTUBE, BUILDER, DEVELOPER, ADMINISTRATOR};
        // Achievements expected per group, in the order of gs. They are stored asynchronously,
        // hence the await.
        String[] ach = {"1", "3", "7", "71", "73", "73", "12", "73"};
        for (int i = 0; i < gs.length; i++) {
            String n = "BJ" + gs[i], a = ach[i];
            // Join and quit announcements appear only for groups other than PLAYER and BUILDER.
            boolean shown = gs[i] != PLAYER && gs[i] != BUILDER;
            CraftPlayer p = join(n, gs[i]);
            String cn = strip(RPlayer.get(p).getColoredName());
            // The welcome line comes exactly 20 ticks after joining: absent at 19, present at 20.
            server.tick(19);
            assertFalse(chat(p).contains(" Добро пожаловать!"), n);
            server.tick(1);
            assertTrue(chat(p).contains(" Добро пожаловать!"), n);
            await(() -> a.equals(value("SELECT achievements FROM games.achievements WHERE player_name=?", n)));
            assertEquals(shown, chat(o).contains("[+] " + cn), n);
            server.quit(p);
            assertEquals(shown, chat(o).contains("[-] " + cn), n);
        }
        // A second join under an online name is refused with this message, and the first player
        // stays online.
        assertNull(server.join("BJo", 20));
        assertEquals("§cДоступ к серверу ограничен: §eна сервере уже находится игрок с вашим именем.", server.getLastRefusal());
        assertTrue(o.isOnline());
        server.quit(o);
    }

    @Test
    void j05Scoreboards() {
        CraftPlayer a = join("BSa", VIP), b = join("BSb", ADMINISTRATOR);
        // Sidebar lines as text=score, scored 8 down to 1; %d is the gold.
        String side = "=8,Группа: VIP=7,Золото: %d=6,=5,Сервер: LOBBY=4,=3,Наш сайт: www.gamenet.example=2,=1";
        assertEquals(String.format(side, 0), side(a));
        assertEquals("§5§lSTELLAR Realm", a.getClient().getTabHeader());
        assertEquals("§dВы находитесь на сервере §5LOBBY", a.getClient().getTabFooter());
        Set<String> t = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            server.tick();
            t.add(a.getClient().getSidebarTitle());
        }
        // The title changes between ticks, yet every frame reads the same once colour codes are
        // stripped.
        assertTrue(t.size() > 1);
        assertEquals("[GAMENET]", t.stream().map(Harness::strip).collect(Collectors.toSet()).toString());
        console("addgold BSa 50");
        // The console command updates the sidebar without a tick.
        assertEquals(String.format(side, 50), side(a));
        TeamView ta = team(b, "BSa"), tb = team(a, "BSb");
        // Each team name begins with a colour code that differs by group.
        assertTrue(ta.getName().startsWith("§c") && tb.getName().startsWith("§1"));
        assertEquals(Arrays.asList("§6§lVIP §f", " §7[Пират]", "§c§lАдмин §c", " §7[Пират]"),
                Arrays.asList(ta.getPrefix(), ta.getSuffix(), tb.getPrefix(), tb.getSuffix()));
        // A player's own team name matches the one other viewers see.
        assertEquals(ta.getName(), team(a, "BSa").getName());
        assertEquals(tb.getName(), team(b, "BSb").getName());
        server.quit(b);
        // Quitting removes the player's team from everyone else's view.
        assertNull(team(a, "BSb"));
        server.quit(a);
    }

    private static String side(CraftPlayer p) {
        return p.getClient().getSidebar().entrySet().stream().map(e -> strip(e.getKey()) + "=" + e.getValue())
                .collect(Collectors.joining(","));
    }

    private static TeamView team(CraftPlayer viewer, String member) {
        return viewer.getClient().getTeams().values().stream().filter(t -> t.getMembers().contains(member)).findFirst().orElse(null);
    }

    @Test
    void j06Chat() {
        CraftPlayer p = join("BCp", PREMIUM_PLUS), r = join("BCr", SPONSOR);
        server.chat(p, "hi &cred");
        server.chat(r, "hi &cred");
        for (CraftPlayer x : new CraftPlayer[] {p, r})
            assertTrue(x.getClient().getChat().containsAll(Arrays.asList("§6Premium§c+ §fBCp §7[Пират]§r§8: §rhi &cred",
                    "§d§lСпонсор §dBCr §7[Пират]§r§8: §rhi §cred")), x.getClient().getChat().toString());
        assertFalse(chat(p).contains(" Первое слово"));
        server.tick();
        // The "first word" notice arrives one tick after the message.
        assertTrue(chat(p).contains(" Первое слово"));
        quit(p, r);
    }

    @Test
    void j07Spawn() {
        CraftPlayer a = join("BPa", ADMINISTRATOR), d = join("BPd", DEVELOPER);
        a.teleport(new Location(server.getWorld("world"), 10.5, 70, -3.5));
        server.chat(d, "/setspawn");
        // DEVELOPER is refused; the command needs Administrator or above.
        assertEquals("[Команды] Она доступна членам группы Администратор и выше.", last(d));
        assertEquals(Arrays.asList("[Commands] This command can't be used from console."), console("setspawn"));
        server.chat(a, "/setspawn");
        // The message shows block coordinates, floored: 10.5 becomes 10 and -3.5 becomes -4.
        assertEquals("[Команды] Точка спавна установлена: world (10;70;-4).", last(a));
        // The file keeps the exact position in the world x y z form.
        assertEquals("world 10.5 70.0 -3.5", YamlConfiguration.loadConfiguration(new File(ROOT, "plugins/RMCS/config.yml")).getString("spawn"));
        CraftPlayer c = join("BPc", PLAYER);
        // A new player joins at the saved spawn.
        assertEquals("world 10.5 70.0 -3.5", Util.getLoc(c.getLocation()));
        // back to the default spawn (world 0 64 0) for the other tests
        a.teleport(new Location(server.getWorld("world"), 0, 64, 0));
        server.chat(a, "/setspawn");
        quit(a, d, c);
    }

    /** Lets the join's delayed tasks (announcement, achievements) run before the players leave. */
    static void quit(CraftPlayer... ps) {
        server.tick(20);
        for (CraftPlayer p : ps) server.quit(p);
    }
}
