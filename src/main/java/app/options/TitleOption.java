/*
 * Parcelable option carrying a single title string, which the constructor requires to be non-null.
 * The parcel form is that one string, so the reader reads exactly one string back.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;

public final class TitleOption extends BaseOption {
    public static final Parcelable.Creator<TitleOption> CREATOR = new ParcelableCreator(25);
    public final String title;

    public TitleOption(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
    }
}
