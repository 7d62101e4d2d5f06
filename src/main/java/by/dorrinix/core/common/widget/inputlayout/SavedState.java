/*
 * View state that adds an errorVisible flag to the parent's saved state. The flag is written as
 * one byte, 1 or 0, after the super state. Instances are rebuilt through CREATOR, a
 * ParcelableCreator built with argument 0.
 */
package by.dorrinix.core.common.widget.inputlayout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public boolean errorVisible;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        // The byte comes after the super state, because a Parcel is read back in the same order it
        // was written.
        dest.writeByte(errorVisible ? (byte) 1 : (byte) 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SavedState> CREATOR = (Parcelable.Creator) new ParcelableCreator(0);
}
