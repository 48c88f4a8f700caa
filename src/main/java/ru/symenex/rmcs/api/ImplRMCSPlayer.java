/*
 * Presents an internal RPlayer to API users as an RMCSPlayer, forwarding each query about names,
 * prefixes, ranks, gold and achievements to that RPlayer. The link is a weak reference, so this
 * wrapper does not keep the RPlayer alive. Once the RPlayer has been collected, get() returns null
 * and any forwarded call throws NullPointerException. The constructor is package-private;
 * ImplRMCSPlayerManager.construct is a public way to build one.
 */
package ru.symenex.rmcs.api;

import java.lang.ref.WeakReference;

import org.bukkit.entity.Player;

import ru.symenex.rmcs.api.player.RMCSPlayer;
import ru.symenex.rmcs.player.RPlayer;

import sexy.kostya.mineos.achievements.Achievement;

public class ImplRMCSPlayer implements RMCSPlayer {

    private final WeakReference<RPlayer> rplayer;

    ImplRMCSPlayer(RPlayer rp) {
        this.rplayer = new WeakReference<>(rp);
    }

    @Override
    public String getName() {
        return rplayer.get().getName();
    }

    @Override
    public String getVisibleName() {
        return rplayer.get().getVisibleName();
    }

    @Override
    public String getShortPrefix() {
        return rplayer.get().getShortPrefix();
    }

    @Override
    public String getLongPrefix() {
        return rplayer.get().getLongPrefix();
    }

    @Override
    public String getSuffix() {
        return rplayer.get().getSuffix();
    }

    @Override
    public String getTabName() {
        return rplayer.get().getTabName();
    }

    @Override
    public String getColoredName() {
        return rplayer.get().getColoredName();
    }

    @Override
    public Player getPlayer() {
        return rplayer.get().getPlayer();
    }

    @Override
    public boolean isPlayer() {
        return rplayer.get().isPlayer();
    }

    @Override
    public boolean isDeveloper() {
        return rplayer.get().isDeveloper();
    }

    @Override
    public boolean isVip() {
        return rplayer.get().isVip();
    }

    @Override
    public boolean isVipPlus() {
        return rplayer.get().isVipPlus();
    }

    @Override
    public boolean isRich() {
        return rplayer.get().isRich();
    }

    @Override
    public boolean isYoutuber() {
        // API rank names differ from RPlayer's here and in isTester, which maps to isQA.
        return rplayer.get().isYoutube();
    }

    @Override
    public boolean isTester() {
        return rplayer.get().isQA();
    }

    @Override
    public boolean isHelper() {
        return rplayer.get().isHelper();
    }

    @Override
    public boolean isModerator() {
        return rplayer.get().isModerator();
    }

    @Override
    public boolean isAdministrator() {
        return rplayer.get().isAdministrator();
    }

    @Override
    public String toString() {
        return "{RMCSPlayer:" + getName() + '}';
    }

    @Override
    public int getGold() {
        return rplayer.get().getCoins().getCoins();
    }

    @Override
    public void changeGold(int amount) throws SecurityException {
        // Positive amounts give coins. Zero and negative amounts go to takeCoins with the sign
        // flipped, so -30 takes 30 and 0 calls takeCoins(0).
        if (amount > 0) rplayer.get().getCoins().giveCoins(amount);
        else rplayer.get().getCoins().takeCoins(-amount);
    }

    @Override
    public void addAchievement(String achievementName) throws SecurityException {
        // Enum valueOf throws IllegalArgumentException for a name that matches no Achievement
        // constant exactly, and NullPointerException for null.
        Achievement a = Achievement.valueOf(achievementName);
        rplayer.get().getAchievements().addAchievement(a);
    }
}
