package app.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.review.entity.ParcelableCreator;

import java.util.Objects;

/**
 * One notification channel or period of a saved search as the settings list shows it: its value
 * and title, whether it is chosen, the id a chosen one was given, and whether it can be chosen.
 */
public final class NotificationChannel2 implements Parcelable {
    public static final Parcelable.Creator<NotificationChannel2> CREATOR = new ParcelableCreator(22);

    public final String value;
    public final String title;
    public final boolean selected;
    public final String uuid;
    public final boolean enabled;

    public NotificationChannel2(String value, String title, boolean selected, String uuid, boolean enabled) {
        this.value = value;
        this.title = title;
        this.selected = selected;
        this.uuid = uuid;
        this.enabled = enabled;
    }

    /**
     * A copy with the given selected, uuid and enabled; each bit of mask keeps the channel's own
     * value instead (1 value, 2 title, 4 selected, 8 uuid, 16 enabled).
     */
    public static NotificationChannel2 copy(NotificationChannel2 channel, boolean selected, String uuid, boolean enabled, int mask) {
        return new NotificationChannel2(
                channel.value,
                channel.title,
                (mask & 4) != 0 ? channel.selected : selected,
                (mask & 8) != 0 ? channel.uuid : uuid,
                (mask & 16) != 0 ? channel.enabled : enabled);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
        out.writeString(title);
        out.writeInt(selected ? 1 : 0);
        out.writeString(uuid);
        out.writeInt(enabled ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationChannel2)) {
            return false;
        }
        NotificationChannel2 that = (NotificationChannel2) other;
        return Objects.equals(value, that.value) && Objects.equals(title, that.title) && selected == that.selected
                && Objects.equals(uuid, that.uuid) && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, title, selected, uuid, enabled);
    }

    @Override
    public String toString() {
        return "NotificationChannel2(value=" + value + ", title=" + title + ", selected=" + selected + ", uuid=" + uuid
                + ", enabled=" + enabled + ")";
    }
}
