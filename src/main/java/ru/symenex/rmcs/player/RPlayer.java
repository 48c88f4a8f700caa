/*
 * Wraps a player's permission data with display helpers and a static cache of instances keyed by
 * lower-cased name. The get methods create and cache an instance on a miss, while getIfPresent
 * never creates one. Per-player sections such as coins and suffixes are fetched through
 * PlayerDatas by name. invalidate drops those sections, the cache entry and the permission list
 * together. close invalidates only when the player is offline, so try-with-resources around an
 * offline lookup releases its cached data.
 */
package ru.symenex.rmcs.player;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.symenex.rmcs.api.ImplRMCSPlayer;
import ru.symenex.rmcs.api.ImplRMCSPlayerManager;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.achievements.Achievements;
import sexy.kostya.mineos.perms.PermissionGroup;
import sexy.kostya.mineos.perms.PermissionList;
import sexy.kostya.mineos.player.PlayerDatas;
import sexy.kostya.mineos.player.RPlayerBase;

public class RPlayer extends RPlayerBase implements AutoCloseable {

    /**
     * Keys are lower-cased, so Steve and steve share one instance.
     */
    private final static Map<String, RPlayer> players = new HashMap<>();

    /**
     * Returns null without touching the cache when PermissionList.checkAndGet yields null;
     * otherwise it behaves like get.
     */
    public static RPlayer checkAndGet(String name) {
        PermissionList list = PermissionList.checkAndGet(name);
        return list == null ? null : get(name);
    }

    public static RPlayer getIfPresent(String name) {
        return players.get(name.toLowerCase());
    }

    public static RPlayer getIfPresent(Player p) {
        return getIfPresent(p.getName());
    }

    public static RPlayer get(String name) {
        RPlayer player = players.get(name.toLowerCase());
        if (player != null) {
            return player;
        }
        player = new RPlayer(name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public static RPlayer get(Player p) {
        return get(p.getName());
    }

    public static RPlayer get(CommandSender sender) {
        return get(sender.getName());
    }

    /**
     * Field initialisers run after the super constructor, so construct receives an instance whose
     * base state is already set.
     */
    private final ImplRMCSPlayer apiPlayer = ImplRMCSPlayerManager.construct(this);

    private RPlayer(String name) {
        super(name);
    }

    @Override
    public String getVisibleName() {
        return getName();
    }

    @Override
    public PermissionGroup getVisiblePermissionGroup() {
        return getMainPermissionGroup();
    }

    @Override
    public String getShortPrefix() {
        return getPermissionList().getUncoloredShortPrefix();
    }

    @Override
    public String getLongPrefix() {
        return getPermissionList().getUncoloredLongPrefix();
    }

    /**
     * Uses the default label when no custom suffix is stored; e.g. a stored suffix Pro gives "
     * &7[Pro]", with a leading space so it follows the name directly.
     */
    public String getSuffix() {
        String suffix = getCustomSuffixes().getSuffix();
        if (suffix == null) {
            suffix = "Пират";
        }
        return " &7[" + suffix + "]";
    }

    public String getColoredName() {
        return UtilChat.c("%s%s%s&r", getLongPrefix(), getVisibleName(), getSuffix());
    }

    public String getTabName() {
        return UtilChat.c("%s%s%s&r", getShortPrefix(), getVisibleName(), getSuffix());
    }

    public Achievements getAchievements() {
        return PlayerDatas.get(Achievements.class, getName());
    }

    public Coins getCoins() {
        return PlayerDatas.get(Coins.class, getName());
    }

    public CustomSuffixes getCustomSuffixes() {
        return PlayerDatas.get(CustomSuffixes.class, getName());
    }

    @Override
    public void invalidate() {
        PlayerDatas.fullyInvalidate(getName());
        // The cache key is lower-cased to match the key used by get.
        players.remove(getName().toLowerCase());
        PermissionList.invalidate(getName());
    }

    public void checkAndInvalidate() {
        if (!isOnline()) {
            invalidate();
        }
    }

    public Player getPlayer() {
        return Bukkit.getPlayerExact(getName());
    }

    public boolean isOnline() {
        return getPlayer() != null;
    }

    @Override
    public void close() {
        checkAndInvalidate();
    }

    /**
     * Returns the live cache map, so changes made through it alter what get and getIfPresent
     * return.
     */
    public static Map<String, RPlayer> getPlayers() {
        return players;
    }

    public ImplRMCSPlayer getApiPlayer() {
        return apiPlayer;
    }
}
