/*
 * Russian display labels for plugin sections and menus, held in public static fields that are not
 * final, so any code can reassign them at runtime.
 */
package sexy.kostya.mineos;

public class Translations {
    public static String BOOSTERS = "Бустеры";
    public static String COLLECTIBLES = "Коллекция";
    public static String KIT = "Наборы";
    public static String SOCIAL_STATUS = "Семейное положение";
    public static String GIFTS = "Подарки";
    public static String DELIVERIES = "Посылки";
    public static String COINS_TRANSFERER = "Валютчик";
    public static String REPORT = "Репорт";
    public static String YOUTUBE = "Youtube";
    public static String LEARNING = "Обучение";
    public static String COMMANDS = "Команды";
}
