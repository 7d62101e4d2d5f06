/*
 * Base for saved view state that wraps a parent's Parcelable and writes it into the parcel.
 */
package view.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedCreator;

public abstract class SavedStateBase implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public final Parcelable superState;

    public SavedStateBase() {
        superState = null;
    }

    public SavedStateBase(Parcelable superState) {
        if (superState == null) {
            // A missing parent state must be passed as EMPTY_STATE, not null.
            throw new IllegalArgumentException("superState must not be null");
        }
        // EMPTY_STATE is stored as null, and reading null back from a parcel yields EMPTY_STATE,
        // so the sentinel survives a write and read.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    public SavedStateBase(Parcel in, ClassLoader classLoader) {
        Parcelable superState = in.readParcelable(classLoader);
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public static final Parcelable.Creator<SavedStateBase> CREATOR = new IndexedCreator(4);
}
