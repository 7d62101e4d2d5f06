package app.filter;

/**
 * The screen that the saved searches' notifications header reports to.
 */
public interface NotificationListener {
}
