package app.notification.settings;

/**
 * The screen that a notification channel row reports its switch to.
 */
public interface SettingsListener {
}
