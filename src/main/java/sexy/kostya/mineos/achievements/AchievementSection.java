/*
 * Achievement categories, each holding its own list of achievements.
 */
package sexy.kostya.mineos.achievements;

import java.util.ArrayList;
import java.util.List;

public enum AchievementSection {
    PRISON, GENERAL, PRISONEVO, ANGELARENA;

    /**
     * Each constant has one list for the whole process, and the getter returns it directly, so
     * changes made through that list alter the section's contents.
     */
    private final List<Achievement> achievements = new ArrayList<>();

    public List<Achievement> getAchievements() {
        return achievements;
    }
}
