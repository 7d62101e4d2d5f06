/*
 * Parcelable pager state that holds the current position and the adapter's own saved state on top
 * of the superclass state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SavedStateCreator;

import ui.ObjectStringHelper;

import view.state.SavedStateBase;

public final class PagerSavedState extends SavedStateBase {

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator(7);
    public int position;
    public Parcelable adapterState;
    public ClassLoader classLoader;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Falls back to this class's loader when none is given, so adapterState can still be
        // unparcelled.
        classLoader = classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader;
        // Reads must follow the write order in writeToParcel: position, then adapterState.
        position = parcel.readInt();
        adapterState = parcel.readParcelable(classLoader);
        this.classLoader = classLoader;
    }

    /**
     * Used when saving; position stays 0 and adapterState null until they are assigned.
     */
    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public String toString() {
        return ObjectStringHelper.appendAndBuild(new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" position="), position, "}");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeInt(position);
        out.writeParcelable(adapterState, flags);
    }
}
