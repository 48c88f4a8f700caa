package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.symenex.rmcs.Harness.*;
import static sexy.kostya.mineos.perms.PermissionGroup.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;

class ProtectionTest {

    /**
     * Labels of the registered commands that actually ran; must stay empty while blocked commands
     * are typed.
     */
    private final List<String> ran = new ArrayList<>();

    /** A command of another plugin (WorldEdit's //calc, the restart wrapper's), recording its runs. */
    private void register(String prefix, String name, String... aliases) {
        server.getCommandMap().register(prefix, new Command(name, "", "/" + name, Arrays.asList(aliases)) {
            @Override
            public boolean execute(CommandSender s, String label, String[] args) {
                return ran.add(label);
            }
        });
    }

    @Test
    void j18DangerousCommands() {
        // The WorldEdit command's own name starts with a slash, so it is typed as //calc.
        register("worldedit", "/calc", "/eval");
        register("wrapper", "restartsrv", "rsrv");
        for (String c : new String[] {"holdsrv", "reschedulerestart", "stopwrapper", "bsafe"}) register("wrapper", c);
        CraftPlayer p = join("BDp", OWNER);
        String me = "И зачем тебе эта команда? Ты можешь просто написать в чат.",
                calc = "Ты на кого шуршишь, пакетик? Потерял список, кого бояться надо, а!?", rs = "Иди ка ты нахуй, петушок.";
        // Blocking ignores case, a namespace prefix, aliases and arguments.
        String[][] cases = {{"/me hi", me}, {"/ME hi", me}, {"/minecraft:me hi", me}, {"//calc 1+1", calc}, {"//EVAL 2", calc},
                {"/restartsrv", rs}, {"/RestartSrv now", rs}, {"/rsrv", rs}, {"/HOLDSRV", rs}, {"/reschedulerestart 5", rs}, {"/stopWrapper", rs}};
        for (String[] c : cases) {
            server.chat(p, c[0]);
            assertEquals(c[1], last(p), c[0]);
        }
        // /me must not have run at all.
        assertFalse(chat(p).contains("* BDp hi"));
        assertTrue(ran.isEmpty(), ran.toString());
        server.chat(p, "/BSafe x");
        // Only bsafe gets through, recorded under the label as typed.
        assertEquals(Arrays.asList("BSafe"), ran);
        LobbyTest.quit(p);
    }

    @Test
    void j19BuildProtection() {
        CraftPlayer m = join("BBm", MODERATOR), a = join("BBa", ADMINISTRATOR);
        String no = "[World Protector] Этот мир защищен и не может быть изменен. Если вы считаете иначе, обратитесь к администрации проекта.";
        assertFalse(server.breakBlock(m, "arena", 1, 64, 1));
        assertEquals(no, last(m));
        m.getClient().getChat().clear();
        assertFalse(server.placeBlock(m, "arena", 1, 65, 1) || server.interact(m, Action.LEFT_CLICK_BLOCK, "arena", 1, 64, 1));
        // Each blocked action sends the notice once, so two blocked actions give exactly two
        // lines.
        assertEquals(Arrays.asList(no, no), chat(m));
        // A click in the air touches no block and is allowed.
        assertTrue(server.interact(m, Action.RIGHT_CLICK_AIR, null, 0, 0, 0));
        assertTrue(server.breakBlock(a, "arena", 1, 64, 1) && server.placeBlock(a, "arena", 1, 65, 1)
                && server.interact(a, Action.RIGHT_CLICK_BLOCK, "arena", 1, 64, 1));
        // A world not listed is open to building; arena is listed already.
        assertTrue(server.breakBlock(m, "bbw", 1, 64, 1));
        server.chat(m, "/mvprotect bbw");
        assertEquals("[Команды] Она доступна членам группы Администратор и выше.", last(m));
        server.chat(a, "/mvprotect");
        assertEquals("[Команды] Правильное использование: /mvprotect [название мира]", last(a));
        // World names match regardless of case and are reported in capitals.
        server.chat(a, "/mvp Arena");
        assertEquals("[Команды] Мир ARENA уже защищен.", last(a));
        server.chat(a, "/mvprotect bbw");
        assertEquals("[Команды] Мир BBW успешно защищен.", last(a));
        assertFalse(server.placeBlock(m, "bbw", 1, 64, 1));
        assertEquals("[ARENA, BBW]", saved());
        server.moveTo(a, "bbw");
        server.chat(a, "/mvcheck");
        List<String> c = chat(a);
        // Only the last two lines are compared; earlier chat is not part of this check.
        assertEquals(Arrays.asList("[Команды] Вы находитесь в мире bbw.", "[Команды] Защищен ли этот мир: да."), c.subList(c.size() - 2, c.size()));
        assertEquals(Arrays.asList("[Commands] This command can't be used from console."), console("mvcheck"));
        server.chat(a, "/mvunprotect bbw");
        assertEquals("[Команды] Мир BBW более не защищен.", last(a));
        server.chat(a, "/mvup bbw");
        assertEquals("[Команды] Мир BBW и так не защищен.", last(a));
        assertTrue(server.placeBlock(m, "bbw", 1, 64, 1));
        assertEquals("[ARENA]", saved());
        LobbyTest.quit(m, a);
    }

    private static String saved() {
        // Read from the file, so this checks what was saved; sorted because the file's order is
        // not asserted.
        List<String> l = new ArrayList<>(YamlConfiguration.loadConfiguration(new File(ROOT, "plugins/RMCS/build_protector.yml")).getStringList("protected_worlds"));
        l.sort(null);
        return l.toString();
    }
}
