package sexy.kostya.mineos;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import lombok.Getter;
import lombok.Setter;

import sexy.kostya.mineos.sql.Connector;
import sexy.kostya.mineos.sql.ConnectorBuilder;

/**
 * Keeps the network's connectors by name: "permissions", "games" and "proxy".
 */
public class MultiUtils {

    /**
     * Runs the statements that connectors queue.
     */
    @Getter
    @Setter
    private static ExecutorService executorService;

    /**
     * Concurrent, so a lookup from another thread sees connectors added later.
     */
    private static final Map<String, Connector> connectors = new ConcurrentHashMap<>();

    public static void initPermissionsConnector(String host, int port, String user, String password, String database) {
        init("permissions", host, port, user, password, database);
    }

    public static void initGamesConnector(String host, int port, String user, String password, String database) {
        init("games", host, port, user, password, database);
    }

    public static void initProxyConnector(String host, int port, String user, String password, String database) {
        init("proxy", host, port, user, password, database);
    }

    private static void init(String name, String host, int port, String user, String password, String database) {
        // Host and port are joined as host:port. Calling init again with the same name replaces
        // the earlier connector.
        connectors.put(name, new ConnectorBuilder().setName(name).setHost(host + ":" + port).setUser(user)
                .setPassword(password).setDatabase(database).setAutoReconnect(true).setAutoReconnectRetries(3)
                .build(true));
    }

    public static Connector getPermissionsConnector() {
        return getConnector("permissions");
    }

    public static Connector getGamesConnector() {
        return getConnector("games");
    }

    /**
     * The connector of that name, or null if none was made.
     */
    public static Connector getConnector(String name) {
        return connectors.get(name);
    }

}
