/*
 * Immutable value holding a check box title and its selected state, with equality, hashing and the
 * string form all built from both fields.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCheckBoxData {
    public final String title;
    public final boolean isSelected;

    public ReviewCheckBoxData(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
    }

    public String toString() {
        return "ReviewCheckBoxData(title=" + this.title + ", isSelected=" + this.isSelected + ")";
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so title "a"
        // with isSelected true gives 97 * 31 + 1231 = 4238.
        return this.title.hashCode() * 31 + (this.isSelected ? 1231 : 1237);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReviewCheckBoxData) {
                ReviewCheckBoxData other = (ReviewCheckBoxData)o;
                if (Intrinsics.areEqual(this.title, other.title)) {
                    if (this.isSelected == other.isSelected) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
