/*
 * Wraps a list of Dictionary entries as a parcelable option. The parcel form is the list size
 * followed by each entry's own parcel form, so the reader knows how many entries to read back.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;
import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DictionaryListOption extends BaseOption {
    public static final Parcelable.Creator<DictionaryListOption> CREATOR = new ParcelableCreator(23);
    public final List<Dictionary> items;

    public DictionaryListOption(List<Dictionary> items) {
        // The list is kept as given, not copied. A null list is accepted here but throws at size()
        // in writeToParcel.
        this.items = items;
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        List list = this.items;
        out.writeInt(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Dictionary) it.next()).writeToParcel(out, i);
        }
    }
}
