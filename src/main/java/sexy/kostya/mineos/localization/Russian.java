/*
 * Supplies Russian text for message keys through a run of add calls made in the constructor, with
 * no logic of its own. Each call pairs an upper-case key with either one string or a list built
 * with Guava's Lists.newArrayList, where each element is a separate line. Values use
 * java.util.Formatter placeholder syntax (%s, %d, %.2f, %.1f). The count, order and type of those
 * placeholders must match the arguments supplied wherever a key is formatted. Sequences made of &
 * and a character are kept as literal text. Keys are grouped by feature, from authentication and
 * commands through friends, guilds, parties and menus to the game scoreboard.
 */
package sexy.kostya.mineos.localization;

import com.google.common.collect.Lists;

/**
 * The class has no fields or methods of its own. All of its content is the set of entries the
 * constructor registers through two inherited forms of add: one takes a single string and one
 * takes a list of lines.
 */
public class Russian extends LocalizedLanguageSettings {

    /**
     * Entries are added in source order each time an instance is built. Keys are plain string
     * literals, so a mistyped key, here or where it is looked up, is not caught by the compiler.
     */
    public Russian() {
        // These three messages report failed lookups themselves. The %d slot needs an integral
        // argument such as an int or long; a String there would throw
        // IllegalFormatConversionException under String.format. The two %s slots take the
        // abbreviation and the key as text.
        add("NOT_EXISTING_LANGUAGE_FOR_ORDINAL", "Языка перевода с ординальным номером %d не существует.");
        add("NOT_EXISTING_LANGUAGE_FOR_NAME", "Языка перевода с аббревиатурой %s не существует.");
        add("NOT_EXISTING_TRANSLATION", "Сообщения перевода с ключом %s не существует.");

        // These titles carry no & codes and no placeholders, so showing them needs no arguments.
        // Many of the chat messages further down do need arguments.
        add("COMMANDS", "Команды");
        add("PREFERENCES", "Предпочтения");
        add("COLLECTIBLES", "Коллекция");
        add("GUILD", "Гильдия");
        add("HIDE", "Hide");
        add("KIT", "Наборы");
        add("REPORT", "Репорт");
        add("INFORMATION", "Информация");
        add("YOUTUBE", "YouTube");
        add("NETWORK_LEVELING", "Межсерверный уровень");
        add("BOOSTERS", "Бустеры");
        add("QUEUE", "Очереди");
        add("DELIVERIES", "Посылки");
        add("ACHIEVEMENTS", "Достижения");
        add("PARTY", "Группа");
        add("FRIENDS", "Друзья");
        add("NETWORK", "Сеть");
        add("ANTIFLOOD", "Анти-Флуд");
        add("INFRACTIONS", "Правонарушения");
        add("REMOTE_SERVER_LIST", "Список серверов");
        add("TS3", "TeamSpeak");
        add("AFK", "AFK");
        add("STAFF", "Персонал");
        add("GIFTS", "Подарки");
        add("SOCIAL_STATUS", "Семейное положение");
        add("LAG", "Нагрузка");
        add("PROXY", "Прокси-сервер");
        add("LEARNING", "Обучение");
        add("COINS_TRANSFERER", "Валютчик");
        add("RANKS", "Серверные группы");
        add("LANGUAGE", "Язык");

        add("AUTHENTICATOR", "Авторизация");
        // PLEASE_AUTHENTICATE and PLEASE_REGISTER name the same /auth command. The <ваш пароль>
        // part is literal text in the message, not a placeholder, so no argument is formatted into
        // it.
        add("PLEASE_AUTHENTICATE", "&cПожалуйста, авторизуйтесь через команду &b/auth <ваш пароль>&c.");
        add("PLEASE_REGISTER", "&cПожалуйста, зарегистрируйтесь через команду &b/auth <ваш пароль>&c.");
        add("ALREADY_AUTHENTICATED", "&cВы уже авторизованы.");
        add("SUCCESS_AUTHENTICATION", "&aВы были успешно авторизованы! Приятной игры (:");
        add("FAIL_AUTHENTICATION", "&4Указанный пароль неверен.");
        // The %s slot in the two password messages shows the chosen password as given. A literal
        // percent sign anywhere in these values would have to be written as %% to survive
        // formatting.
        add("AUTHENTICATION_PASS_SET", "&aВы установили себе следующий пароль: &e%s&a.");
        add("AUTHENTICATION_PASS_CHANGED", "&aВы изменили свой пароль на &e%s&a.");
        add("AUTHENTICATION_INVALID_PASS", "&cВы не можете использовать эту последовательность символов как свой пароль.");
        add("PIRATE_COMMAND_USAGE", "&cЭта команда недоступна обладателям пиратских аккаунтов.");
        add("PIRATE_PARTY_INVITATION", "&cВы не можете пригласить этого игрока в группу, т.к. его аккаунт пиратский.");
        add("AUTHENTICATION_TIME_OVER", "&4Время на авторизацию истекло.");
        // The title and subtitle are one sentence split across two keys ("please authenticate" /
        // "via the /auth command"). Rewording one usually means rewording the other.
        add("AUTH_TITLE", "&a&lПожалуйста, авторизуйтесь");
        add("AUTH_SUBTITLE", "&eчерез команду &b/auth <пароль>");

        // Multi-line values are lists with one element per line. Each element repeats its own &4
        // code at the start, so a line's colour does not rely on the line before it.
        add("PROXY_IS_NOT_AVAILABLE_FOR_GROUPS", Lists.newArrayList("&4В целях защиты, игроки с",
                "&4привилегиями не могут заходить",
                "&4на проект не через наш лаунчер."));
        // Each of the four CONNECTION_DENIED_* lists opens with a numbered error line, #1 to #4.
        // In #2 and #3 the remaining three lines are word for word the same, so the number is the
        // only visible difference between those two.
        add("CONNECTION_DENIED_TOO_FAST_NICKNAME", Lists.newArrayList("&4Ошибка подключения #1",
                "&4С вашего игрового ника",
                "&4проводятся слишком частые",
                "&4подключения к серверам проекта."));
        add("CONNECTION_DENIED_TOO_FAST_IP", Lists.newArrayList("&4Ошибка подключения #2",
                "&4С вашего ip-адреса",
                "&4проводятся слишком частые",
                "&4подключения к серверам проекта."));
        add("CONNECTION_DENIED_TOO_MANY_IP", Lists.newArrayList("&4Ошибка подключения #3",
                "&4С вашего ip-адреса",
                "&4проводятся слишком частые",
                "&4подключения к серверам проекта."));
        add("CONNECTION_DENIED_OVERLOADED", Lists.newArrayList("&4Ошибка подключения #4",
                "&4На наши сервера ведется",
                "&4массированная DDOS-атака.",
                "&4Пожалуйста, попробуйте",
                "&4подключиться немного позже."));

        add("SCOREBOARD_WEBSITE", "&6Наш сайт: &bwww.network.example");
        // SCOREBOARD_LEVEL and SCOREBOARD_EXPERIENCE end in &a with no slot, so the value has to
        // be joined on after the string. Every other entry in this block formats its value into a
        // %s or %d slot instead.
        add("SCOREBOARD_LEVEL", "Уровень: &a");
        add("SCOREBOARD_EXPERIENCE", "Опыт: &a");
        // No colour code comes before the group slot, so the inserted group name shows in whatever
        // colour codes it carries itself.
        add("SCOREBOARD_GROUP", "Группа: %s");
        // The gold, silver, kills, wins and players-required slots are %d and need integral
        // values. For example, String.format with 150 turns SCOREBOARD_GOLD into "Золото: &a150".
        add("SCOREBOARD_GOLD", "Золото: &a%d");
        add("SCOREBOARD_SILVER", "Серебро: &a%d");
        add("SCOREBOARD_SERVER", "Сервер: &a%s");
        add("SCOREBOARD_SERVER_NAME", "&6Вы находитесь на сервере &b%s");
        add("SCOREBOARD_KILLS", "Убийств: &a%d");
        add("SCOREBOARD_WINS", "Побед: &a%d");
        add("SCOREBOARD_PLAYERS_REQUIRED", "Необходимо игроков: &a%d");
        add("SCOREBOARD_GAMEMODE", "Режим: &a%s");
        add("SCOREBOARD_MAP", "Карта: &a%s");

        add("ACHIEVEMENT_ALREADY_HAS", "&aУ вас уже имеется это достижение.");
        add("ACHIEVEMENT_IS_NOT_UNLOCKED", "&cВы еще не получили это достижение.");

        // HIDER_VIP and HIDER_RICH contain the group names VIP and RICH as fixed text. Renaming a
        // group does not change these labels unless they are edited too.
        add("HIDE_PLAYERS", "Скрыть игроков");
        add("HIDER_ALL", "Все игроки");
        add("HIDER_VIP", "VIP и выше");
        add("HIDER_RICH", "RICH и выше");

        add("QUEUE_ALL_SERVERS_BUSY", "&eПохоже, сейчас все сервера заняты.");

        add("NOT_SO_FAST", "&cНе так быстро.");
        add("PROXY_IS_FULL", Lists.newArrayList("&4Сервер полон.", "&4Приобретите статус &6&lVIP &4или выше,", "&4чтобы войти несмотря на ограничение слотов."));
        add("SOMEONE_IS_ALREADY_PLAYING", Lists.newArrayList("&4Кто-то уже играет под вашим ником.", "&4Перезайдите через несколько секунд."));
        // PIRATE_IS_ALREADY_PLAYING opens with exactly the same first line as
        // SOMEONE_IS_ALREADY_PLAYING and adds three lines after it.
        add("PIRATE_IS_ALREADY_PLAYING", Lists.newArrayList("&4Кто-то уже играет под вашим ником.",
                "&4Поскольку вы используете пиратский",
                "&4аккаунт, вам придется дождаться",
                "&4разрешения ситуации самостоятельно."));
        add("SOMEONE_LOGGED_AS_YOU", "&4Кто-то зашел под вашим именем.");
        add("PIRATE_ACCOUNT", Lists.newArrayList("&4Сожалеем, но данный аккаунт является",
                "&4пиратским, что делает доступ к нему с",
                "&4официального аккаунта невозможным."));
        add("OFFICIAL_ACCOUNT", Lists.newArrayList("&4Вы пытаетесь войти под официальным",
                "&4аккаунтом не через наш лаунчер.",
                "&4К сожалению, это так не работает."));

        // The slot follows a literal slash, so the argument must be the command label without its
        // slash. Passing "/x" would show "//x".
        add("HELP_PAPER_FOR_COMMAND", "&6Справка помощи для команды &b/%s&6:");
        add("CANT_USE_THIS_COMMAND_ON_THIS_PLAYER", "&cВы не можете использовать эту команду на этом игроке.");
        add("THIS_PLAYER_IS_NOT_ONLINE", "&cЭтот игрок не в сети.");
        add("THIS_PLAYER_IS_NOT_HERE", "&cЭтот игрок отсутствует на данном сервере.");
        add("THIS_PLAYER_NEVER_PLAYED", "&cЭтот игрок никогда прежде не играл на проекте.");
        // CORRECT_COMMAND_USAGE takes the whole usage text in one %s. The lowercase argument words
        // further down, such as PLAYER_NICK, MESSAGE and GUILD_NAME, have no colour codes and read
        // as pieces to place inside such usage text.
        add("CORRECT_COMMAND_USAGE", "&cПравильное использование: &a%s");
        // COMMAND_HELP_LINE takes the command form and then its description, and adds the closing
        // "&8." itself. This matches the *_HELP descriptions below, which are lowercase and have
        // no full stop. Arguments "a" and "b" give "&aa &8- &7b&8.".
        add("COMMAND_HELP_LINE", "&a%s &8- &7%s&8.");
        add("NOT_ENOUGH_PERMISSIONS_FOR_COMMAND", "&cУ вас недостаточно прав для исполнения этой команды.");
        // The &c after the group slot switches back to red for the rest of the sentence, whatever
        // colour the inserted group name ended on.
        add("COMMAND_PERMISSION_SPECIFICATION", "&cОна доступна членам группы %s &cи выше.");
        add("COMMAND_TEMPORARILY_DISABLED", "&4Данная команда временно отключена.");
        add("UNKNOWN_SUBCOMMAND_FOR", "&cНеизвестная подкоманда для &b/%s&c!");
        add("COMMAND_UNAVAILABLE_ON_THIS_SERVER", "&cЭта команда недоступна на данном сервере.");
        add("COMMAND_UNAVAILABLE_ON_THIS_PROXY", "&cЭта команда недоступна на данном прокси-сервере.");
        add("YOU_CANT_USE_THIS_COMMAND", "&cВы не можете использовать эту команду.");
        add("WRONG_ARGUMENTS_AMOUNT", "&cНеверное число аргументов команды.");
        add("CANT_FLY_OTHERS", "&cВы не можете менять режим полета другим игрокам.");
        add("CANT_FLY_ON_GAME_SERVERS", "&cВы не можете использовать эту команду на игровых серверах.");
        add("CANT_FLY_ANYMORE", "&aВы больше не можете летать.");
        // The fly messages come in pairs, one worded for yourself and one for another player. Only
        // the _OTHER forms have a %s slot, which takes the other player's name.
        add("CANT_FLY_ANYMORE_OTHER", "%s &aбольше не может летать.");
        add("CAN_FLY_NOW", "&aВы парите!");
        add("CAN_FLY_NOW_OTHER", "&aТеперь %s &aможет летать!");
        add("CANT_GAMEMODE_OTHERS", "&4Вы не можете изменять игровой режим другим игрокам.");
        add("UNKNOWN_GAMEMODE", "&cНеизвестный игровой режим!");
        // YOUR_GAMEMODE_CHANGED_TO takes one string. GAMEMODE_OF_CHANGED_TO and
        // CHANGED_YOUR_GAMEMODE_TO each take two: the player first, then the mode. Swapping the
        // arguments swaps the words in the message.
        add("YOUR_GAMEMODE_CHANGED_TO", "&aВаш игровой режим изменен на &e%s&a.");
        add("GAMEMODE_OF_CHANGED_TO", "&aВы изменили игровой режим игрока %s &aна &e%s&a.");
        add("CHANGED_YOUR_GAMEMODE_TO", "%s &aизменил ваш игровой режим на &e%s&a.");
        add("LEFT_GODMODE", "&aВы вышли из режима бессмертия.");
        add("ENTERED_GODMODE", "&aВы вошли в режим бессмертия.");
        add("UNIQUE_SUFFIX_REMOVED", "&aУникальное звание убрано.");
        // The limits of three to ten characters, and digits plus Russian and Latin letters, are
        // fixed words in these messages. Changing the rule means editing this text as well.
        add("UNIQUE_SUFFIX_LENGTH", "&cУникальное звание не может быть короче трех и длиннее десяти символов.");
        add("UNIQUE_SUFFIX_RESTRICTIONS", "&cВ уникальном звании можно использовать только цифры, а также буквы русского и латинского алфавитов.");
        add("UNIQUE_SUFFIX_SUCCESS", "&aУникальное звание успешно установлено!");
        add("TP_FIRST_NOT_ONLINE", "&cПервый игрок отсутствует на сервере!");
        add("TP_SECOND_NOT_ONLINE", "&cВторой игрок отсутствует на сервере!");
        // The teleport messages end in "&a.." rather than a single full stop. TELEPORTING_OTHERS
        // takes the player being moved, then the destination player. TELEPORTING_BY takes the
        // player who did the teleporting, then the target.
        add("TELEPORTING", "&aТелепортируем вас к %s&a..");
        add("TELEPORTING_OTHERS", "&aТелепортируем %s &aк %s&a..");
        add("TELEPORTING_BY", "%s &aтелепортировал вас к %s&a.");
        add("TELEPORTING_TO_YOU", "&aТелепортируем %s &aк вам..");
        add("TELEPORTING_TO_HIM", "%s &aтелепортировал вас к себе.");
        add("WORLD_DOESNT_EXIST", "&cМира с указанным названием не существует.");
        add("WRONG_COORDINATES", "&cКоординаты заданы неверно.");
        // This message takes a world name and then three %d coordinates, which must be integral.
        // Double positions throw IllegalFormatConversionException unless converted first. The
        // arguments ("w", 10, 64, -5) give "...&bw &7(&b10&7;&b64&7;&b-5&7)&a.".
        add("TELEPORTING_TO_COORDS", "&aТелепортируем вас на координаты &b%s &7(&b%d&7;&b%d&7;&b%d&7)&a.");
        add("LEFT_VANISH", "&aВы вышли из ваниша.");
        add("ENTERED_VANISH", "&aВы вошли в ваниш.");
        add("BROADCAST_HOURLY", "&cВы не можете делать межсерверные объявления чаще, чем раз в час.");
        add("NOT_ENOUGH_GOLD", "&cУ вас недостаточно золота.");
        add("SOMETHING_WENT_WRONG", "&cЧто-то пошло не так. Перезайдите на сервер.");
        add("RANK_CHANGE", "&4Ваша серверная группа была изменена.");
        add("PLAYER_NICK", "ник игрока");
        add("PLAYER_NICK_IS_INCORRECT", "&cНик указанного игрока некорректен.");
        add("MESSAGE", "сообщение");
        add("UNDER_DEVELOPMENT", "&cЭтот функционал находится на стадии разработки.");
        // The value starts with a space so it can be joined directly after a name. With 12 it
        // gives " (Ур. 12)".
        add("SPACED_LEVEL", " (Ур. %d)");
        add("ALREADY_BANNED", "&cУказанный игрок уже заблокирован!");
        add("ALREADY_MUTED", "&cУ указанного игрока чат уже заблокирован!");
        add("WRONG_TIME_FORMAT", "&cНеверный формат времени!");
        // GOTO_CONNECTION takes two strings: the player first, then the server, which is shown in
        // brackets.
        add("GOTO_CONNECTION", "&aПодключаем вас к серверу игрока &e%s &a(&e%s&a)..");
        add("CONNECTION_TO_QUEEN_EXPIRED", "&cПревышено время ожидания запроса к координатору проекта..");
        add("GTP_CONNECTION", "&aПодключаем вас к &e%s&a..");
        add("ALREADY_ON_THIS_SERVER", "&cВы уже находитесь на данном сервере.");
        add("SERVER_WITH_GIVEN_NAME_NOT_EXIST", "&cСервера с указанным названием не существует.");
        // This message, like FRIENDS_TOGGLE and MSG_RECEPTION, leaves a %s for a state word and
        // then writes &a. ENABLED and DISABLED carry their own &2 and &4, so they fit that slot.
        // With ENABLED the result is "&aПрием сообщений из VIP чата &2включен&a.".
        add("VIP_CHAT_RECEPTION", "&aПрием сообщений из VIP чата %s&a.");
        add("NOT_MUTED", "&cУ данного игрока чат не заблокирован!");
        add("NOT_BANNED", "&cДанный игрок не заблокирован!");
        add("THROW_CONNECTION", "&aВы перебросили игрока &e%s &aна сервер &e%s&a.");
        add("STAFF_ONLINE", "&6Команда проекта в сети:");
        add("NO_ONE", "Никого :(");
        add("STAFF_ON_SERVER", "&7Находится на сервере %s");
        add("STAFF_CLICK_TO_CONNECT", "&7&nНажмите для подключения");
        add("ONLINE_PLAYERS", "&aИгроков играет на проекте: &b%d&a.");
        add("ONLINE_PLAYERS_ON_CURRENT_PROXY", "&aИгроков на данном прокси-сервере: &b%d&a.");
        add("SERVER_CONNECTION_HAS_BEEN_INTERRUPTED", "&cПодключение к серверу &a%s &cоборвалось, но т.к. вы администратор, вы видите это сообщение.");
        add("SERVER_CONNECTION_INTERRUPTION_INFO", "&cПричина обрыва соединения: &r%s&c.");
        // TECHNICAL_WORKS_ACTIVE and KICK_MESSAGE break lines with \n inside a single string
        // rather than using a list. Each repeats its colour code after every break.
        add("TECHNICAL_WORKS_ACTIVE", "&4&lВ данный момент вход на проект\n&4&lневозможен: на нем ведутся\n&4&lтехнические работы.");
        add("DISABLED", "&4отключен");
        add("ENABLED", "&2включен");
        // YES and NO colour yes green and no red; RED_YES and GREEN_NO reverse those colours. The
        // reversed pair suits questions where yes is the bad answer, such as the muted and banned
        // lines in WHOIS.
        add("YES", "&aда");
        add("NO", "&cнет");
        add("RED_YES", "&cда");
        add("GREEN_NO", "&aнет");
        // The ban details are separate keys, each with one %s for end time, enforcer or reason.
        // The end time arrives already as text, so whoever formats it chooses its date layout.
        add("BAN_NOTIFICATION", "&4Вы забанены на нашем проекте.");
        add("BAN_END", "&4Конец бана: &e%s");
        add("BAN_ENFORCER", "&4Кто забанил: &e%s");
        add("BAN_REASON", "&4Причина: &e%s");
        // KICK_MESSAGE takes two strings in order: who kicked the player, then the reason.
        add("KICK_MESSAGE", "&4Вас выкинул с сервера %s&4.\n&4Причина: &e%s&4.");

        add("FRIENDS_LIST_HELP", "выводит список всех ваших друзей");
        add("FRIENDS_REQUESTS_HELP", "выводит список предложений дружбы от других игроков");
        add("FRIENDS_ADD_HELP", "отправляет предложение дружбы другому игроку или принимает активное предложение");
        add("FRIENDS_REMOVE_HELP", "удаляет игрока из списка ваших друзей или отклоняет активное предложение");
        add("FRIENDS_TOGGLE_HELP", "настройка того, кто может отправлять вам запросы дружбы");
        add("FRIENDS_NO_PENDING_REQUESTS", "&cУ вас нет активных предложений дружбы от других игроков.");
        add("FRIENDS_PENDING_REQUESTS", "&6Список предложений дружбы, отправленных вам:");
        add("FRIENDS_SO_ALONE", "&cВы же не настолько одиноки, правда?");
        add("FRIENDS_LIMIT", "&cВы достигли лимита в количестве друзей.");
        add("FRIENDS_ALREADY", "&cВы уже являетесь друзьями!");
        add("FRIENDS_CANT_ADD_THIS_PLAYER", "&cВы не можете отправить запрос дружбы этому игроку!");
        add("FRIENDS_IS_NOT_A_FRIEND", "&cДанный игрок не является вашим другом и не отправлял вам запрос дружбы.");
        add("FRIENDS_TOGGLE", "&aПрием предложений дружбы %s&a.");
        add("FRIENDS_NONE", "&cУ вас нет друзей :(");
        add("FRIENDS_LIST", "&6Список ваших друзей:");
        add("FRIENDS_ONLINE_FRIEND", "&e%s &aиграет на &e%s&7.");
        // FRIENDS_ONLINE_FRIEND takes the friend and then the server. FRIENDS_OFFLINE_FRIEND takes
        // the friend and then two values written one after the other inside the "last seen on"
        // phrase, so it needs three arguments.
        add("FRIENDS_OFFLINE_FRIEND", "&e%s &cне в сети &7(последний раз был на &e%s &e%s&7).");
        add("FRIENDS_SENT_REQUEST", "%s &eотправил вам запрос дружбы.");
        add("FRIENDS_GOT_REQUEST", "%s &aполучил ваш запрос дружбы.");
        add("FRIENDS_ALREADY_SENT_REQUEST", "&cВы уже отправили запрос дружбы этому игроку!");
        add("FRIENDS_ACCEPTED_REQUEST", "%s &aпринял ваш запрос дружбы!");
        add("FRIENDS_NOW_YOUR_FRIEND", "%s &aтеперь ваш друг!");
        // Each friend-request button comes as a bold label key paired with an italic _DESC hint
        // key. The party invitation keys further down use the same layout.
        add("FRIENDS_ACCEPT_REQUEST", "&a&lПринять предложение");
        add("FRIENDS_DENY_REQUEST", "&c&lОтклонить предложение");
        add("FRIENDS_ACCEPT_REQUEST_DESC", "&7&oНажми, чтобы принять предложение");
        add("FRIENDS_DENY_REQUEST_DESC", "&7&oНажми, чтобы отклонить предложение");
        add("FRIENDS_IS_NOT_YOUR_FRIEND_ANYMORE", "%s &aбольше не является вашим другом.");
        add("FRIENDS_YOU_DENIED_REQUEST", "&aВы отклонили запрос дружбы от %s&a.");
        add("FRIENDS_DENIED_YOUR_REQUEST", "%s &cотклонил ваш запрос дружбы.");

        add("IGNORE_LIST_HELP", "просмотреть список игроков, которые не могут писать вам личные сообщения");
        add("IGNORE_ADD_HELP", "добавить игрока в черный список");
        add("IGNORE_REMOVE_HELP", "удалить игрока из черного списка");
        add("IGNORE_EMPTY_LIST", "&aВаш черный список пуст.");
        // All ignored names go into one %s, so the caller joins them first. "a, b" gives "&aСписок
        // игроков в вашем черном списке: &ea, b.".
        add("IGNORE_LIST", "&aСписок игроков в вашем черном списке: &e%s.");
        add("IGNORE_ALREADY_IN_LIST", "&cЭтот игрок уже состоит в вашем черном списке.");
        add("IGNORE_ADDED", "&aВы успешно добавили %s &aв ваш черный список.");
        add("IGNORE_NOT_IN_LIST", "&cЭтот игрок и так не состоит в вашем черном списке.");
        add("IGNORE_REMOVED", "&aВы успешно удалили %s &aиз вашего черного списка.");

        add("MSG_SELF", "&cВы не можете отправить личное сообщение самому себе.");
        add("MSG_CANT_SEND_TO_THAT_PLAYER", "&cВы не можете отправить личное сообщение этому игроку.");
        // MSG_ME is a lowercase pronoun with no colour code, so it reads as a word placed inside
        // another line rather than shown alone.
        add("MSG_ME", "я");
        add("MSG_NO_ONE_TO_REPLY", "&cВам некому ответить!");
        add("MSG_RECEPTION", "&aПрием личных сообщений %s&a.");
        // Each WHOIS_* line takes one value. The %s slots take text that is already formatted,
        // such as server, address or dates. WHOIS_TOTAL_MUTES and WHOIS_TOTAL_BANS use %d and need
        // an integer count.
        add("WHOIS_PLAYER_INFORMATION", "&6Информация об игроке %s&6:");
        add("WHOIS_IS_ONLINE", "&eВ сети: %s&e.");
        add("WHOIS_CURRENT_SERVER", "&eСервер: &b%s&e.");
        add("WHOIS_LAST_SERVER", "&eПоследний сервер: &b%s&e.");
        add("WHOIS_CURRENT_IP", "&eАдрес: &b%s&e.");
        add("WHOIS_LAST_IP", "&eПоследний адрес: &b%s&e.");
        add("WHOIS_LAST_ONLINE", "&eПоследний онлайн: &b%s&e.");
        add("WHOIS_IS_MUTED", "&eЧат заблокирован: %s&e.");
        add("WHOIS_MUTE_END", "&eКонец мута: &b%s&e.");
        add("WHOIS_MUTE_ENFORCER", "&eКто замутил: &b%s&e.");
        add("WHOIS_MUTE_REASON", "&eПричина мута: &b%s&e.");
        add("WHOIS_TOTAL_MUTES", "&eВсего мутов: &b%d&e.");
        add("WHOIS_IS_BANNED", "&eЗаблокирован: %s&e.");
        add("WHOIS_BAN_END", "&eКонец бана: &b%s&e.");
        add("WHOIS_BAN_ENFORCER", "&eКто забанил: &b%s&e.");
        add("WHOIS_BAN_REASON", "&eПричина бана: &b%s&e.");
        add("WHOIS_TOTAL_BANS", "&eВсего банов: &b%d&e.");
        add("WHOIS_GUILD", "&eГильдия: %s&e.");
        // WHOIS_NOT_IN_GUILD is a short grey phrase that fits the %s of WHOIS_GUILD for a player
        // without a guild.
        add("WHOIS_NOT_IN_GUILD", "&7не состоит");
        // MUTED_YOU and CHAT_YOU_HAVE_BEEN_MUTED take the same three strings in the same order:
        // enforcer, end time, reason. They differ only in wording and colours.
        add("MUTED_YOU", "%s &cзаблокировал ваш чат до &b%s &cпо причине &b%s&c.");
        add("UNMUTED_YOU", "%s &aразблокировал ваш чат.");

        add("GUILD_IS_NOT_IN_GUILD", "&cВы не состоите в гильдии!");
        add("GUILD_NAME", "название гильдии");
        add("GUILD_NAME_IS_INCORRECT", "&cНазвание указанной гильдии некорректно.");
        add("GUILD_TOP_HELP", "просмотреть список сильнейших гильдий проекта");
        add("GUILD_INFO_HELP", "просмотреть информацию о своей или чужой гильдии");
        // The bracketed role at the end of a guild help text, [лидер] or [офицер], marks who the
        // subcommand is for. In this entry it is only text.
        add("GUILD_DISBAND_HELP", "распустить гильдию [лидер]");
        add("GUILD_PROMOTE_HELP", "назначить игрока офицером гильдии [лидер]");
        add("GUILD_DEMOTE_HELP", "назначить игрока участником гильдии [лидер]");
        add("GUILD_CHANGELEADER_HELP", "назначить игрока новым лидером гильдии [лидер]");
        add("GUILD_LEVELUP_HELP", "повысить уровень гильдии [лидер]");
        add("GUILD_LOGO_HELP", "установить эмблему гильдии [лидер]");
        add("LINK_TO_AN_IMAGE", "ссылка на картинку");
        // The five-minute validity here is fixed text. So are the 3000-gold price and level 8 in
        // GUILD_CREATE_HELP. Changing those rules means editing these strings as well.
        add("GUILD_INVITE_HELP", "пригласить игрока в гильдию (действует 5 минут) [офицер]");
        add("GUILD_UNINVITE_HELP", "забрать приглашение в гильдию у игрока [офицер]");
        add("GUILD_KICK_HELP", "исключить игрока из гильдии [офицер]");
        add("GUILD_MOTD_HELP", "установить приветственное сообщение [офицер]");
        add("GUILD_PARTY_HELP", "создать группу из участников гильдии [офицер]");
        add("GOLD_AMOUNT", "количество золота");
        add("GOLD_AMOUNT_IS_INCORRECT", "&cКоличество золота некорректно.");
        add("GUILD_DEPOSIT_HELP", "положить золото на счет гильдии (забрать его невозможно)");
        add("GUILD_PERKS_HELP", "меню гильдийских перков");
        add("GUILD_LEAVE_HELP", "покинуть гильдию");
        add("GUILD_CHAT_HELP", "переключиться на чат гильдии");
        add("GUILD_CREATE_HELP", "создать новую гильдию; эта услуга стоит 3000 золота и требует 8-го уровня XNet.");
        add("GUILD_ACCEPT_HELP", "принять последнее приглашение в гильдию");
        add("GUILD_DENY_HELP", "отклонить последнее приглашение в гильдию");
        add("GUILD_ALEADER_HELP", "назначить себя лидером гильдии");
        add("GUILD_ACHECK_HELP", "провести поиск \"сломанных\" гильдий");
        // The name limits of 3 to 16 characters, and only Latin letters and digits, are also fixed
        // text. They must be kept in step by hand with whatever rule is actually applied.
        add("GUILD_NAME_FORMAT", "&cНазвание гильдии не может быть короче 3-х и длиннее 16-ти символов.");
        add("GUILD_NAME_ALPHABET", "&cВ названии гильдии могут использоваться лишь буквы латинского алфавита и цифры.");
        add("GUILD_IS_NOT_IN", "&cВы не состоите в гильдии.");
        add("GUILD_IS_NOT_LEADER", "&cВы не являетесь лидером гильдии, в которой состоите.");
        add("GUILD_PERKS", "Гильдийские перки");
        // Each perk description is a list of lines, and every line restarts &7&o so that grey
        // italics hold on each line.
        add("GUILD_PERKS_MOTD", Lists.newArrayList("&7&oОткрывает команду &b&o/g motd&7&o,",
                "&7&oпозволяющую настраивать приветственное",
                "&7&oсообщение, которое члены гильдии будут",
                "&7&oвидеть каждый раз при входе в игру."));
        add("GUILD_PERKS_PARTY", Lists.newArrayList("&7&oОткрывает команду &b&o/g party&7&o,",
                "&7&oпозволяющую создавать гильдийскую",
                "&7&oгруппу, состоящую из всех свободных",
                "&7&oчленов гильдии онлайн."));
        add("GUILD_PERKS_LOGO", Lists.newArrayList("&7&oОткрывает команду &b&o/g logo&7&o,",
                "&7&oпозволяющую настраивать эмблему гильдии.",
                "&7&oОна будет отображаться рядом с ником",
                "&7&oкаждого члена гильдии, у которого нет",
                "&7&oактивного стикера."));
        add("GUILD_PERKS_MEMBERS", Lists.newArrayList("&7&oУвеличивает максимальное количество",
                "&7&oчленов гильдии на +1."));
        add("GUILD_PERKS_SILVER", Lists.newArrayList("&7&oУвеличивает модификатор серебра",
                "&7&oчленов гильдии на &6&ox0.25&7&o."));
        // The %d in the second line is the running total of extra member slots and must be an
        // integer. A total of 3 prints "(суммарно +3)".
        add("GUILD_PERKS_MEMBERS_ITEM", Lists.newArrayList("&7&oУвеличивает максимальное количество",
                "&7&oчленов гильдии на +1 (суммарно +%d)."));
        // %.2f takes the running silver total as a float or double and always prints two decimals.
        // For example, 0.75 prints "x0.75" and 1.0 prints "x1.00".
        add("GUILD_PERKS_SILVER_ITEM", Lists.newArrayList("&7&oУвеличивает модификатор серебра",
                "&7&oчленов гильдии на &6&ox0.25 &7&o(суммарно на &6&ox%.2f&7&o)."));
        // The italic GUILD_PERK_* lines are item descriptions, and the *_CHAT keys repeat the same
        // meanings without italics. GUILD_PERK_LEVEL_REQUIRED_CHAT writes "-го" straight after %d,
        // so 4 gives "4-го".
        add("GUILD_PERK_MINLEVEL", "&7&oПерк доступен гильдиям &2&o%d уровня &7&oи выше.");
        add("GUILD_LEVEL_TOO_LOW", "&c&oУровень вашей гильдии недостаточно высок.");
        add("GUILD_PERK_BUY", "&e&oМожно приобрести за &6&o%d &e&oзолота.");
        add("GUILD_PERK_REQUIRES_OTHER", "&c&oПрежде нужно приобрести другие перки.");
        add("GUILD_PERK_ALREADY_BOUGHT", "&a&oЭтот перк уже приобретен вашей гильдией.");
        add("GUILD_PERK_REQUIRES_OTHER_CHAT", "&cПрежде нужно приобрести другие перки.");
        add("GUILD_PERK_ALREADY_BOUGHT_CHAT", "&cЭтот перк уже приобретен вашей гильдией.");
        add("GUILD_PERK_LEVEL_REQUIRED_CHAT", "&cЭтот перк могут приобрести лишь гильдии &2%d-го уровня &cи выше.");
        add("GUILD_NO_NEEDED_PERK", "&cУ вашей гильдии нет необходимого для выполнения данного действия перка.");

        add("PARTY_IS_NOT_IN_PARTY", "&cВы не состоите в группе!");
        add("PARTY_ALREADY_IN_PARTY", "&cВы уже состоите в группе!");
        add("PARTY_CREATE_HELP", "создать новую группу");
        add("PARTY_INVITE_HELP", "пригласить игрока");
        add("PARTY_ACCEPT_HELP", "принять последнее приглашение");
        add("PARTY_DENY_HELP", "отклонить последнее приглашение");
        add("PARTY_CHANGELEADER_HELP", "изменить лидера группы");
        add("PARTY_KICK_HELP", "исключить игрока из группы");
        add("PARTY_LEAVE_HELP", "покинуть группу (недоступно для лидера)");
        add("PARTY_DISBAND_HELP", "распустить группу");
        add("PARTY_INFO_HELP", "информация о вашей группе");
        add("PARTY_INFO", "&6Информация о вашей группе:");
        add("PARTY_NO_MEMBERS", "&cВ группе нет участников.");
        // PARTY_LEADER and PARTY_MEMBER each take two strings: a name, then a second value shown
        // in brackets after it.
        add("PARTY_LEADER", "&eЛидер: %s &7(&e%s&7)");
        add("PARTY_MEMBER", "%s &7(&e%s&7)");
        add("PARTY_PLAYER_LEFT_FROM_GAME", "%s &cвышел из игры (и из группы).");
        // PARTY_LEADER_LEFT_FROM_GAME takes the leader who left first, then the player who became
        // the new leader.
        add("PARTY_LEADER_LEFT_FROM_GAME", "%s &cвышел из игры (и из группы), поэтому новым лидером стал %s&c.");
        add("PARTY_DISBANDED", "%s &4распустил группу.");
        add("PARTY_CREATED", "&aВы создали новую группу.");
        add("PARTY_LEADER_CANT_LEAVE", "&cЛидер группы не может ее покинуть.");
        add("PARTY_ONLY_LEADER_CAN_DISBAND", "&cРаспустить группу может лишь лидер группы.");
        add("PARTY_ONLY_LEADER_CAN_CHANGELEADER", "&cИзменять лидера группы может лишь лидер группы.");
        add("PARTY_TARGET_IS_NOT_IN_PARTY", "&cУказанный игрок не состоит в вашей группе.");
        add("PARTY_CANT_CHANGELEADER_TO_YOURSELF", "&cВы не можете изменить лидера на самого себя!");
        add("PARTY_ONLY_LEADER_CAN_KICK", "&cВыкидывать из группы может лишь лидер группы.");
        add("PARTY_CANT_KICK_YOURSELF", "&cВы не можете выкинуть сами себя!");
        add("PARTY_ONLY_LEADER_CAN_INVITE", "&cПриглашать в группу может лишь лидер группы.");
        add("PARTY_TARGET_ALREADY_IN", "&cУказанный игрок уже состоит в группе.");
        add("PARTY_ALREADY_INVITED", "&cВы уже пригласили указанного игрока в свою группу.");
        add("PARTY_ACCEPT_INVITATION", "&a&lПринять приглашение");
        add("PARTY_DENY_INVITATION", "&c&lОтклонить приглашение");
        add("PARTY_ACCEPT_DESC", "&7&oНажми, чтобы принять приглашение");
        add("PARTY_DENY_DESC", "&7&oНажми, чтобы отклонить приглашение");
        add("PARTY_THEM_INVITE_YOU", "%s &eприглашает вас в свою группу.");
        add("PARTY_NO_PENDING_REQUESTS", "&cУ вас нет активных приглашений в группы или последнее приглашение истекло.");
        add("PARTY_OVERLIMITED", "&cСожалеем, но эта группа уже переполнена.");
        add("PARTY_YOU_DENIED_INVITATION", "&aВы отклонили приглашение в группу.");
        add("PARTY_CANT_ATTACK_PARTYMEMBER", "&cВы не можете атаковать члена вашей группы.");

        // CHAT_JOIN takes a channel phrase. The lowercase CHAT_GUILD to CHAT_ADMIN values read as
        // objects of "перейти в", so CHAT_GUILD gives "перейти в чат гильдии".
        add("CHAT_JOIN", "перейти в %s");
        add("CHAT_GUILD", "чат гильдии");
        add("CHAT_PARTY", "групповой чат");
        add("CHAT_NORMAL", "обычный чат");
        add("CHAT_VIP", "вип-чат");
        add("CHAT_STAFF", "чат персонала");
        add("CHAT_ADMIN", "административный чат");
        add("CHAT_CHANNEL_NOT_EXIST", "&cУказанного канала чата не существует.");
        add("CHAT_NOT_ENOUGH_PERMISSIONS", "&cУ вас нет прав на использование этого канала чата.");
        add("CHAT_SUCCESSFUL_SWITCH", "&aВы успешно изменили канал чата.");
        add("CHAT_DISABLED_ON_AFK", "&cЧат отключен на &bafk &cсервере.");
        add("CHAT_YOU_HAVE_BEEN_MUTED", "&e%s &cзаблокировал ваш чат до &e%s &cпо причине &e%s&c.");
        add("CHAT_YOU_HAVE_BEEN_UNMUTED", "&aВаш чат разблокирован!");
        add("CHAT_COMMANDS_FLOOD", "&cНе флуди так сильно командами. Легче, легче.");

        // The anti-flood warnings have no slots and address the player informally, unlike most
        // messages above them.
        add("ANTIFLOOD_SIMILAR_NOTIFICATION", "&cПоследние твои сообщения очень похожи. Еще одно такое - и ты отправишься в мут!");
        add("ANTIFLOOD_SPEED_NOTIFICATION", "&cПожалуйста, пиши медленнее. Еще одно такое молниеносное сообщение - и в мут!");
        add("ANTIFLOOD_CAPS_NOTIFICATION", "&cТы написал слишком много сообщений с заглавными буквами. Пожалуйста, хватит.");

        // NL_NEW_LEVEL and NL_LEVEL_REWARD attach a fixed ordinal ending to %d, "го" and "й". With
        // 5 they print "5го" and "5й" whatever the number.
        add("NL_NEW_LEVEL", "&9&lВаш уровень XNet повысился до %dго!");
        add("NL_NEW_REWARDS", "&9&lДоступны новые награды!");
        add("NL_PLUS_EXPERIENCE", "&9+%d опыта XNet");
        // This message takes two integers, the base amount first and the bonus second. The
        // arguments (40, 10) print "&9+40 (+10 дополнительно) опыта XNet".
        add("NL_PLUS_EXPERIENCE_BONUSED", "&9+%d (+%d дополнительно) опыта XNet");
        add("NL_PLUS_GUILD_EXPERIENCE", "&2+%d опыта гильдии");
        add("NL_REWARDS", "Награды за уровни");
        add("NL_LEVEL_REWARD", "&3Награда за %dй уровень XNet");
        add("NL_REWARD_TAKEN", "&aЭта награда уже получена");
        add("NL_REWARD_UNAVAILABLE", "&cТвой уровень слишком мал");
        add("NL_REWARD_AVAILABLE", "&eНажми, чтобы забрать награду");
        add("NL_REWARD_TAKEN_CHAT", "&cТы уже получил эту награду.");
        add("NL_REWARD_GIVEN", "&a&lНаграда получена");
        // The level after which the next page unlocks goes into %d, with the same fixed "го"
        // ending as NL_NEW_LEVEL.
        add("NL_NEXT_REWARDS_PAGE", "&cСледующая страница наград доступна лишь с &b%dго &cуровня, а твой уровень слишком мал.");

        // Each queue message has a single-player form and a party form; the _PARTY forms speak of
        // the whole group. The leader-only messages explain why a non-leader's request is turned
        // down.
        add("QUEUE_ALREADY_IN", "&cВы уже находитесь в очереди!");
        add("QUEUE_ADDED", "&aВы были добавлены в очередь.");
        add("QUEUE_ONE_OF_MEMBERS_IN", "&cПо крайней мере один из участников вашей группы уже в очереди!");
        add("QUEUE_ADDED_PARTY", "&aВаша группа была добавлена в очередь.");
        add("QUEUE_ONLY_LEADER_CAN_JOIN", "&cТолько лидер группы может встать в очередь.");
        add("QUEUE_LEFT", "&aВы покинули очередь.");
        add("QUEUE_LEFT_PARTY", "&aВаша группа покинула очередь.");
        add("QUEUE_ONLY_LEADER_CAN_LEFT", "&cТолько лидер группы может покинуть очередь.");

        add("TEAMSPEAK_GOLD", "&6+%d золота за онлайн");
        add("TOO_FAST_COMMAND_USAGE", "&cВы не можете использовать эту команду так часто.");
        add("TEAMSPEAK_TO_JOIN_LEFT", "&eВсе, что осталось, чтобы присоединиться к нашему серверу TS3:");
        add("TEAMSPEAK_CLICK_AND_CONTINUE", "&a&lНажать сюда и следовать инструкции :з");
        add("TEAMSPEAK_CAC_DESC", "&7&oНажми для перехода :)");

        add("NEW_PLAYER_JOINED", "%s &aприсоединился");
        add("PLAYER_LOGGED_OUT", "%s &cвышел");
        add("ANTICHEAT_TOO_MUCH_LAG", "&4Ваше соединение слишком нестабильно.");
        add("NOT_TOO_FAST", "&cНе так быстро (:");
        add("GROUP_DOESNT_EXIST", "&cГруппы с указанным названием не существует.");
        // The ping goes through %s rather than %d, so either a number or text formats without a
        // type error. PING_ANOTHER takes the player first, then the ping.
        add("PING_YOUR", "&eВаш пинг: %sмс&e.");
        add("PING_ANOTHER", "&eПинг %s&e: %sмс&e.");
        add("PRIORITY_KICKED_YOU", "&cВы были переброшены в хаб, т.к. на сервер зашел игрок с большим приоритетом.");
        add("YOU_PRIORITY_KICKED", "&eВы зашли, кикнув игрока с меньшим приоритетом.");
        add("NEXT_PAGE", "Следующая страница");
        add("PREVIOUS_PAGE", "Предыдущая страница");

        add("HIDE_NOMORE", "&aВы больше не прячетесь под ником другого игрока. Перезайдите на сервер, чтобы изменения полностью вступили в силу.");
        add("HIDE_ALREADY_NOT", "&cВы и так не прячетесь под ником другого игрока.");
        // The nickname limit of three to sixteen characters is fixed text in this message.
        add("HIDE_NICK_FORMAT", "&cВыбранный ник не может быть короче трех или длиннее шестнадцати символов.");
        add("HIDE_REAL_PLAYER_NICK", "&cВы не можете выбрать ник, который занят реальным игроком.");
        add("HIDE_NICK_CANT_BE_CHOSEN", "&cВы не можете выбрать ник этого игрока.");
        add("HIDE_DISALLOWED_NICK", "&cВы не можете выбрать этот ник, т.к. он входит в перечень запрещенных.");
        add("HIDE_BOTH_HERE", "&cВы не можете выбрать данный ник, т.к. с вами на сервере находится человек под таким же ником.");
        add("HIDE_GROUP_CANT_BE_CHOSEN", "&cВы не можете выбрать эту группу.");
        // HIDE_AVAILABLE_GROUPS puts every allowed group into one %s, so the names arrive already
        // joined. HIDE_SUCCESS takes the name the player will appear as.
        add("HIDE_AVAILABLE_GROUPS", "&cДоступные вам группы: &e%s&c.");
        add("HIDE_SUCCESS", "&aТеперь вы будете видимы как %s&a. Чтобы изменения полностью вступили в силу, перезайдите на сервер.");

        add("COLLECTION_GROUP_ITEMS", "&a&lПолучены новые коллекционные предметы (группа %s&a&l)!");
        add("COLLECTION_NEW_ITEMS", "&a&lПолучены новые предметы!");
        add("COLLECTION_NEW_ITEM", "&a&lПолучен новый коллекционный предмет!!");
        add("COLLECTION_NEW_ITEM2", "&a&lПолучен новый предмет!");
        add("COLLECTION_NEW_ITEMS_NOTIFICATION", "&a&lНовые предметы!");
        // The two slots sit on different elements of this list: a string in the first line and a
        // count in the second. The arguments have to reach those particular lines.
        add("COLLECTION_NEW_ITEMS_NOTIFICATION_TEXT", Lists.newArrayList("Вы, как %s&r,", "только что получили %d", "новых коллекционных", "предметов! Спасибов вам!"));

        add("DELIVERY_THANK_YOU", "&a&lСпасибо!");
        // The DELIVERY_*_TEXT lines carry no colour codes, unlike the bold title keys they are
        // paired with.
        add("DELIVERY_THANK_YOU_TEXT", Lists.newArrayList("Теперь подойди к почтальону", "за своей наградой!"));
        add("DELIVERY_REWARD_WAITING", "&a&lНаграда ждет!");
        add("DELIVERY_REWARD_WAITING_TEXT", Lists.newArrayList("Забери награду за голосование", "у почтальона в хабе!"));
        add("DELIVERY_VOTE", "&e&lПроголосуй!");
        add("DELIVERY_VOTE_TEXT", Lists.newArrayList("Голосуй каждый день", "и забирай свою награду", "у почтальона (:"));

        add("GUI_PROFILE", "&aМой профиль");
        add("GUI_PROFILE_TEXT", Lists.newArrayList("&7Нажми правой кнопкой мыши, чтобы",
                "&7увидеть всю возможную информацию",
                "&7о своем профиле на нашем сервере."));
        add("GUI_PROFILE_INFO", "&aИнформация о профиле");
        // The five slots span four lines: name %s, group %s, level %d, then current and required
        // experience as %d/%d. For example, 120 and 500 give "&7Опыт: &b120&7/&b500".
        add("GUI_PROFILE_INFO_TEXT", Lists.newArrayList("&7Ник: &b%s",
                "&7Группа: %s",
                "&7Уровень: &b%d",
                "&7Опыт: &b%d&7/&b%d"));
        add("GUI_NL", "Уровень XNet");
        // The empty strings in this list are blank lines. The one slot line, "&3Уровень %d %s",
        // takes the level and then a string written right after it.
        add("GUI_NL_TEXT", Lists.newArrayList("&7Играя в наши миниигры, разговаривая",
                "&7с некоторыми NPC'ами и даже просто",
                "&7бегая на нашем проекте, вы будете",
                "&7получать опыт, необходимый для",
                "&7повышения глобального уровня, за",
                "&7который полагаются различные",
                "&7приятные бонусы и награды.",
                "",
                "&3Уровень %d %s",
                "",
                "&bНажми для перехода к списку наград."));
        add("GUI_ACHIEVEMENTS", "Достижения");
        add("GUI_ACHIEVEMENTS_TEXT", Lists.newArrayList("&7Нажми, чтобы увидеть свой",
                "&7прогресс выполнения достижений."));
        add("GUI_SILVER", "Модификатор серебра");
        // GUI_SILVER_ZERO_BOOSTER is a fixed x0.00 line, the booster-less counterpart of
        // GUI_SILVER_BOOSTER. That key takes the multiplier %.2f, a remaining amount %d and a unit
        // word %s. The arguments (1.5, 20, "X") give "&6x1.50 &7от бустера (осталось &b20 X&7).".
        add("GUI_SILVER_ZERO_BOOSTER", "&6x0.00 &7от активного бустера");
        add("GUI_SILVER_BOOSTER", "&6x%.2f &7от бустера (осталось &b%d %s&7).");
        add("GUI_SILVER_VKONTAKTE_INVENTORY", "Бонусы Вконтакте");
        // The three bonus lists differ only in their threshold line. Each threshold appears in
        // both the title key and its text list, so changing one means editing two strings.
        add("GUI_SILVER_VK_VIEWS", "&a10000 просмотров");
        add("GUI_SILVER_VK_VIEWS_TEXT", Lists.newArrayList("&7Если на последнем посте в нашей группе",
                "&7набирается 10000 просмотров",
                "&7в течение следующего дня будет активен",
                "&7бонус на модификатор серебра,",
                "&7прибавляющий к вашему +2.",
                "",
                "&7Сочетается с другими бонусами Вконтакте."));
        add("GUI_SILVER_VK_LIKES", "&e500 лайков");
        add("GUI_SILVER_VK_LIKES_TEXT", Lists.newArrayList("&7Если на последнем посте в нашей группе",
                "&7набирается 500 лайков",
                "&7в течение следующего дня будет активен",
                "&7бонус на модификатор серебра,",
                "&7прибавляющий к вашему +2.",
                "",
                "&7Сочетается с другими бонусами Вконтакте."));
        add("GUI_SILVER_VK_REPOSTS", "&c50 репостов");
        add("GUI_SILVER_VK_REPOSTS_TEXT", Lists.newArrayList("&7Если на последнем посте в нашей группе",
                "&7набирается 50 репостов",
                "&7в течение следующего дня будет активен",
                "&7бонус на модификатор серебра,",
                "&7прибавляющий к вашему +2.",
                "",
                "&7Сочетается с другими бонусами Вконтакте."));
        add("GUI_SILVER_VK_URL", "&bСсылка на нашу группу");
        // The arguments go in this order: total %.2f, group multiplier %.2f and group name %s,
        // level %.2f, guild %.2f, a whole line %s, and an integer %d. The last slot is followed by
        // a literal ".00", so 4 prints "x4.00". That makes seven arguments in all.
        add("GUI_SILVER_TEXT", Lists.newArrayList("&7Увеличивает количество серебра,",
                "&7которое вы получаете, играя в",
                "&7наши минирежимы.", "",
                "&7Модификатор: &6x%.2f",
                "&6x%.2f &7от группы %s",
                "&6x%.2f &7от уровня XNet",
                "&6x%.2f &7от гильдии", "%s",
                "&6x%d.00 &7от бонусов Вконтакте",
                "",
                "&7Нажми, чтобы узнать о бонусах Вконтакте"));

        add("GUI_COLLECTION", "&bКоллекция");
        add("GUI_COLLECTION_TEXT", Lists.newArrayList("&7Находите кучу косметических",
                "&7предметов, которые сделают вас",
                "&7по-настоящему неотразимым на",
                "&7серверах нашего проекта.",
                "",
                "&7Новые предметы можно найти, открывая",
                "&bДревние Сундуки&7, которые, в свою",
                "&7очередь, можно получить, играя на",
                "&7серверах нашего проекта или же",
                "&7купив в магазине на сайте.",
                "",
                "&bНажми для перехода к своей коллекции."));
        add("GUI_HIDER", "Скрыватель игроков");
        add("GUI_HIDER_TEXT", Lists.newArrayList("&7Позволяет скрывать/показывать",
                "&7игроков в зависимости от группы,",
                "&7к которой они принадлежат."));
        add("GUI_BOOSTERS", "Бустеры");
        // The statement that boosters add to the total modifier rather than multiply it is text
        // only.
        add("GUI_BOOSTERS_TEXT", Lists.newArrayList("&7На нашем сайте или же просто играясь",
                "&7на нашем проекте, ты можешь получить",
                "&7бустеры - активируемые предметы,",
                "&7которые будут увеличивать количество",
                "&7получаемого тобой серебра.",
                "&7Бустеры ограничены по времени и",
                "&7прибавляются (но не умножаются на)",
                "&7суммарный имеющийся модификатор.",
                "",
                "&bНажми, чтобы открыть меню бустеров."));
        add("GUI_PERSONAL_BOOSTERS", "Персональные бустеры");
        add("GUI_LANGUAGE", "Выбор языка");
        add("GUI_LANGUAGE_TEXT", Lists.newArrayList("&7Нажми для выбора языка,",
                "&7который будет отображаться",
                "&7в большей части системных",
                "&7сообщений нашего проекта."));
        // These two values are one-element lists rather than plain strings, so they go through the
        // list form of add like the other item descriptions.
        add("GUI_LANGUAGE_CLICK_TO_SELECT", Lists.newArrayList("&eНажми для выбора этого языка!"));
        add("GUI_LANGUAGE_SELECTED", Lists.newArrayList("&aЭтот язык выбран в данный момент."));
        // This message names Russian outright, so its wording belongs to this language rather than
        // to the key's meaning alone.
        add("NEW_LANGUAGE_SELECTED", "&aРусский язык успешно выбран! Возможно, вам понадобится перезайти на сервер, чтобы все изменения вступили в силу.");

        add("SW", "&6&lSkyWars");
        add("GAME_TOO_LONG", "&4&lЭта игра продолжается слишком много времени, посему победитель не определен, и она будет завершена.");
        add("GAME_CANCELLED_DUE_TO_RELOADING", "&4&lИгра отменена в связи с перезагрузкой сервера.");
        // The number of seconds goes into %d before the fixed word "секунд". With 10 it gives
        // "&aИгра начнется через 10 секунд!".
        add("GAME_START_IN", "&aИгра начнется через %d секунд!");
        add("SW_GAME_START_SOON", "&eИгра скоро начнется!");
        add("SW_GAME_AVERAGE_RATING", "&c&lСредний рейтинг игры: &b&l%d");
        // This message takes the class name and then its level as an integer, with "-го" written
        // straight after the number.
        add("SW_RANDOMLY_SELECTED_CLASS", "&aВыбранный случайным образом класс: &e%s &e%d-го уровня&a.");
        add("GAME_STARTED", "&a&lИгра началась!");
        add("SW_GAME_START_TIP", "&eСкорее лутайся и убей их всех!");
        add("NOT_ENOUGH_PLAYERS_TO_START", "&cНедостаточно игроков для начала игры!");
        add("NOT_IMMORTAL_ANYMORE", "&e&lВы более не бессмертны.");
        add("CHESTS_UPDATED", "&a&lСундуки обновлены!");
        add("RANDOM_CLASS", "&c??? &aСлучайный Класс &c???");
        add("RANDOM_CLASS_TEXT", Lists.newArrayList("&7Нажми для выбора случайного",
                "&7класса случайного уровня."));
        add("SELECTED_RANDOM_CLASS", "&aВы выбрали &cслучайный &aкласс.");
        add("DONT_HAVE_CLASS", "&cУ тебя нет этого класса (купи его в лобби!).");
        add("CLASS_SELECTED", "&2Выбран.");
        add("CLICK_TO_SELECT_CLASS", "&aНажми, чтобы выбрать.");
        add("YOU_SELECTED_CLASS", "&aВы выбрали класс &e%s&a.");
        add("CLASS_SELECTION", "Выбор класса");
        add("PLAYER_LEFT", "%s &cвышел");
        add("TEAM_DESTROYED", "&cКоманда %s &cуничтожена!");
        // %s names the game. The three-minute penalty is fixed text and is not a slot.
        add("LEAVE_WEAKNESS", "&cНедавно вы вышли из игры, будучи живы. В наказание, вы не можете играть в %s в течение 3 минут.");
        add("WAIT_UNTIL_END", "&7Останьтесь до завершения игры, чтобы получить опыт XNet и немного серебра (за написание gg).");
        // The target's name comes first. The remaining health then goes into %.1f, which rounds
        // half-up to one decimal, so 3.46 prints "3.5" and 2.0 prints "2.0".
        add("ARROW_HIT_INFO", "&aВы попали в %s&a! У него осталось &c%.1f &aсердец здоровья.");
        add("SW_SB_RATING", "Месячный рейтинг: &c%d");
        add("SW_SB_PLACE", "Позиция в топе: &c%d");
        // SW_SB_SOULS takes two integers, the current value and then the maximum, printed as
        // "&b5&7/&b10" for 5 and 10.
        add("SW_SB_SOULS", "Души: &b%d&7/&b%d");
        // SW_SB_LEFT takes a word and then a count. SW_SB_PLAYERS and SW_SB_TEAMS fit its %s, so
        // ("Игроков", 7) gives "Игроков осталось: &a7".
        add("SW_SB_LEFT", "%s осталось: &a%d");
        add("SW_SB_PLAYERS", "Игроков");
        add("SW_SB_TEAMS", "Команд");
    }
}
