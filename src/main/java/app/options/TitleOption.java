package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.e_2;
import app.review.entity.ParcelableCreator;

public final class TitleOption extends BaseOption {
    public static final Parcelable.Creator<TitleOption> CREATOR = new ParcelableCreator(25);
    public final String title;

    public TitleOption(String title) {
        e_2.l(title, "title");
        this.title = title;
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        e_2.l(out, "out");
        // The parcel form is the title string alone, with no leading int from BaseOption.
        out.writeString(this.title);
    }
}
