package order;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.TypedParcelCreator;

import java.util.Objects;

/**
 * A sort order of the reviews list, by the id the backend knows it by (e.g. "useful"); a null id
 * is the default order.
 */
public final class OrderOption implements Parcelable {
    public static final Parcelable.Creator<OrderOption> CREATOR = new TypedParcelCreator(1);

    public final String id;

    public OrderOption(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof OrderOption && Objects.equals(id, ((OrderOption) other).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "OrderOption(id=" + id + ")";
    }
}
