package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.*;
import static ru.symenex.rmcs.Harness.*;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.utils.Cooldowns;
import ru.symenex.rmcs.utils.EntityCleaner;
import ru.symenex.rmcs.utils.GameTop;
import ru.symenex.rmcs.utils.SpecialModifiers;
import ru.symenex.rmcs.utils.SpecialModifiers.VkontakteModifier;
import ru.symenex.rmcs.utils.TempHashMap;
import sexy.kostya.mineos.perms.PermissionGroup;

class GameUtilsTest {

    private static final CraftServer server = Harness.server;

    /** The id the next scheduled task gets, to cancel the timer a utility starts. */
    private static int nextTask() {
        // Schedules an empty task only to read the id counter; the id one above it goes to
        // whatever schedules next, so call this directly before the constructor that starts the
        // timer, with nothing scheduled in between.
        return server.getScheduler().runTask(MainClass.getInstance(), () -> { }).getTaskId() + 1;
    }

    private static CraftPlayer in(String name) {
        CraftPlayer p = join(name, PermissionGroup.PLAYER);
        // Twenty ticks let the join's delayed tasks run before the test reads anything.
        server.tick(20);
        return p;
    }

    @Test
    void j29Cooldowns() throws Exception {
        CraftPlayer p = in("A29");
        assertEquals(0, Cooldowns.check(p, "a", 10));
        // A repeat check on a running cooldown returns the seconds left, while another key is
        // independent.
        assertEquals(10, Cooldowns.check(p, "a", 10));
        assertEquals(0, Cooldowns.check(p, "b", 1));
        // Cooldowns run on wall-clock time, not ticks, so the test sleeps: 1.1 s takes "a" from 10
        // to 9 and ends the one-second "b".
        Thread.sleep(1100);
        assertEquals(9, Cooldowns.check(p, "a", 10));
        assertEquals(0, Cooldowns.check(p, "b", 1));
        Cooldowns.uncheck(p, "a");
        assertEquals(0, Cooldowns.check(p, "a", 10));
        server.quit(p);
        // Quitting drops the player's cooldowns, so the check starts "a" afresh.
        assertEquals(0, Cooldowns.check(p, "a", 10));
        // Clears the cooldown the line above started.
        Cooldowns.uncheck(p, "a");
    }

    @Test
    void j30TempHashMap() {
        int id = nextTask();
        TempHashMap<String, Integer> m = new TempHashMap<>(2);
        m.put("k", 1);
        // The timer clears the whole map on its first tick and then every 40 ticks (2 s), at ticks
        // 1, 41 and 81, so an entry lives from 1 to 40 ticks depending on when it was put.
        server.tick(1);
        assertTrue(m.isEmpty());
        m.put("k", 1);
        server.tick(39);
        assertEquals(1, m.size());
        server.tick(1);
        assertTrue(m.isEmpty());
        m.put("k", 1);
        server.tick(40);
        assertTrue(m.isEmpty());
        server.getScheduler().cancelTask(id);
        // Any reset time under one second is rejected, zero included.
        for (long s : new long[] {0, -1})
            assertEquals("Reset time must not be less than 1s!",
                    assertThrows(IllegalArgumentException.class, () -> new TempHashMap<>(s)).getMessage());
    }

    @Test
    void j31GameTop() {
        sql("DROP TABLE IF EXISTS games.a_top");
        sql("CREATE TABLE games.a_top (n VARCHAR(16), p INT)");
        // i * 7 % 13 gives each of 1..12 once: 7, 1, 8, 2, 9, 3, 10, 4, 11, 5, 12, 6. The top
        // score 12 is A11's, and the top ten are 12 down to 3.
        for (int i = 1; i <= 12; i++) sql("INSERT INTO games.a_top VALUES (?, ?)", "A" + i, i * 7 % 13);
        int id = nextTask();
        GameTop t = new GameTop("Atop", "a_top", "n", "p");
        assertSame(t, GameTop.getTop("Atop"));
        // The table is first read on the tick after construction.
        server.tick(1);
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), t.getTop().stream().map(x -> x.getSecond()).collect(Collectors.toList()));
        assertEquals("A11", t.getTop().get(0).getFirst());
        sql("INSERT INTO games.a_top VALUES ('Anew', 99)");
        // It is re-read 6000 ticks after the first read: at 5999 the new row is not shown, one
        // tick later it is.
        server.tick(5999);
        assertEquals("A11", t.getTop().get(0).getFirst());
        server.tick(1);
        assertEquals("Anew", t.getTop().get(0).getFirst());
        // The list stays capped at ten rows after the new one enters.
        assertEquals(10, t.getTop().size());
        server.getScheduler().cancelTask(id);
        sql("DROP TABLE games.a_top");
        String w = "";
        // Russian plural forms: 1 and 21 take the singular, 2, 4 and 22 the few-form, and 5, 11,
        // 14, 20 and 111 the many-form, since endings 11 to 14 count as many.
        for (int n : new int[] {1, 2, 4, 5, 20, 11, 14, 21, 22, 111}) w += t.getPoints(n) + " ";
        assertEquals("очко очка очка очков очков очков очков очко очка очков ", w);
    }

    @Test
    void j32SpecialModifiers() throws Exception {
        Field last = SpecialModifiers.class.getDeclaredField("lastUpdate");
        last.setAccessible(true);
        TimeZone zone = TimeZone.getDefault();
        try {
            for (int h : new int[] {22, 23, 0, 5, 6}) {
                // The offset that makes the local hour equal h, kept in 0..23. With UTC hour 10, h
                // = 22 gives 12 and h = 23 gives 13.
                int off = ((h - LocalDateTime.now(ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
                // Offsets above 12 are turned negative (13 becomes -11), so every zone stays
                // within plus or minus 12 hours.
                TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(off > 12 ? off - 24 : off)));
                // Zeroing the cached timestamp forces a recomputation under the new zone.
                last.set(null, 0L);
                SpecialModifiers.SpecialModifier m = SpecialModifiers.getSpecialModifier();
                // The night modifier holds from hour 23 through hour 5; 22 and 6 are the
                // boundaries just outside it.
                if (h == 22 || h == 6) assertNull(m, "hour " + h);
                else assertEquals("&5&lНочные счастливые часы!/2.0", m.getName() + "/" + m.getModifier(), "hour " + h);
            }
        } finally {
            TimeZone.setDefault(zone);
            // Restores the real zone and clears the cache so later tests see the current hour.
            last.set(null, 0L);
        }
        sql("DROP TABLE IF EXISTS games.silver_modifiers");
        VkontakteModifier.getModifier(); // loading the class creates the table again
        long now = System.currentTimeMillis(), h = 3600000;
        // The rows sit 23 hours old, 25 hours old and brand new, straddling a day either side; the
        // expected 4 depends on that.
        sql("INSERT INTO games.silver_modifiers VALUES ('VIEWS', ?), ('LIKES', ?), ('REPOSTS', ?)", now - 23 * h, now - 25 * h, now);
        // The rows are picked up on the next tick.
        server.tick(1);
        assertEquals(4, VkontakteModifier.getModifier());
        sql("DELETE FROM games.silver_modifiers");
    }

    @Test
    void j33EntityCleaner() {
        CraftPlayer p = in("A33");
        CraftWorld w = server.getWorld("world");
        Location l = w.getSpawnLocation();
        int id = nextTask();
        new EntityCleaner();
        // 1200 ticks is one minute. Eleven minutes after the first tick the three-minute warning
        // appears, at thirteen the one-minute warning, and at fourteen the removal.
        server.tick(1 + 1200 * 10);
        assertEquals(0, cleaner(p).size());
        server.tick(1200);
        String w3 = "[Cleaner] Все предметы с земли будут удалены через 3 минуты.";
        String w1 = "[Cleaner] Все предметы с земли будут удалены через 1 минуту.";
        String done = "[Cleaner] Все предметы с земли были удалены!";
        assertEquals(Arrays.asList(w3), cleaner(p));
        server.tick(2400);
        assertEquals(Arrays.asList(w3, w1), cleaner(p));
        Entity i = w.dropItem(l, new ItemStack(Material.STONE)), z = w.spawnEntity(l, EntityType.ZOMBIE);
        server.tick(1200);
        assertEquals(Arrays.asList(w3, w1, done), cleaner(p));
        // Only dropped items are removed; the zombie stays.
        assertTrue(!w.getEntities().contains(i) && w.getEntities().contains(z));
        i = w.dropItem(l, new ItemStack(Material.STONE));
        // The next removal comes fifteen minutes after the first, giving six cleaner lines over
        // the two rounds.
        server.tick(1200 * 14);
        assertTrue(w.getEntities().contains(i));
        server.tick(1200);
        assertTrue(!w.getEntities().contains(i) && cleaner(p).size() == 6);
        server.getScheduler().cancelTask(id);
        // The zombie is removed by hand, since the cleaner leaves it.
        z.remove();
        server.quit(p);
    }

    private static List<String> cleaner(CraftPlayer p) {
        return chat(p).stream().filter(s -> s.startsWith("[Cleaner]")).collect(Collectors.toList());
    }

}
