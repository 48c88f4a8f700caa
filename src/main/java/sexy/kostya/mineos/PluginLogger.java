/*
 * Wraps a java.util.logging Logger: log writes at info level, warn writes warnings, and the
 * varargs overloads run String.format before writing.
 */
package sexy.kostya.mineos;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class PluginLogger {

    private final java.util.logging.Logger logger;

    /**
     * Writes a banner line such as -===Entering Setup section===- at info level.
     */
    public void section(String sectionName) {
        log("-===Entering %s section===-", sectionName);
    }

    public void log(String s) {
        logger.info(s);
    }

    public void log(String s, Object... args) {
        log(String.format(s, args));
    }

    public void warn(String s) {
        logger.warning(s);
    }

    public void warn(String s, Object... args) {
        warn(String.format(s, args));
    }

    /**
     * The message goes through the logger, but the stack trace is printed to standard error.
     */
    public void warn(String s, Throwable t) {
        logger.warning(s);
        t.printStackTrace();
    }


}
