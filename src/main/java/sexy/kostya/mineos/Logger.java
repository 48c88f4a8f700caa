package sexy.kostya.mineos;

/**
 * The plugin's logger for static use: every call goes on to one PluginLogger.
 */
public class Logger {

    /**
     * Starts on the global java.util.logging logger, so calls made before setLogger still go
     * somewhere.
     */
    private static PluginLogger logger = new PluginLogger(java.util.logging.Logger.getGlobal());

    public static void setLogger(java.util.logging.Logger logger) {
        // Replaces the target for every later call.
        Logger.logger = new PluginLogger(logger);
    }

    public static void section(String sectionName) {
        logger.section(sectionName);
    }

    public static void log(String s, Object... args) {
        logger.log(s, args);
    }

    public static void warn(String s, Object... args) {
        logger.warn(s, args);
    }

    public static void warn(String s, Throwable t) {
        logger.warn(s, t);
    }

}
