package sexy.kostya.mineos.achievements;

import sexy.kostya.mineos.Storager;
import sexy.kostya.mineos.player.Section;
import sexy.kostya.mineos.player.annotation.Loadable;
import sexy.kostya.mineos.player.annotation.Storable;

/**
 * A player's achievements, kept as Storager digits in the games database.
 */
@Storable(table = "achievements", insertionConnector = "games", playerNameColumn = "player_name")
public class Achievements extends Section {

    /**
     * Told of every new achievement.
     */
    public static GotAchievementRunnable runnable;

    /**
     * No initialiser: the Section constructor has filled it by the time one would run.
     */
    @Loadable(column = "achievements")
    private String achievements;

    public Achievements(String owner) {
        super(owner);
    }

    /**
     * Records, saves and announces a new achievement; one already had changes nothing.
     */
    public void addAchievement(Achievement achievement) {
        // A player with no saved achievements starts from an empty string.
        String current = achievements == null ? "" : achievements;
        if (Storager.has(current, achievement.getNumber())) {
            return;
        }
        // The field changes before the listener is told, so the listener sees the new state.
        achievements = Storager.update(current, achievement.getNumber(), true);
        updateField("achievements", achievements);
        // With no listener set, the achievement is still recorded but not announced.
        if (runnable != null) {
            runnable.got(owner, achievement);
        }
    }

    public interface GotAchievementRunnable {
        void got(String whom, Achievement achievement);
    }
}
