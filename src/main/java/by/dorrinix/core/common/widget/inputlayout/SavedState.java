package by.dorrinix.core.common.widget.inputlayout;

import android.os.Parcel;
import android.os.Parcelable;

import view.state.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public boolean errorVisible;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    /**
     * Only superState and errorVisible are written, so any other state is lost on restore.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
        // The flag is written as one byte after the super state; reading must use the same order
        // and width.
        dest.writeByte(errorVisible ? (byte) 1 : (byte) 0);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(0);
}
