/*
 * Handles one checkbox change for one of three screens, picked by kind: a user filter selection, a
 * notification channel switch, or a flag in a review's car state. Each instance holds a target to
 * act on and a data payload, and both are cast to the types that its branch expects. The channel
 * branch rebuilds the presenter's settings in steps. It replaces the changed channel, works out
 * whether any channel is still enabled, rewrites the other channels from that result, and only
 * then refreshes the view. The review branch replaces the controller's car state with a copy that
 * holds the new checked value and passes it to the fragment.
 */
package app.filter;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;
import app.userfilters.FilterClickHandler;
import app.notification.entity.NotificationChannel2;
import settings.NotificationSettings2;
import app.notification.settings.ChannelBinding;
import app.notification.settings.SettingsListener;
import app.review.ReviewCheckBoxData;
import app.review.ReviewDictionaryListener;
import androidx.core.app.NotificationManagerCompat;
import app.util.UuidGenerator;

import by.dorrinix.ab.activity.create_review.first_step.FirstStepCreatingReviewFragment;
import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.activity.create_review.first_step.controller.FirstStepCreatingReviewController;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsActivity;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsPresenter;
import by.dorrinix.ab.activity.notification_settings.NotificationSettingsView;
import by.dorrinix.ab.epoxy_holders.review.ReviewCheckBoxHolder;
import by.dorrinix.ab.epoxy_holders.review.ReviewFieldListener;
import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means filter selection, 1 means notification channel, and any other value means review
     * checkbox.
     */
    public final int kind;
    /**
     * Object that receives the change; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Payload for the branch: UserFilterData, NotificationChannel2 or ReviewCheckBoxData,
     * according to kind.
     */
    public final Object data;

    public CheckedChangeListener(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ReviewCarStateEntity copyWithFirstFlag;
        ReviewCarStateEntity copyWithSecondFlag;
        NotificationChannel2 updatedChannel;
        switch (this.kind) {
            // Passes the filter and its new checked state to the controller.
            case 0:
                FilterClickHandler filterClickHandler = (FilterClickHandler) this.target;
                UserFilterData userFilterData = (UserFilterData) this.data;
                Intrinsics.checkNotNullParameter(userFilterData, "$userFilterData");
                // With no handler the change is dropped silently.
                if (filterClickHandler != null) {
                    UserFilter userFilter = userFilterData.userFilter;
                    Intrinsics.checkNotNullParameter(userFilter, "userFilter");
                    filterClickHandler.controller.updateChoseFilters(userFilter, z);
                    return;
                }
                return;
            case 1:
                SettingsListener settingsListener = (SettingsListener) this.target;
                NotificationChannel2 entity = (NotificationChannel2) this.data;
                Intrinsics.checkNotNullParameter(settingsListener, "$listener");
                Intrinsics.checkNotNullParameter(entity, "$entity");
                // The listener must be a NotificationSettingsActivity; any other implementation
                // fails here with ClassCastException.
                NotificationSettingsActivity notificationSettingsActivity = (NotificationSettingsActivity) settingsListener;
                String channelName = entity.value;
                Intrinsics.checkNotNullParameter(channelName, "channel");
                NotificationSettingsPresenter presenter = notificationSettingsActivity.presenter;
                if (presenter != null) {
                    boolean anyEnabled = false;
                    // Switching on the "notification" channel while the context check fails resets the channel and asks for settings.
                    boolean needsSystemSettings = z && Intrinsics.areEqual(channelName, "notification") && !NotificationManagerCompat.from(presenter.getContext()).areNotificationsEnabled();
                    // Builds a new channel list in the same order, with only the channel whose
                    // value matches the toggled name replaced.
                    ArrayList channels = new ArrayList();
                    NotificationSettings2 settings = presenter.settings;
                    if (settings != null) {
                        for (NotificationChannel2 channel : settings.channels) {
                            if (Intrinsics.areEqual(channel.value, channelName)) {
                                if (needsSystemSettings) {
                                    // When system notifications are off, the channel is copied
                                    // with false in place of the checked state and given a fresh
                                    // UUID.
                                    updatedChannel = NotificationChannel2.copy(channel, false, UuidGenerator.generateUuid(), false, 19);
                                } else {
                                    updatedChannel = NotificationChannel2.copy(channel, z, null, false, 27);
                                }
                                channels.add(updatedChannel);
                            } else {
                                channels.add(channel);
                            }
                        }
                        NotificationSettings2 settingsForChannels = presenter.settings;
                        if (settingsForChannels != null) {
                            // The new channel list is stored before the scan below, and every
                            // later step reads presenter.settings again.
                            presenter.settings = NotificationSettings2.copy(settingsForChannels, channels, null, null, 14);
                            // Stops at the first enabled channel; anyEnabled becomes true only if
                            // one is found.
                            Iterator iterator = channels.iterator();
                            int position = 0;
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (!((NotificationChannel2) iterator.next()).enabled) {
                                        position++;
                                        continue;
                                    }
                                    if (position != -1) {
                                        anyEnabled = true;
                                    }
                                }
                                break;
                            }
                            ArrayList otherChannels = new ArrayList();
                            NotificationSettings2 settingsForOthers = presenter.settings;
                            if (settingsForOthers != null) {
                                for (NotificationChannel2 otherChannel : settingsForOthers.otherChannels) {
                                    // Every other channel is copied with anyEnabled as its third
                                    // argument, so the other channels follow whether any main
                                    // channel is on.
                                    otherChannels.add(NotificationChannel2.copy(otherChannel, false, null, anyEnabled, 15));
                                }
                                NotificationSettings2 settingsForUpdate = presenter.settings;
                                if (settingsForUpdate != null) {
                                    presenter.settings = NotificationSettings2.copy(settingsForUpdate, null, otherChannels, null, 13);
                                    NotificationSettingsView viewState = presenter.getViewState();
                                    NotificationSettings2 settingsForView = presenter.settings;
                                    if (settingsForView != null) {
                                        // The view gets the final settings before any request for
                                        // system settings, so the screen already shows the reset
                                        // channel.
                                        viewState.updateValues(settingsForView);
                                        if (needsSystemSettings) {
                                            presenter.getViewState().askNotificationSettings();
                                        }
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                } else {
                    // A null presenter throws before any settings are touched.
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            default:
                ReviewFieldListener reviewFieldListener = (ReviewFieldListener) this.target;
                ReviewCheckBoxData reviewCheckBoxData = (ReviewCheckBoxData) this.data;
                Intrinsics.checkNotNullParameter(reviewFieldListener, "$listener");
                Intrinsics.checkNotNullParameter(reviewCheckBoxData, "$data");
                Intrinsics.checkNotNullParameter(reviewCheckBoxData.title, "title");
                // The listener must be a ReviewDictionaryListener, whose kind picks which Boolean
                // field of the car state is set.
                ReviewDictionaryListener reviewDictionaryListener = (ReviewDictionaryListener) reviewFieldListener;
                int listenerKind = reviewDictionaryListener.kind;
                FirstStepCreatingReviewController firstStepCreatingReviewController = reviewDictionaryListener.controller;
                switch (listenerKind) {
                    case 0:
                        ReviewCarStateEntity currentForFirst = firstStepCreatingReviewController.carStateEntity;
                        // With no current car state the field stays null, and the fragment is
                        // still told to update, with null.
                        if (currentForFirst == null) {
                            copyWithFirstFlag = null;
                        } else {
                            copyWithFirstFlag = ReviewCarStateEntity.copy(currentForFirst,
                                    null, null, null, null, null, null, null, null, null, Boolean.valueOf(z),
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    1073741311);
                        }
                        firstStepCreatingReviewController.carStateEntity = copyWithFirstFlag;
                        ((FirstStepCreatingReviewFragment) reviewDictionaryListener.controller.listener).updateCarState(reviewDictionaryListener.controller.carStateEntity);
                        return;
                    default:
                        // Any listener kind other than 0 sets the Boolean in a different argument
                        // position of the copy.
                        ReviewCarStateEntity currentForSecond = firstStepCreatingReviewController.carStateEntity;
                        if (currentForSecond == null) {
                            copyWithSecondFlag = null;
                        } else {
                            copyWithSecondFlag = ReviewCarStateEntity.copy(currentForSecond,
                                    null, null, null, null, null, null, null, null, null, null,
                                    null, Boolean.valueOf(z), null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null,
                                    1073739775);
                        }
                        firstStepCreatingReviewController.carStateEntity = copyWithSecondFlag;
                        ((FirstStepCreatingReviewFragment) reviewDictionaryListener.controller.listener).updateCarState(reviewDictionaryListener.controller.carStateEntity);
                        return;
                }
        }
    }
}
