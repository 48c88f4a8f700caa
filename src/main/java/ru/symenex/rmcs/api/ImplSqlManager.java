/*
 * Builds one SQL connector per top-level section of the sql_manager configuration when
 * constructed, and hands them out by section key. Nothing is added later, so getConnector returns
 * null for any key that was skipped or absent.
 */
package ru.symenex.rmcs.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

import ru.symenex.rmcs.MainClass;
import ru.symenex.rmcs.api.sql.SqlConnector;
import ru.symenex.rmcs.api.sql.SqlManager;

import sexy.kostya.mineos.sql.ConnectorBuilder;

public class ImplSqlManager implements SqlManager {

    private final Map<String, SqlConnector> connectors = new HashMap<>();

    ImplSqlManager() {
        FileConfiguration config = MainClass.getConfig("sql_manager");
        Set<String> keys = config.getKeys(false);
        if (keys == null) return;
        // Each top-level section describes one database connection
        keys.forEach((key) -> {
            ConfigurationSection section = config.getConfigurationSection(key);
            // A section lacking port, or any of host, user, password or db_name checked below, is
            // skipped silently.
            if (section == null || !section.contains("port")) return;
            String host = section.getString("host");
            int port = section.getInt("port");
            String username = section.getString("user");
            String password = section.getString("password");
            String dbname = section.getString("db_name");
            if (host == null || username == null || password == null || dbname == null) return;
            // For a section named main with host db and port 3306, the connector is named mainSQL
            // and targets db:3306, with up to 10 reconnect retries.
            connectors.put(key, new ImplSqlConnector(new ConnectorBuilder()
                .setName(key + "SQL")
                .setHost(host + ":" + port)
                .setUser(username)
                .setPassword(password)
                .setDatabase(dbname)
                .setAutoReconnect(true)
                .setAutoReconnectRetries(10)
                .build(true)));
        });
    }

    @Override
    public SqlConnector getConnector(String key) {
        return connectors.get(key);
    }
}
