/*
 * Declares the notification-settings screen calls: ask for settings, update values from a
 * NotificationSettings2, and save one.
 */
package by.dorrinix.ab.activity.notification_settings;

import settings.NotificationSettings2;

import moxy.MvpView;

public interface NotificationSettingsView extends MvpView {
    void askNotificationSettings();

    void saveSettings(NotificationSettings2 notificationSettings);

    void updateValues(NotificationSettings2 notificationSettings);
}
