/*
 * Static shortcuts onto the shared Logger: all seven fields hold Logger.instance, and each static
 * method passes its arguments to the matching Logger method with nothing added or changed.
 */
package logging;

/**
 * Where the app reaches its log from; every name here is the one Logger.
 */
public final class Logs {
    public static final Logger logger = Logger.instance;
    public static final Logger instance = logger;
    public static final Logger INSTANCE = logger;
    public static final Logger LOGGER = logger;
    public static final Logger DEFAULT = logger;
    public static final Logger tree = logger;
    public static final Logger service = logger;

    private Logs() {
    }

    public static void d(Throwable error) {
        logger.d(error);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void log(Throwable error) {
        logger.log(error);
    }

    /**
     * e and error both reach Timber at error priority, so the two names are interchangeable.
     */
    public static void e(Throwable error) {
        logger.e(error);
    }

    public static void e(Throwable error, String message, Object... args) {
        logger.e(error, message, args);
    }

    public static void error(Throwable error) {
        logger.error(error);
    }
}
