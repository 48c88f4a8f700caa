// Stand-in for the console log of a Spigot 1.16.5 server (no real server can be had here).
package standin;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Loggers that print to stdout as "[12:00:00 INFO]: [Prefix] message". */
public final class Log {
    private Log() {
    }

    public static Logger create(String name, String prefix) {
        Logger logger = new Logger(name, null) {
        };
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                String msg = r.getMessage();
                if (r.getParameters() != null && r.getParameters().length > 0) {
                    try {
                        msg = MessageFormat.format(msg, r.getParameters());
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                System.out.println("[" + new SimpleDateFormat("HH:mm:ss").format(new Date(r.getMillis())) + " " + r.getLevel() + "]: "
                        + (prefix == null ? "" : "[" + prefix + "] ") + msg);
                if (r.getThrown() != null) r.getThrown().printStackTrace(System.out);
            }

            @Override
            public void flush() {
                System.out.flush();
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }
}
