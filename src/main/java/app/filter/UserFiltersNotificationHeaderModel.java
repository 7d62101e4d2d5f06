/*
 * Epoxy list model that renders a user filter's notification header from a NotificationSettings2
 * and wires its controls to a NotificationListener. The casting callbacks e and u both route to
 * bind, which fills the NotificationSettingsViewHolder that v creates for the layout returned by
 * i. Both fields must be assigned before binding. equals and hashCode look at the settings by
 * value but at the listener only by presence, so replacing one listener with another does not make
 * the model count as changed.
 */
package app.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.advert.controller.model.ViewClickListener;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.w;
import by.dorrinix.ui.base.ViewHelpers;

import app.notification.entity.NotificationChannel2;
import settings.NotificationSettings2;

import app.util.LocaleConstants;

import by.dorrinix.ui.base.BaseViewHolder;
import by.dorrinix.ui.base.ViewLazyDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UserFiltersNotificationHeaderModel extends w implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Must be set before bind, which throws UninitializedPropertyAccessException while it is null.
     */
    public NotificationSettings2 notificationSettings;
    /**
     * Also required by bind; equals and hashCode only track whether it is set.
     */
    public NotificationListener listener;

    @Override
    public final void handlePostBind(Object obj, int position) {
        NotificationSettingsViewHolder holder = (NotificationSettingsViewHolder) obj;
        t(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        NotificationSettingsViewHolder holder = (NotificationSettingsViewHolder) obj;
        t(position, "The model was changed during the bind call.");
    }

    @Override
    public final void c(EpoxyController epoxyController) {
        super.c(epoxyController);
        d(epoxyController);
    }

    @Override
    public final void e(Object obj) {
        NotificationSettingsViewHolder holder = (NotificationSettingsViewHolder) obj;
        bind(holder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserFiltersNotificationHeaderModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        UserFiltersNotificationHeaderModel that = (UserFiltersNotificationHeaderModel) other;
        that.getClass();
        NotificationSettings2 notificationSettings = this.notificationSettings;
        if (notificationSettings != null ? !notificationSettings.equals(that.notificationSettings) : that.notificationSettings != null) {
            return false;
        }
        // Only nullness of listener is compared, so two models holding different listeners but
        // equal settings are equal.
        return (this.listener == null) == (that.listener == null);
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: settings contribute their own hash, listener only 1 or 0. With a super
        // hash of 0, null settings and a set listener, the result is (0 * 28629151 + 0) * 31 + 1 =
        // 1.
        int value = (((result * 28629151) + (this.notificationSettings != null ? this.notificationSettings.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
        return value;
    }

    @Override
    public final int i() {
        return R.layout.view_user_filter_notification_header;
    }

    @Override
    public final EpoxyModel l(long id2) {
        super.l(id2);
        return this;
    }

    @Override
    public final void s(Object obj) {
        NotificationSettingsViewHolder holder = (NotificationSettingsViewHolder) obj;
    }

    @Override
    public final String toString() {
        return "UserFiltersNotificationHeaderModel_{notificationSettings=" + this.notificationSettings + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public final void u(BaseViewHolder baseViewHolder) {
        NotificationSettingsViewHolder holder = (NotificationSettingsViewHolder) baseViewHolder;
        bind(holder);
    }

    @Override
    public final BaseViewHolder v() {
        return new NotificationSettingsViewHolder();
    }

    public final void bind(NotificationSettingsViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NotificationSettings2 notificationSettings = this.notificationSettings;
        if (notificationSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationSettings");
            throw null;
        }
        NotificationListener listener = this.listener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so a disabled setting collapses all four
        // sub-views.
        int subParamsVisibility = notificationSettings.isEnabled() ? 0 : 8;
        holder.getSubParamsView().setVisibility(subParamsVisibility);
        holder.getIntervalView().setVisibility(subParamsVisibility);
        holder.getChannelsView().setVisibility(subParamsVisibility);
        holder.getSettingsView().setVisibility(subParamsVisibility);
        // The listener is cleared before setChecked so restoring the state during binding does not
        // report a change back to the listener; it is attached again right after.
        holder.getNotificationsSwitch().setOnCheckedChangeListener(null);
        holder.getNotificationsSwitch().setChecked(notificationSettings.isEnabled());
        holder.getNotificationsSwitch().setOnCheckedChangeListener(new CheckedChangeListener2(listener, 0));
        // When disabled, the channel and interval texts are left untouched; they stay out of sight
        // because the views were just set to GONE.
        if (notificationSettings.isEnabled()) {
            List<NotificationChannel2> channels = notificationSettings.otherChannels;
            // position of the first selected entry, or -1 when none is selected
            Iterator<NotificationChannel2> iterator = channels.iterator();
            int i3 = 0;
            // For selected flags [false, true, true] the loop stops at index 1; an empty list or
            // one with no selected entry ends with -1.
            for (; ; ) {
                if (iterator.hasNext()) {
                    if (iterator.next().selected) {
                        break;
                    }
                    i3++;
                } else {
                    i3 = -1;
                    break;
                }
            }
            // The interval line uses the first selected entry of otherChannels (the periods), while the channel
            // text below filters channels. The two lists are read independently of each other.
            NotificationChannel2 optionChannel = null;
            if (i3 != -1) {
                optionChannel = (NotificationChannel2) channels.get(i3);
            }
            TextView view = holder.getChannelsView();
            Iterable allChannels = (Iterable) notificationSettings.channels;
            // Collects every selected entry in source order, so the joined text follows the order
            // of channels.
            ArrayList<NotificationChannel2> list = new ArrayList<>();
            for (Object channel : allChannels) {
                if (((NotificationChannel2) channel).selected) {
                    list.add((NotificationChannel2) channel);
                }
            }
            // A limit of -1 means no truncation, so the "..." marker is never appended and all
            // selected channels are joined with ", ".
            view.setText(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", ValueSelectorKt.getValueSelector()));
            // When otherChannels has no selected entry, the interval view goes to the other branch
            // and receives no text.
            if (optionChannel != null) {
                TextView tvIntervalView = holder.getIntervalView();
                ViewHelpers.show(tvIntervalView);
                Context context = ViewHelpers.contextOf(holder);
                Locale locale = LocaleConstants.RUSSIAN_BELARUS;
                // Lowercased with the fixed locale from LocaleConstants so the result does not
                // depend on the device's default locale before it is inserted into the interval
                // string.
                String lowerCase = optionChannel.title.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                tvIntervalView.setText(context.getString(R.string.title_user_filters_receive_notifications_interval, lowerCase));
            } else {
                ViewHelpers.hide(holder.getIntervalView());
            }
        }
        // Attached on every bind, enabled or not, passing both the listener and the current
        // settings.
        holder.getSettingsView().setOnClickListener(new ViewClickListener(listener, notificationSettings, 2));
    }
}
