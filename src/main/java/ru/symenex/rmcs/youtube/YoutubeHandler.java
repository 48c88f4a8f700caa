/*
 * Lets a player claim a YouTube channel and, once ownership is proven, receive the YOUTUBE
 * permission group. check validates the channel through the YouTube Data API. It compares views
 * and subscribers against the thresholds in needed, requires at least two of the last ten uploads
 * to mention the project, and refuses channels stored for another player. It then keeps a
 * ChannelVerificator holding a random key in verificators under the player's name. verify must
 * come after check: it consumes that entry, looks for the key in the channel description, records
 * the channel in the youtubers table and grants the group. checkAllYoutubers re-runs the upload
 * test for every stored channel and removes the group when it fails.
 */
package ru.symenex.rmcs.youtube;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import ru.symenex.rmcs.player.RPlayer;
import ru.symenex.rmcs.utils.UtilAlgo;
import ru.symenex.rmcs.utils.UtilChat;

import sexy.kostya.mineos.MultiUtils;
import sexy.kostya.mineos.PostExecutor;
import sexy.kostya.mineos.perms.PermissionGroup;
import sexy.kostya.mineos.structures.Pair;

public class YoutubeHandler {
    /**
     * The %type% placeholder takes the API part (statistics, snippet or contentDetails) and %id%
     * takes the channel ID, so one template serves three lookups.
     */
    private static final String url = "https://www.googleapis.com/youtube/v3/channels?part=%type%&id=%id%&key=YOUR_API_KEY";
    private static final JSONParser parser = new JSONParser();
    /**
     * First value is minimum views, second is minimum subscribers; check reads the YOUTUBE entry
     * unconditionally, so removing it would make check throw.
     */
    private static final Map<PermissionGroup, Pair<Integer, Integer>> needed = new HashMap<>();
    /**
     * Pending claims keyed by player name: check adds one, and verify removes it whether the claim
     * succeeds or fails.
     */
    private static final Map<String, ChannelVerificator> verificators = new HashMap<>();

    public static void check(Player p, String channel) {
        RPlayer.get(p);
        // A pending claim blocks a new check until verify consumes it, so a player cannot hold two
        // keys at once.
        if (verificators.containsKey(p.getName())) {
            UtilChat.ps("YouTube", p, "&cВы уже заявили о том, что владеете одним из каналов и начали прохождение его верификации.");
            return;
        }
        Pair<Integer, Integer> viewsAndSubs = getViewsAndSubs(channel);
        if (viewsAndSubs == null) {
            UtilChat.ps("YouTube", p,
                    "&cМы не смогли найти канал с указанным идентификатором, или у него скрыта информация по подписчикам или просмотрам.");
            return;
        }
        PermissionGroup target = PermissionGroup.YOUTUBE;
        Pair<Integer, Integer> required = needed.get(target);
        // Both thresholds must be met: 800000 views with 4000 subscribers fails because 5000 >
        // 4000.
        if (required.getFirst() > viewsAndSubs.getFirst() || required.getSecond() > viewsAndSubs.getSecond()) {
            UtilChat.ps("YouTube", p,
                    "&cВаша статистика не удовлетворяет критериям получения группы &6&lYOUTUBE&c, для которой необходимо иметь не менее &d%d &cпросмотров и &d%d &cподписчиков.",
                    required.getFirst(), required.getSecond());
            return;
        }
        String playlist = getPlaylistId(channel);
        if (playlist == null) {
            UtilChat.ps("YouTube", p,
                    "&cВо время верификации вашего аккаунта возникла ошибка. Пожалуйста, свяжитесь с администрацией проекта.");
            return;
        }
        // 0 means too few matching uploads, 2 means the lookup failed, and 1 lets the claim
        // continue.
        byte playlistCheck = checkForDMSInVideoNames(playlist);
        if (playlistCheck == 0) {
            UtilChat.ps("YouTube", p,
                    "&cСреди последних десяти видео на вашем канале мы не смогли найти хотя бы двух видео, в названии которых присутствовало бы название нашего проекта, а в описании - ссылка на него.");
            return;
        }
        if (playlistCheck == 2) {
            UtilChat.ps("YouTube", p,
                    "&cМы попытались проверить 10 ваших последних видео на момент того, были ли они связаны с нашим проектом, но во время этого процесса возникла непредвиденная ошибка.");
            UtilChat.ps("YouTube", p, "&cПожалуйста, свяжитесь с администрацией проекта.");
            return;
        }
        // A row owned by the same player, compared case-insensitively, lets the claim go on, so a
        // player can re-verify their own channel. A SQLException is only printed, and a key is
        // still issued.
        try (ResultSet resultSet = MultiUtils.getGamesConnector().query("SELECT * FROM youtubers WHERE channel='%s'", escapeSql(channel))) {
            if (resultSet.next()) {
                String player = resultSet.getString(1);
                if (!player.equalsIgnoreCase(p.getName())) {
                    UtilChat.ps("YouTube", p, "&cДанный канал уже зарегистрирован в системе.");
                    return;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String key = generateRandomKey();
        verificators.put(p.getName(), new ChannelVerificator(channel, key, target));
        UtilChat.ps("YouTube", p, "&eМы готовы зарегистрировать этот канал и повысить вашу группу до %s&e.", target.getNormalName());
        UtilChat.ps("YouTube", p, "&eДля продолжения, добавьте в описание вашего канала следующий код: &b%s&e.", key);
        UtilChat.ps("YouTube", p, "&eПосле этого, введите команду &b/youtube verify&e.");
        UtilChat.ps("YouTube", p, "&eСразу после верификации аккаунта, вы можете вернуть предыдущее описание своему каналу.");
    }

    public static void verify(Player p) {
        RPlayer.get(p);
        // Using remove rather than get means a failed attempt needs a fresh check and a new key.
        ChannelVerificator verificator = verificators.remove(p.getName());
        if (verificator == null) {
            UtilChat.ps("YouTube", p, "&cВ данный момент вы не можете воспользоваться этой командой.");
            UtilChat.ps("YouTube", p, "&cВоспользуйтесь &b/youtube check&c.");
            return;
        }
        String channel = verificator.getChannel();
        String key = verificator.getKey();
        String description = getDescription(channel);
        if (description == null) {
            UtilChat.ps("YouTube", p, "&cПо некоторой причине мы не смогли получить описание вашего канала.");
            UtilChat.ps("YouTube", p, "&cПроверьте настройки приватности вашего канала.");
            UtilChat.ps("YouTube", p, "&cЕсли ошибка повторяется, сообщите администрации проекта.");
            return;
        }
        // Plain substring match, so the key may sit anywhere in the description alongside other
        // text.
        if (!description.contains(key)) {
            UtilChat.ps("YouTube", p, "&cМы не смогли найти сгенерированный код в описании вашего канала.");
            UtilChat.ps("YouTube", p, "&cЕсли канал правда принадлежит вам и вы просто опечатались или ввели команду, не изменив описания канала, пройдите процедуру регистрации канала в системе еще раз.");
            return;
        }
        // The insert is only queued, while the group on the next line is granted at once.
        MultiUtils.getGamesConnector().addToQueue("INSERT INTO youtubers VALUES ('%s', '%s')", p.getName(), escapeSql(channel));
        RPlayer.get(p).getPermissionList().addGroup(verificator.getGroup());
        UtilChat.ps("YouTube", p, "&aПроцедура регистрации канала в системе успешно пройдена!");
        UtilChat.ps("YouTube", p, "&aВыданная группа: %s&a.", verificator.getGroup().getNormalName());
    }

    public static void checkAllYoutubers(Player enforcer) {
        RPlayer.get(enforcer);
        UtilChat.ps("YouTube", enforcer, "&aНачинаю проверку ютуберов..");
        try (ResultSet resultSet = MultiUtils.getGamesConnector().query("SELECT * FROM youtubers")) {
            while (resultSet.next()) {
                String youtuber = resultSet.getString(1);
                // RPlayer is closed at the end of each iteration, including on continue.
                try (RPlayer rp = RPlayer.get(youtuber)) {
                    // Rows whose player is not currently YouTube are skipped, and the RPlayer is
                    // still closed by try-with-resources.
                    if (!rp.isYoutube()) continue;
                    String channel = resultSet.getString(2);
                    // A null playlist ID is not checked here; checkForDMSInVideoNames fails on it
                    // and gives 2.
                    String playlistId = getPlaylistId(channel);
                    byte result = checkForDMSInVideoNames(playlistId);
                    if (result == 0) {
                        UtilChat.ps("YouTube", enforcer, "%s &cлишен группы &6&lYOUTUBE&c.", rp.getColoredName());
                        rp.getPermissionList().removeGroup(PermissionGroup.YOUTUBE);
                    } else if (result == 2) {
                        UtilChat.ps("YouTube", enforcer, "&cВо время проверки канала %s &c(&e%s&c) возникла ошибка.", rp.getColoredName(), channel);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        UtilChat.ps("YouTube", enforcer, "&aПроверка завершена!");
    }

    // Escapes a value for use inside a single-quoted SQL literal
    private static String escapeSql(String value) {
        // Backslashes are doubled and single quotes doubled, e.g. O'Brien\x becomes O''Brien\\x.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Produces four uppercase letters, a hyphen and six digits, e.g. "QWER-123456"; r(26)
     * must return values from 0 to 25.
     */
    private static String generateRandomKey() {
        StringBuilder sb = new StringBuilder();
        // Adding r(26) to 'A' maps 0..25 onto 'A'..'Z'; for example, 3 gives 'D'.
        for (int i = 0; i < 4; i++) sb.append((char) ('A' + UtilAlgo.r(26)));
        sb.append("-");
        // Appends the int itself, so a value of 0..9 adds one digit.
        for (int i = 0; i < 6; i++) sb.append(UtilAlgo.r(10));
        return sb.toString();
    }

    private static Pair<Integer, Integer> getViewsAndSubs(String channel) {
        try {
            // Any failure yields null: a network error, an empty items array (index 0 throws), or
            // a missing count (parseInt of null throws). A count too large for an int fails the
            // same way.
            JSONObject info = (JSONObject) parser.parse(PostExecutor.executeGet(url.replace("%type%", "statistics").replace("%id%", channel)));
            JSONArray items = (JSONArray) info.get("items");
            JSONObject statistics = (JSONObject) ((JSONObject) items.get(0)).get("statistics");
            // The API sends counts as JSON strings, hence the String cast before parsing.
            int views = Integer.parseInt((String) statistics.get("viewCount"));
            int subs = Integer.parseInt((String) statistics.get("subscriberCount"));
            return new Pair<>(views, subs);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static String getDescription(String channel) {
        try {
            // Returns null on any failure; an absent description also comes back as null, and
            // verify treats both the same way.
            JSONObject info = (JSONObject) parser.parse(PostExecutor.executeGet(url.replace("%type%", "snippet").replace("%id%", channel)));
            JSONArray items = (JSONArray) info.get("items");
            JSONObject snippet = (JSONObject) ((JSONObject) items.get(0)).get("snippet");
            return (String) snippet.get("description");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static String getPlaylistId(String channel) {
        try {
            JSONObject info = (JSONObject) parser.parse(PostExecutor.executeGet(url.replace("%type%", "contentDetails").replace("%id%", channel)));
            JSONArray items = (JSONArray) info.get("items");
            // relatedPlaylists.uploads names the playlist holding the channel's uploaded videos,
            // which checkForDMSInVideoNames then reads.
            JSONObject details = (JSONObject) ((JSONObject) ((JSONObject) items.get(0)).get("contentDetails")).get("relatedPlaylists");
            return (String) details.get("uploads");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    // Returns 0 if fewer than two of the last ten videos mention the project, 1 if enough do, 2 on error
    private static byte checkForDMSInVideoNames(String playlistId) {
        // Local template shadowing the field; maxResults=10 caps the check at the first ten
        // playlist items returned.
        String url = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet&maxResults=10&playlistId=%id%&key=YOUR_API_KEY";
        int videos;
        try {
            JSONObject info = (JSONObject) parser.parse(PostExecutor.executeGet(url.replace("%id%", playlistId)));
            JSONArray items = (JSONArray) info.get("items");
            videos = 0;
            for (int i = 0; i < items.size(); i++) {
                JSONObject video = (JSONObject) items.get(i);
                JSONObject snippet = (JSONObject) video.get("snippet");
                String title = (String) snippet.get("title");
                String description = (String) snippet.get("description");
                // Both tests ignore case, and a single video must pass both; a null title or
                // description throws, so the whole check returns 2.
                if (title.toLowerCase().contains("dms") && description.toLowerCase().contains("project.example")) videos++;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return 2;
        }
        // One matching video gives 0, two or more give 1, and an empty playlist gives 0.
        return (byte) (videos < 2 ? 0 : 1);
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter the thresholds check
     * uses.
     */
    public static Map<PermissionGroup, Pair<Integer, Integer>> getNeeded() {
        return needed;
    }

    static {
        // YOUTUBE requires at least 750000 views and 5000 subscribers.
        needed.put(PermissionGroup.YOUTUBE, new Pair<>(750000, 5000));
    }

    @Data
    private static class ChannelVerificator {
        private final String channel;
        private final String key;
        private final PermissionGroup group;
    }
}
