package settings;

import android.os.Parcel;
import android.os.Parcelable;

import app.notification.entity.NotificationChannel2;
import app.review.entity.ParcelableCreator;

import by.dorrinix.ab.repository.model.notifications_settings.NotificationSettings;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The notifications of a saved search: its channels and the other channels with what is chosen
 * in each, the id given when they were switched on, and the settings they were built from.
 */
public final class NotificationSettings2 implements Parcelable {
    public static final Parcelable.Creator<NotificationSettings2> CREATOR = new ParcelableCreator(20);

    public final List<NotificationChannel2> channels;
    public final List<NotificationChannel2> otherChannels;
    public final String id;
    public final NotificationSettings settings;

    public NotificationSettings2(List<NotificationChannel2> channels, List<NotificationChannel2> otherChannels, String id, NotificationSettings settings) {
        this.channels = channels;
        this.otherChannels = otherChannels;
        this.id = id;
        this.settings = settings;
    }

    /**
     * Each bit of mask leaves its value out (1 channels, 2 other channels, 4 id, 8 settings): no
     * channels, no id, no settings.
     */
    public NotificationSettings2(List<NotificationChannel2> channels, List<NotificationChannel2> otherChannels, String id, int mask) {
        this((mask & 1) != 0 ? Collections.emptyList() : channels,
                (mask & 2) != 0 ? Collections.emptyList() : otherChannels,
                (mask & 4) != 0 ? null : id,
                null);
    }

    /**
     * A copy with the given channels, other channels and id; each bit of mask keeps the settings'
     * own value instead (1 channels, 2 other channels, 4 id, 8 settings).
     */
    public static NotificationSettings2 copy(NotificationSettings2 settings, List<NotificationChannel2> channels, List<NotificationChannel2> otherChannels, String id, int mask) {
        return new NotificationSettings2(
                (mask & 1) != 0 ? settings.channels : channels,
                (mask & 2) != 0 ? settings.otherChannels : otherChannels,
                (mask & 4) != 0 ? settings.id : id,
                settings.settings);
    }

    /**
     * Notifications are on while any channel is chosen.
     */
    public boolean isEnabled() {
        for (NotificationChannel2 channel : channels) {
            if (channel.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order ParcelableCreator reads back: both channel lists with their counts, the id, then
     * the settings after a presence flag.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(channels.size());
        for (NotificationChannel2 channel : channels) {
            channel.writeToParcel(out, flags);
        }
        out.writeInt(otherChannels.size());
        for (NotificationChannel2 channel : otherChannels) {
            channel.writeToParcel(out, flags);
        }
        out.writeString(id);
        if (settings == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            settings.writeToParcel(out, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationSettings2)) {
            return false;
        }
        NotificationSettings2 that = (NotificationSettings2) other;
        return Objects.equals(channels, that.channels) && Objects.equals(otherChannels, that.otherChannels)
                && Objects.equals(id, that.id) && Objects.equals(settings, that.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channels, otherChannels, id, settings);
    }

    @Override
    public String toString() {
        return "NotificationSettings2(channels=" + channels + ", otherChannels=" + otherChannels + ", id=" + id + ", settings=" + settings + ")";
    }
}
