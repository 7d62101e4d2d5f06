package app.notification.settings;

/**
 * The screen that a notification period row reports its choice to.
 */
public interface PeriodListener {
}
