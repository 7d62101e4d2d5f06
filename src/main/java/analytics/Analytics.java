/*
 * A Parcelable wrapper of an analytics event's parameters, keyed by name. writeToParcel flattens
 * the map into a count followed by name-value pairs, and CREATOR is the creator Android reads it
 * back with. equals, hashCode and toString go by the map alone, and a null map hashes to 0.
 */
package analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.TypedParcelCreator;

import java.util.Map;
import java.util.Objects;

/**
 * The parameters an analytics event carries, by name.
 */
public final class Analytics implements Parcelable {
    public static final Parcelable.Creator<Analytics> CREATOR = new TypedParcelCreator(28);

    public final Map<String, String> params;

    public Analytics(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The number of parameters, then each name and value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Example: {screen=list, id=5} writes 2, then screen, list, id and 5, in the map's
        // iteration order. params must not be null here.
        out.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Analytics && Objects.equals(params, ((Analytics) other).params));
    }

    @Override
    public int hashCode() {
        return params == null ? 0 : params.hashCode();
    }

    @Override
    public String toString() {
        return "Analytics(params=" + params + ")";
    }
}
