package sexy.kostya.mineos.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import sexy.kostya.mineos.Logger;
import sexy.kostya.mineos.MultiUtils;

/**
 * A named JDBC connection to one database. A statement that fails is logged with its text, and
 * gives null.
 */
public class Connector {

    /**
     * Every connector ever built, so that shutdownAll can close it; none is ever removed.
     */
    private static final List<Connector> connectors = new CopyOnWriteArrayList<>();

    private final String name;
    private final String url;
    private final String user;
    private final String password;
    private final boolean autoReconnect;
    private final int retries;

    private Connection connection;
    private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean draining = new AtomicBoolean();

    Connector(ConnectorBuilder builder, boolean connect) {
        this.name = builder.name;
        this.url = "jdbc:mysql://" + builder.host + "/" + builder.database;
        this.user = builder.user;
        this.password = builder.password;
        this.autoReconnect = builder.autoReconnect;
        // Raised to at least 1, so a retry count of 0 or less still makes one attempt.
        this.retries = Math.max(1, builder.autoReconnectRetries);
        connectors.add(this);
        if (connect) {
            // open sets the shared connection, which execute and disconnect only touch while
            // holding this monitor.
            synchronized (this) {
                try {
                    open();
                } catch (SQLException ex) {
                    Logger.warn(name + ": could not connect to " + url, ex);
                }
            }
        }
    }

    /**
     * Runs the statement now: with args the text is a String.format pattern, without any it runs
     * as it is. Gives the ResultSet of a query (closing it closes its statement), else null.
     */
    public ResultSet query(String sql, Object... args) {
        // The text is formatted only when args are given, so "LIKE 'a%'" with no args runs
        // unchanged.
        return execute(args.length == 0 ? sql : String.format(sql, args), null);
    }

    /**
     * Like query, but later: statements queued run one after another, in order, on MultiUtils'
     * executor (at once in this thread while it has none).
     */
    public void addToQueue(String sql, Object... args) {
        String text = args.length == 0 ? sql : String.format(sql, args);
        // Formatting happens now, on the caller's thread, so a bad pattern throws here and not in
        // the queue. The ResultSet is closed after it runs.
        queue.add(() -> close(execute(text, null)));
        drain();
    }

    /**
     * Runs the statement now with the values bound to its ? parameters.
     */
    public void update(String sql, Object... values) {
        close(execute(sql, values));
    }

    /**
     * Like update, but queued with the statements of addToQueue.
     */
    public void addUpdateToQueue(String sql, Object... values) {
        queue.add(() -> update(sql, values));
        drain();
    }

    /**
     * Runs the query now with the values bound to its ? parameters; gives its ResultSet (closing
     * it closes its statement), else null.
     */
    public ResultSet select(String sql, Object... values) {
        return execute(sql, values);
    }

    private void drain() {
        // Only one drain task runs at a time, which keeps queued statements in the order they were
        // added.
        if (!draining.compareAndSet(false, true)) {
            return;
        }
        Runnable task = () -> {
            for (Runnable statement; (statement = queue.poll()) != null; ) {
                statement.run();
            }
            // The flag is cleared before the queue is checked again. A statement added after poll
            // gave null saw draining still true and returned, so without this check it would wait
            // for the next add.
            draining.set(false);
            if (!queue.isEmpty()) {
                drain();
            }
        };
        Executor executor = MultiUtils.getExecutorService();
        if (executor == null) {
            // With no executor the queue runs on the caller's thread, and addToQueue blocks until
            // it is empty.
            task.run();
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException ex) {
            // If the executor rejects the task, the statements run inline so they are not left
            // queued.
            task.run();
        }
    }

    /**
     * Synchronized so that one statement at a time uses the shared connection.
     */
    private synchronized ResultSet execute(String sql, Object[] values) {
        // At most two passes: the second one runs with retried set, so it never loops again.
        for (boolean retried = false; ; retried = true) {
            try {
                Connection c = open();
                Statement statement = values == null ? c.createStatement() : c.prepareStatement(sql);
                try {
                    boolean result;
                    if (values == null) {
                        result = statement.execute(sql);
                    } else {
                        for (int i = 0; i < values.length; i++) {
                            ((PreparedStatement) statement).setObject(i + 1, values[i]);
                        }
                        result = ((PreparedStatement) statement).execute();
                    }
                    if (result) {
                        // Closing the returned ResultSet also closes its statement, so the caller
                        // must close the ResultSet.
                        statement.closeOnCompletion();
                        return statement.getResultSet();
                    }
                    statement.close();
                    return null;
                } catch (SQLException ex) {
                    // The failed statement is closed here, and the error is passed to the outer
                    // handler.
                    statement.close();
                    throw ex;
                }
            } catch (SQLException ex) {
                // A retry happens only when an open connection no longer validates. An error on a
                // live connection, or a failure to open at all (connection still null), is logged
                // and gives null.
                if (!retried && autoReconnect && connection != null && !isValid()) {
                    disconnect();
                    continue;
                }
                Logger.warn(name + ": " + sql, ex);
                return null;
            }
        }
    }

    private Connection open() throws SQLException {
        // An existing connection is returned as it is, without checking whether it is still valid.
        for (int attempt = 1; connection == null; attempt++) {
            try {
                connection = DriverManager.getConnection(url, user, password);
            } catch (SQLException ex) {
                // Without autoReconnect only one attempt is made. With 3 retries, attempts start
                // at about 0, 250 and 500 ms, and then the last error is thrown.
                if (attempt >= (autoReconnect ? retries : 1)) {
                    throw ex;
                }
                try {
                    // This sleep happens while the monitor is held, so other statements wait for
                    // it.
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    // The interrupt flag is restored and the last SQL error is thrown.
                    Thread.currentThread().interrupt();
                    throw ex;
                }
            }
        }
        return connection;
    }

    private boolean isValid() {
        try {
            // Waits at most one second for the check.
            return connection.isValid(1);
        } catch (SQLException ex) {
            return false;
        }
    }

    private synchronized void disconnect() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException ignored) {
        }
        // Cleared so that the next open makes a new connection.
        connection = null;
    }

    private static void close(ResultSet set) {
        try {
            if (set != null) {
                set.close();
            }
        } catch (SQLException ignored) {
        }
    }

    /**
     * Closes every connector, once its queued statements have run (five seconds at most in all).
     */
    public static void shutdownAll() {
        // A single five-second deadline covers all connectors together, not each one.
        long end = System.currentTimeMillis() + 5000;
        for (Connector connector : connectors) {
            // draining is checked too, because the queue can be empty while the last polled
            // statement is still running.
            while ((connector.draining.get() || !connector.queue.isEmpty()) && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    // After an interrupt every later sleep throws at once, so the remaining
                    // connectors are disconnected without waiting.
                    break;
                }
            }
            connector.disconnect();
        }
    }

}
