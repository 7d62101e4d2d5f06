/*
 * Keeps a NotificationSettingsView in step through Moxy's view state. Each method wraps its
 * argument in a command, queues it with beforeApply, forwards the call to every attached view,
 * then calls afterApply. Every command uses AddToEndSingleStrategy, which keeps only the newest
 * command of its own class. So the ask, update and save commands do not replace one another, and
 * only the latest of each kind is replayed.
 */
package by.dorrinix.ab.activity.notification_settings;

import settings.NotificationSettings2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class NotificationSettingsViewState extends MvpViewState<NotificationSettingsView> implements NotificationSettingsView {
    @Override
    public void askNotificationSettings() {
        AskSettingsCommand command = new AskSettingsCommand();
        viewCommands.beforeApply(command);
        // Without an attached view the command is still queued by beforeApply for later replay;
        // only the forwarding and afterApply are skipped.
        if (hasNotView()) {
            return;
        }
        for (NotificationSettingsView askNotificationSettings : this.views) {
            askNotificationSettings.askNotificationSettings();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void updateValues(NotificationSettings2 notificationSettings) {
        UpdateValuesCommand command = new UpdateValuesCommand(notificationSettings);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationSettingsView updateValues : this.views) {
            updateValues.updateValues(notificationSettings);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void saveSettings(NotificationSettings2 notificationSettings) {
        SaveSettingsCommand command = new SaveSettingsCommand(notificationSettings);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationSettingsView saveSettings : this.views) {
            saveSettings.saveSettings(notificationSettings);
        }
        this.viewCommands.afterApply(command);
    }

    public class UpdateValuesCommand extends ViewCommand<NotificationSettingsView> {
        /**
         * Kept so a view that attaches later receives the same settings object through apply.
         */
        public final NotificationSettings2 values;

        public UpdateValuesCommand(NotificationSettings2 notificationSettings) {
            // The tag names the method, but under AddToEndSingleStrategy eviction goes by command
            // class. A new UpdateValuesCommand replaces the queued one while queued save and ask
            // commands stay.
            super("updateValues", AddToEndSingleStrategy.class);
            this.values = notificationSettings;
        }

        @Override
        public void apply(NotificationSettingsView viewState) {
            viewState.updateValues(this.values);
        }
    }

    public class SaveSettingsCommand extends ViewCommand<NotificationSettingsView> {
        public final NotificationSettings2 settings;

        public SaveSettingsCommand(NotificationSettings2 notificationSettings) {
            super("saveSettings", AddToEndSingleStrategy.class);
            this.settings = notificationSettings;
        }

        @Override
        public void apply(NotificationSettingsView viewState) {
            viewState.saveSettings(this.settings);
        }
    }

    public class AskSettingsCommand extends ViewCommand<NotificationSettingsView> {
        public AskSettingsCommand() {
            // Carries no data, so replaying it just repeats the request to the view.
            super("askNotificationSettings", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NotificationSettingsView viewState) {
            viewState.askNotificationSettings();
        }
    }
}
