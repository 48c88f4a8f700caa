package ru.symenex.rmcs.api.sql;

import java.sql.ResultSet;

/**
 * Queued statements return nothing; only query hands back a ResultSet to read.
 */
public interface SqlConnector {

    void addToQueue(String query);

    void addToQueue(String query, Object... args);

    ResultSet query(String query);

    ResultSet query(String query, Object... args);
}
