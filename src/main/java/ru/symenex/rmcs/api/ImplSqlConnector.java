/*
 * Wraps a Connector behind SqlConnector: queued statements go to addToQueue and reads go to query.
 * The varargs overloads first build the SQL text with String.format, so a literal percent sign
 * must be written as %%.
 */
package ru.symenex.rmcs.api;

import java.sql.ResultSet;

import ru.symenex.rmcs.api.sql.SqlConnector;

import sexy.kostya.mineos.sql.Connector;

public class ImplSqlConnector implements SqlConnector {

    final Connector connector;

    ImplSqlConnector(Connector connector) {
        this.connector = connector;
    }

    @Override
    public void addToQueue(String query) {
        connector.addToQueue(query);
    }

    @Override
    public void addToQueue(String query, Object... args) {
        addToQueue(String.format(query, args));
    }

    @Override
    public ResultSet query(String query) {
        return connector.query(query);
    }

    @Override
    public ResultSet query(String query, Object... args) {
        return query(String.format(query, args));
    }
}
