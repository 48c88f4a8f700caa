package ru.symenex.rmcs.api.sql;

public interface SqlManager {

    /**
     * Connectors are looked up by a key name.
     */
    SqlConnector getConnector(String key);
}
