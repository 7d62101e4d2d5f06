/*
 * Joins SettingsListener and PeriodListener so one object can serve channel and period rows.
 */
package app.notification.settings;

public interface NotificationListener extends SettingsListener, PeriodListener {

}
