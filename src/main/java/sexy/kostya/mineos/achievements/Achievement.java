package sexy.kostya.mineos.achievements;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

@Getter
public enum Achievement {
    /**
     * Numbers must stay unique and unchanged, because a player's saved digits are read by them.
     */
    WELCOME(0, AchievementSection.GENERAL, "Добро пожаловать!", "Впервые зайти на сервер."),
    PRO(1, AchievementSection.GENERAL, "Профи", "Получить группу VIP."),
    PRO_PLUS(2, AchievementSection.GENERAL, "Профи+", "Получить группу VIP+."),
    TITAN(3, AchievementSection.GENERAL, "Титан", "Стать спонсором проекта."),
    YOUTUBE(4, AchievementSection.GENERAL, "Звезда YouTube", "Получить группу YOUTUBE."),
    FIRST_MESSAGE(5, AchievementSection.GENERAL, "Первое слово", "Написать первое сообщение в чат.");

    /**
     * Its digit in the Storager string.
     */
    private final int number;
    private final AchievementSection section;
    private final String name;
    private final List<String> description;

    Achievement(int number, AchievementSection section, String name, String... description) {
        this.number = number;
        this.section = section;
        this.name = name;
        this.description = Arrays.asList(description);
        // Each constant adds itself to its section's list, in declaration order.
        section.getAchievements().add(this);
    }
}
