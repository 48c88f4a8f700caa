package ru.symenex.rmcs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.*;
import static ru.symenex.rmcs.CommandsTest.cmd;
import static ru.symenex.rmcs.Harness.*;
import static sexy.kostya.mineos.perms.PermissionGroup.*;

import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class YoutubeTest {
    static final String Y = "[YouTube] ", G = "SELECT group_id FROM permissions.permissions WHERE player_name=?";

    static String key(List<String> lines) {
        // The code is four capital letters, a dash and six digits, followed by a full stop.
        Matcher m = Pattern.compile("код: ([A-Z]{4}-\\d{6})\\.").matcher(String.join("\n", lines));
        assertTrue(m.find(), lines.toString());
        return m.group(1);
    }

    @Test
    void j17Youtube() throws Exception {
        CraftPlayer p = join("CyP", PLAYER), o = join("CyO", OWNER);
        List<String> l = cmd(p, "/yt");
        assertEquals(3, l.size());
        assertTrue(l.get(0).startsWith("[Youtube] На нашем проекте существует три указанных ниже YOUTUBE группы"));
        assertEquals("[Youtube] - YOUTUBE: 750000 просмотров и 5000 подписчиков", l.get(2));
        // check without a channel id gives the usage line.
        assertEquals(CommandsTest.use("/youtube"), cmd(p, "/youtube check"));
        // verify before any check is refused.
        assertEquals(asList(Y + "В данный момент вы не можете воспользоваться этой командой.", Y + "Воспользуйтесь /youtube check."),
                cmd(p, "/yt verify"));
        assertEquals(singletonList(Y + "Мы не смогли найти канал с указанным идентификатором, или у него скрыта информация по подписчикам или просмотрам."),
                cmd(p, "/yt check UCnope"));
        assertEquals(singletonList(Y + "Ваша статистика не удовлетворяет критериям получения группы YOUTUBE, для которой необходимо иметь не менее 750000 просмотров и 5000 подписчиков."),
                cmd(p, "/yt check UCfewsubschannel"));
        assertEquals(singletonList(Y + "Среди последних десяти видео на вашем канале мы не смогли найти хотя бы двух видео, в названии которых присутствовало бы название нашего проекта, а в описании - ссылка на него."),
                cmd(p, "/yt check UCnoprojectvideos"));
        sql("INSERT INTO games.youtubers VALUES ('CyX', 'UCgoodDMSchannel')");
        try {
            assertEquals(singletonList(Y + "Данный канал уже зарегистрирован в системе."), cmd(p, "/yt check UCgoodDMSchannel"));
        } finally {
            // Removed even if the assertion fails, so the channel is free for the checks below.
            sql("DELETE FROM games.youtubers WHERE player_name='CyX'");
        }
        key(cmd(p, "/yt check UCgoodDMSchannel"));
        // A second check while verification is pending is refused.
        assertEquals(singletonList(Y + "Вы уже заявили о том, что владеете одним из каналов и начали прохождение его верификации."),
                cmd(p, "/yt check UCgoodDMSchannel"));
        assertEquals(Y + "Мы не смогли найти сгенерированный код в описании вашего канала.", cmd(p, "/yt verify").get(0));
        // After the failed verify, check works again and hands out a code.
        String key = key(cmd(p, "/yt check UCgoodDMSchannel"));
        byte[] channels = Files.readAllBytes(CHANNELS.toPath());
        // Puts the code in front of the channel's description; the original bytes go back in
        // finally.
        Files.write(CHANNELS.toPath(), new String(channels, UTF_8).replace("\"Канал про", "\"" + key + " Канал про").getBytes(UTF_8));
        try {
            assertEquals(asList(Y + "Процедура регистрации канала в системе успешно пройдена!", Y + "Выданная группа: Youtube."), cmd(p, "/yt verify"));
        } finally {
            Files.write(CHANNELS.toPath(), channels);
        }
        await(() -> "UCgoodDMSchannel".equals(value("SELECT channel FROM games.youtubers WHERE player_name='CyP'")));
        await(() -> "350".equals(value(G, "CyP")));

        // recheck: an erroring channel, then two that no longer qualify; the good one stays.
        String[][] yt = {{"CyE", "UCdeleted"}, {"CyF", "UCnoprojectvideos"}, {"CyG", "UCnolinkchannel"}};
        for (String[] y : yt) {
            // Each gets the YOUTUBE group and a registered channel before the recheck.
            reset(y[0], YOUTUBE);
            sql("INSERT INTO games.youtubers VALUES (?, ?)", y[0], y[1]);
        }
        // A plain player gets no output at all.
        assertTrue(cmd(p, "/yt recheck").isEmpty());
        l = cmd(o, "/yt recheck");
        assertEquals(Y + "Проверка завершена!", l.get(l.size() - 1));
        assertTrue(l.containsAll(asList(Y + "Начинаю проверку ютуберов..", Y + "Во время проверки канала YOUTUBE CyE [Пират] (UCdeleted) возникла ошибка.",
                Y + "YOUTUBE CyF [Пират] лишен группы YOUTUBE.", Y + "YOUTUBE CyG [Пират] лишен группы YOUTUBE.")), l.toString());
        await(() -> "0".equals(value(G, "CyG")));
        // A channel that errors keeps its group; only channels that no longer qualify lose it.
        assertEquals(asList("350", "0", "350"), asList(value(G, "CyE"), value(G, "CyF"), value(G, "CyP")));

        assertEquals(singletonList("[Команды] Неизвестная подкоманда для /youtube!"), cmd(p, "/yt foo"));
        assertEquals(singletonList(CommandsTest.CON), console("youtube"));
        server.quit(p);
        server.quit(o);
        // Back to PLAYER so a later run starts from the same state.
        for (String n : new String[] {"CyP", "CyE", "CyF", "CyG"}) reset(n, PLAYER);
    }
}
