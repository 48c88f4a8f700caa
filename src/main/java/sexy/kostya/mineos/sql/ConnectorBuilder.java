package sexy.kostya.mineos.sql;

import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Lombok generates chained setters that return the builder, such as setName(...).setHost(...).
 */
@Setter
@Accessors(chain = true)
public class ConnectorBuilder {

    String name;
    /**
     * "host:port"
     */
    String host;
    String user;
    String password;
    String database;
    /**
     * Whether a dropped connection is opened again, with this many tries.
     */
    boolean autoReconnect;
    /**
     * Default of one attempt; Connector also raises any lower value to 1.
     */
    int autoReconnectRetries = 1;

    /**
     * @param connect whether to open the connection now rather than at the first statement
     */
    public Connector build(boolean connect) {
        return new Connector(this, connect);
    }

}
