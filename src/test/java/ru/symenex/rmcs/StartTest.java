package ru.symenex.rmcs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import com.google.common.io.ByteStreams;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import ru.symenex.rmcs.api.RMCSAPI;

class StartTest {

    @Test
    void j01StartAndStop() throws Exception {
        // Enabled on a good config: both plugins up, RMCS logged its sections and reached the API.
        assertTrue(Harness.server.getPluginManager().getPlugin("RMCS-API").isEnabled());
        assertTrue(Harness.server.getPluginManager().getPlugin("RMCS").isEnabled());
        assertTrue(Harness.LOG.contains("INFO -===Entering remote connections section===-"), Harness.LOG.toString());
        assertTrue(RMCSAPI.isLoaded());
        assertTrue(MainClass.isLobbyServer());

        // A first start writes config.yml with its defaults, and stop says good bye: the console run as a server.
        Path dir = Files.createTempDirectory("rmcs-console");
        File plugins = new File(dir.toFile(), "plugins");
        plugins.mkdirs();
        Files.copy(Paths.get("api/target/rmcs-api-1.0.jar"), plugins.toPath().resolve("rmcs-api.jar"));
        Path classes = Paths.get("target/classes");
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "rmcs.jar")));
                Stream<Path> files = Files.walk(classes)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Zip entry names use '/', whatever the platform's separator.
                jar.putNextEntry(new ZipEntry(classes.relativize(f).toString().replace(File.separatorChar, '/')));
                jar.write(Files.readAllBytes(f));
            }
        }
        String out = console(dir, "stop\n");
        assertTrue(out.contains("Configuration file has been created!"), out);
        assertTrue(out.contains("Good bye!"), out);
        YamlConfiguration config = YamlConfiguration.loadConfiguration(new File(plugins, "RMCS/config.yml"));
        assertEquals("lobby", config.getString("server-type"));
        assertEquals("permissions", config.getString("db.perms.db_name"));
        assertEquals(3306, config.getInt("db.games.port"));

        // An unknown server-type stops enabling: two warnings, and RMCS registers no command.
        config.set("server-type", "arena");
        config.save(new File(plugins, "RMCS/config.yml"));
        // join and chat are console commands of the server jar, acting as a player.
        out = console(dir, "join Arn\nchat Arn /whois\nstop\n");
        assertTrue(out.contains("WARNING]: [RMCS] Unknown servertype: ARENA!") && out.contains("WARNING]: [RMCS] Plugin won't be loaded!"), out);
        assertTrue(out.contains("[Arn] chat: Unknown command."), out);
    }

    static String console(Path dir, String input) throws Exception {
        // Host names in the child process are looked up in stubs/hosts instead of the system's.
        Process p = new ProcessBuilder("java", "-Djdk.net.hosts.file=" + new File("stubs/hosts").getAbsolutePath(), "-jar",
                new File("stubs/target/rmcs-stubs-1.0-server.jar").getAbsolutePath())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        p.getOutputStream().flush();
        // Fails rather than hangs if the server does not stop within a minute.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        return new String(ByteStreams.toByteArray(p.getInputStream()), StandardCharsets.UTF_8);
    }

}
