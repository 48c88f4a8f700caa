package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.comphenix.protocol.wrappers.EnumWrappers.Particle;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.utils.*;
import ru.symenex.rmcs.utils.inventory.RItem;
import sexy.kostya.mineos.perms.PermissionGroup;
import standin.client.ClientView.ParticleView;

class HelpersTest {
    static final CraftServer S = Harness.server;

    static List<Object> meta(ItemStack i) {
        ItemMeta m = i.getItemMeta();
        // Type, amount, display name, lore and enchantments compared in one list.
        return Arrays.asList(i.getType(), i.getAmount(), m.getDisplayName(), m.getLore(), m.getEnchants());
    }

    static List<String> lore(String... l) {
        return Arrays.asList(l);
    }

    @Test
    void j34ItemAndTextHelpers() {
        List<String> lore = lore("&7a", "&8b");
        ItemStack i = ItemBuilder.create(Material.DIAMOND_SWORD).name("&bМеч").lore(lore).amount(3)
                .addEnchantment(Enchantment.LUCK, 1).addEnchantments(Arrays.asList("DAMAGE_ALL:7", "KNOCKBACK")).build();
        Map<Enchantment, Integer> e = new HashMap<>();
        e.put(Enchantment.DAMAGE_ALL, 7);
        assertEquals(Arrays.asList(Material.DIAMOND_SWORD, 3, "§bМеч", lore("§7a", "§8b"), e), meta(i));
        // addLineIf formats its line at once (%d becomes 5), while addLine leaves %s for build;
        // false conditions add nothing.
        LoreBuilder lb = new LoreBuilder().addLine("&a%s").addEmpty().addLineIf(true, "&b%d", 5).addLineIf(false, "&cno")
                .addLines(lore).addLinesIf(false, lore);
        assertEquals(Arrays.asList("§a%s", "", "§b5", "§7a", "§8b"), lb.build());
        // build with arguments formats every line; lines with no placeholders pass unchanged.
        assertEquals(Arrays.asList("§aX", "", "§b5", "§7a", "§8b"), lb.build("X"));
        // The level becomes the amplifier minus one and the seconds become ticks: 3.5 s is 70.
        // Without seconds the duration is 120000 ticks.
        PotionEffect p1 = new SimplePotionEffect(PotionEffectType.SPEED, 2, 3.5), p2 = new SimplePotionEffect(PotionEffectType.JUMP, 1);
        assertEquals(Arrays.asList(1, 70, 0, 120000), Arrays.asList(p1.getAmplifier(), p1.getDuration(), p2.getAmplifier(), p2.getDuration()));
        // With arguments "%%" becomes "%"; without them the text is left as is, so "100%" and "%s"
        // survive.
        assertEquals(Arrays.asList("§a5% D", "§a100%", "§1%s"), Arrays.asList(Util.f("&a%d%% %s", 5, "D"), Util.f("&a100%"), Util.f(lore("&1%s")).get(0)));
        // The second line gets "y", not "x": the lines do not each restart from the first
        // argument.
        assertEquals(lore("§ax", "§by"), Util.f(lore("&a%s", "&b%s"), "x", "y"));
        // Zero gives an empty string.
        assertEquals(Arrays.asList("MCMXCIV", "CDXLIV", "MMMDCCCLXXXVIII", ""),
                Arrays.asList(Util.toRoman(1994), Util.toRoman(444), Util.toRoman(3888), Util.toRoman(0)));
        // The format is world x y z separated by spaces; written back, doubles keep ".0".
        Location l = Util.getLoc("world 1.5 64.0 -3.25");
        assertEquals(new Location(S.getWorld("world"), 1.5, 64, -3.25), l);
        assertEquals("world 1.5 64.0 -3.25", Util.getLoc(l));
        // An unknown world gives a location with a null world rather than an exception.
        assertNull(Util.getLoc("nowhere 0 0 0").getWorld());
        i = Util.createItem(Material.APPLE, "&cA", lore, 4);
        assertEquals(Arrays.asList(Material.APPLE, 4, "§cA", lore("§7a", "§8b"), new HashMap<>()), meta(i));
        // A null lore keeps the existing lore.
        assertEquals(Arrays.asList(Material.APPLE, 2, "§eB", lore("§7a", "§8b"), new HashMap<>()), meta(Util.update(i, "&eB", null, 2)));
        // This overload stores the name as given, without translating "&" codes.
        assertEquals("&raw", Util.update(i, "&raw", lore).getItemMeta().getDisplayName());
        Map<String, Integer> hits = new HashMap<>();
        hits.put("a", 250);
        hits.put("b", 750);
        // Each value as a percent of the total: 250 of 1000 is 25.0.
        assertEquals("{a=25.0, b=75.0}", Util.calculatePercents(hits, 1000).toString());
        assertEquals("§x§e§6§4§c§e§6A§x§7§d§4§c§e§6B", Util.wrapPurple("AB"));
        // Each character gets its own §x six-digit colour ahead of it; for five characters that
        // makes five blocks.
        for (String w : new String[] {Util.wrapPurple("Hello"), Util.wrapRed("Hello"), Util.wrapPink("Hello"), Util.wrapGold("Hello"), Util.wrapGreen("Hello")})
            assertTrue(w.matches("(§x(§[0-9a-f]){6}[Hello]){5}"), w);
        RItem r = new RItem(new ItemStack(Material.STONE)) {
            public void onClick(Player p, int slot) {
            }
        }.glowItem();
        ItemMeta m = r.getItem().getItemMeta();
        // Glowing adds DURABILITY 1 and hides enchantments.
        assertEquals(Arrays.asList(1, true), Arrays.asList(m.getEnchantLevel(Enchantment.DURABILITY), m.hasItemFlag(ItemFlag.HIDE_ENCHANTS)));
    }

    @Test
    void j35PacketAndProxyHelpers() {
        CraftPlayer a = Harness.join("DHe1", PermissionGroup.PLAYER), b = Harness.join("DHe2", PermissionGroup.PLAYER);
        Location at = new Location(S.getWorld("world"), 1, 2, 3);
        UtilParticle.sendToLocation(Particle.FLAME, at, 0.1f, 0.2f, 0.3f, 0.5f, 10);
        UtilParticle.sendToLocation(Particle.HEART, at, 0.25f, 4);
        UtilParticle.sendToLocationExact(Particle.CLOUD, 4, 5, 6, 0.75f, 2);
        for (CraftPlayer p : new CraftPlayer[] {a, b}) {
            List<ParticleView> v = p.getClient().getParticles();
            // Every online player gets all three particles, in the order sent.
            assertEquals(3, v.size());
            ParticleView f = v.get(0), h = v.get(1), c = v.get(2);
            assertEquals(Arrays.asList(org.bukkit.Particle.FLAME, 1.0, 2.0, 3.0, 0.1f, 0.2f, 0.3f, 0.5f, 10), Arrays.asList(f.getType(), f.getX(), f.getY(),
                    f.getZ(), f.getOffsetX(), f.getOffsetY(), f.getOffsetZ(), f.getSpeed(), f.getCount()));
            for (float o : new float[] {h.getOffsetX(), h.getOffsetY(), h.getOffsetZ()})
                assertTrue(o >= -1.01f && o <= 0.91f && Math.abs(o * 10 - Math.round(o * 10)) < 1e-3, "" + o);
            assertEquals(Arrays.asList(org.bukkit.Particle.HEART, 0.25f, 4), Arrays.asList(h.getType(), h.getSpeed(), h.getCount()));
            // The exact variant sends zero offsets.
            assertEquals(Arrays.asList(org.bukkit.Particle.CLOUD, 4.0, 5.0, 6.0, 0f, 0f, 0f, 0.75f, 2), Arrays.asList(c.getType(), c.getX(), c.getY(),
                    c.getZ(), c.getOffsetX(), c.getOffsetY(), c.getOffsetZ(), c.getSpeed(), c.getCount()));
        }
        // Codes are translated while a literal "%" survives.
        assertEquals("§a100%", Component.of("&a100%").getText());
        CraftPlayer n = Harness.join("ExampleAdmin", PermissionGroup.PLAYER), m = Harness.join("DHe3", PermissionGroup.ADMINISTRATOR);
        // Admin status comes from the group, not the name.
        assertEquals(Arrays.asList(false, true), Arrays.asList(Util.isAdmin(n), Util.isAdmin(m)));
        S.quit(n);
        S.quit(m);
        assertSame(a.getHandle(), UNMS.getPlayer(a));
        assertSame(S.getWorld("world"), UNMS.getWorldServer(at).getWorld());
        // UNMS hands back the server's own handles, not copies.
        assertSame(((CraftWorld) at.getWorld()).getHandle(), UNMS.getWorldServer(at));
        S.quit(a);
        S.quit(b);
    }
}
