/*
 * Forwards every logging call straight to Timber and keeps no state of its own, so what is printed
 * depends on which Timber trees are planted. The many method names collapse onto four priorities:
 * verbose, debug, info and error.
 */
package logging;

import timber.log.Timber;

/**
 * The app's log: each call hands on to Timber, under the priority its name says. tag and setTag
 * name the next line only, as Timber does.
 */
public class Logger {
    /**
     * One shared instance; tree is the same object under a second name.
     */
    public static final Logger instance = new Logger();
    public static final Logger tree = instance;

    /**
     * Timber holds the tag per thread, so the log call that uses it must follow on the same
     * thread; returning this allows chaining.
     */
    public Logger tag(String tag) {
        Timber.tag(tag);
        return this;
    }

    public void setTag(String tag) {
        Timber.tag(tag);
    }

    public void v(String message) {
        Timber.v(message);
    }

    public void d(String message) {
        Timber.d(message);
    }

    public void d(Throwable error) {
        Timber.d(error);
    }

    public void debug(String message) {
        Timber.d(message);
    }

    public void debug(Throwable error) {
        Timber.d(error);
    }

    /**
     * Plain log calls go out at debug priority, not info.
     */
    public void log(String message) {
        Timber.d(message);
    }

    public void log(Throwable error) {
        Timber.d(error);
    }

    /**
     * Timber formats the message with args as String.format would; with no args the message is
     * used as given.
     */
    public void log(Throwable error, String message, Object... args) {
        Timber.d(error, message, args);
    }

    public void a(String message) {
        Timber.d(message);
    }

    public void i(String message) {
        Timber.i(message);
    }

    public void info(String message) {
        Timber.i(message);
    }

    public void e(Throwable error) {
        Timber.e(error);
    }

    public void e(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }

    public void error(Throwable error) {
        Timber.e(error);
    }

    public void error(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }

    public void logError(Throwable error) {
        Timber.e(error);
    }

    public void logErrorMessage(Throwable error, String message, Object... args) {
        Timber.e(error, message, args);
    }

    public void logThrowable(Throwable error) {
        Timber.e(error);
    }

    public void logException(Throwable error) {
        Timber.e(error);
    }

    public void report(Throwable error) {
        Timber.e(error);
    }

    public void reportError(Throwable error) {
        Timber.e(error);
    }
}
