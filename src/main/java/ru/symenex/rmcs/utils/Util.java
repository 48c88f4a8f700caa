/*
 * Static helpers shared across the plugin: color formatting routed through UtilChat, item building
 * and editing, conversion between a Location and a "world x y z" string, Roman numerals, gradient
 * text and boss damage shares. Item helpers change the ItemMeta of the stack they receive and
 * return that same stack. Names and lore pass through f, except the update overload without an
 * amount, which sets the display name as given.
 */
package ru.symenex.rmcs.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.advancedcolors.AdvancedColor;
import ru.symenex.rmcs.utils.advancedcolors.GradientTextBuilder;

import sexy.kostya.mineos.perms.PermissionGroup;

public class Util {

    public static String f(String s) {
        return UtilChat.c(s);
    }

    public static String f(String s, Object... args) {
        return UtilChat.c(s, args);
    }

    public static List<String> f(List<String> l) {
        List<String> o = Lists.newArrayList();
        l.forEach(t -> o.add(f(t)));
        return o;
    }

    public static List<String> f(List<String> l, Object... args) {
        List<String> list = Lists.newArrayList(); StringBuilder str = new StringBuilder();
        // The lines are joined with ♥ so one formatting call can spread args across all of them,
        // then split back. The -1 limit keeps the empty piece after the last ♥, which is then
        // dropped: ["a", "b"] becomes "a♥b♥", then ["a", "b", ""], then ["a", "b"]. A ♥ inside a
        // line or an argument yields an extra line. Each piece is then formatted once more.
        l.forEach(t -> str.append(t).append("♥")); list.addAll(Arrays.asList(f(str.toString(), args).split("♥", -1))); list.remove(list.size() - 1); return f(list);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Turns epoch milliseconds into a Calendar set to that instant, in the default time zone and
     * locale.
     */
    public static Calendar getCalendar(long time) {
        Calendar cal = getCalendar(); Date date = new Date(); date.setTime(time); cal.setTime(date); return cal;
    }

    public static String toRoman(int number) {
        String[] rnChars = {"M", "CM", "D", "C", "XC", "L", "X", "IX", "V", "I"};
        int[] rnVals = {1000, 900, 500, 100, 90, 50, 10, 9, 5, 1}; String retVal = "";
        for(int i = 0; i < rnVals.length; i++) {
            int numberInPlace = number / rnVals[i];
            if (numberInPlace != 0) {
                retVal += ((numberInPlace == 4 && i > 0) ? (rnChars[i] + rnChars[i-1]) : new String(new char[numberInPlace]).replace("\0", rnChars[i]));
                number %= rnVals[i];
            }
        }
        return retVal;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static long getTime(Calendar cal) {
        return cal.getTime().getTime();
    }

    public static void s(Player p, String s) { p.sendMessage(f(s)); }

    /**
     * Each wrap method renders the text as a gradient over its fixed hex colors with a small blur.
     */
    public static String wrapPurple(String text) { return new GradientTextBuilder().text(text).addColor("#e64ce6").addColor("#c44ce6").addColor("#9e4ce6").addColor("#7d4ce6").blur(0.06).build().getRenderedText(); }
    public static String wrapRed(String text) { return new GradientTextBuilder().text(text).addColor("#ff0000").addColor("#ff006f").addColor("#c20000").addColor("#ff141c").blur(0.06).build().getRenderedText(); }
    public static String wrapPink(String text) { return new GradientTextBuilder().text(text).addColor("#ff6699").addColor("#ff99ff").addColor("#ff6699").blur(0.05).build().getRenderedText(); }
    public static String wrapGold(String text) { return new GradientTextBuilder().text(text).addColor("#ffff00").addColor("#ff9966").addColor("#ff9933").addColor("#ffff00").blur(0.05).build().getRenderedText(); }
    public static String wrapGreen(String text) { return new GradientTextBuilder().text(text).addColors(getColors("#33cc33", "#99ff33", "#99ff99", "#00ff99", "#00cc00")).blur(0.05).build().getRenderedText(); }
    private static AdvancedColor[] getColors(final String... hex) { List<AdvancedColor> colors = Lists.newArrayList(); Arrays.asList(hex).forEach(t -> colors.add(new AdvancedColor(t))); return colors.toArray(new AdvancedColor[0]); }
    private static String customColor(String text, AdvancedColor... colors) { return new GradientTextBuilder().text(text).addColors(colors).blur(0.05).build().getRenderedText(); }

    public static ItemStack format(ItemStack icon, String displayName, List<String> requirements) {
        ItemMeta m = icon.getItemMeta(); m.setDisplayName(Util.f(displayName));
        // A null lore becomes an empty one, so existing lore is replaced rather than kept.
        if(requirements == null) requirements = Lists.newArrayList(); m.setLore(Util.f(requirements));
        icon.setItemMeta(m); return icon;
    }

    public static ItemStack createItem(Material mat) {
        return new ItemStack(mat);
    }

    /**
     * Each createItem overload builds on the previous one and adds one property.
     */
    public static ItemStack createItem(Material mat, String name) { ItemStack stack = createItem(mat); ItemMeta m = stack.getItemMeta(); m.setDisplayName(f(name)); stack.setItemMeta(m); return stack; }

    public static ItemStack createItem(Material mat, String name, List<String> l) { ItemStack i = createItem(mat, name); ItemMeta m = i.getItemMeta(); m.setLore(f(l)); i.setItemMeta(m); return i; }

    public static ItemStack createItem(Material mat, String name, List<String> lore, int amount) { ItemStack i = createItem(mat, name, lore); i.setAmount(amount); return i; }

    /**
     * Parses single-space-separated "world x y z". Parts past the fourth are ignored, fewer than
     * four throw, and an unknown world name leaves the Location with a null world.
     */
    public static Location getLoc(String string) {
        String[] a = string.split(" "); World w = Bukkit.getWorld(a[0]); double x = Double.parseDouble(a[1]); double y = Double.parseDouble(a[2]);
        double z = Double.parseDouble(a[3]); return new Location(w, x, y, z);
    }

    /**
     * Writes the format getLoc(String) reads, e.g. "world 1.5 64.0 -3.0", cutting off the trailing
     * space. Yaw and pitch are not stored.
     */
    public static String getLoc(Location l) {
        List<String> c = Lists.newArrayList(l.getWorld().getName(), String.valueOf(l.getX()), String.valueOf(l.getY()), String.valueOf(l.getZ()));
        StringBuilder str = new StringBuilder();
        c.forEach(t -> str.append(t).append(" "));
        String a = str.toString();
        return a.substring(0, a.length() - 1);
    }

    public static String strip(String s) { return ChatColor.stripColor(s); }

    /**
     * Tells the player they cannot use the command and that it is open to the group's plural name
     * and higher.
     */
    public static void permissions(String prefix, Player p, PermissionGroup group) {
        UtilChat.ps(prefix, p, "&cВы не можете использовать данную команду."); UtilChat.ps(prefix, p, "&cКоманда доступна от &r" + group.getPluralName() + "&c и выше.");
    }

    public static boolean inventoryIsFull(Player p) {
        // Bukkit's firstEmpty returns -1 when no slot is empty.
        return p.getInventory().firstEmpty() == -1;
    }

    /**
     * Lore must not be null here, unlike the overload with an amount, which skips a null lore.
     */
    public static ItemStack update(ItemStack item, String s, List<String> lore) {
        ItemMeta m = item.getItemMeta(); m.setDisplayName(s); m.setLore(f(lore)); item.setItemMeta(m); return item;
    }
    public static ItemStack update(ItemStack item, int amount) { item.setAmount(amount); return item; }

    public static ItemStack update(ItemStack item, String s, List<String> lore, int amount) {
        ItemMeta m = item.getItemMeta();
        m.setDisplayName(f(s));
        if(lore != null) m.setLore(f(lore));
        item.setItemMeta(m); item.setAmount(amount);
        return item;
    }

    /**
     * The method is for calculating a player damage on a boss
     *
     * @param attackers - a map with damage made to the boss from different players
     * @param totalDamage - a total amount of damage made to the boss
     * @return A map with damage percents and appropriate players
     */
    public static Map<String, Double> calculatePercents(Map<String, Integer> attackers, int totalDamage) {
        Map<String, Double> damagePercents = Maps.newHashMap();
        // This is one percent of the total, so dividing each attacker's damage by it gives that
        // attacker's share in percent. The shares add up to 100 only when totalDamage equals the
        // sum of the map's values.
        double totalDamagePercents = totalDamage/100.0;
        attackers.keySet().forEach(t -> {
            // Results are percentages: 250 of 1000 damage gives 25. A zero total gives infinity or
            // NaN.
            double percent = attackers.get(t).doubleValue()/totalDamagePercents;
            damagePercents.put(t, percent);
        });
        return damagePercents;
    }

    public static boolean isAdmin(Player p) {
        return RPlayer.get(p).isAdministrator();
    }

}
