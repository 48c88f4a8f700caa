package ru.symenex.rmcs.api.player;

import org.bukkit.entity.Player;

public interface RMCSPlayer {

    String getName();

    String getVisibleName();

    String getShortPrefix();

    String getLongPrefix();

    String getSuffix();

    String getTabName();

    String getColoredName();

    Player getPlayer();

    boolean isPlayer();

    boolean isDeveloper();

    boolean isVip();

    boolean isVipPlus();

    boolean isRich();

    boolean isYoutuber();

    boolean isTester();

    boolean isHelper();

    boolean isModerator();

    boolean isAdministrator();

    int getGold();

    /**
     * Both methods declare SecurityException, which is unchecked, so callers are not forced to
     * handle it.
     */
    void changeGold(int amount) throws SecurityException;

    void addAchievement(String achievementName) throws SecurityException;
}
