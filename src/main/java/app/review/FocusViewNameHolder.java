/*
 * Immutable pair of two non-null strings, a focus name and a value named randomInt, with
 * value-based equality, hashing and a readable string form.
 */
package app.review;

import kotlin.jvm.internal.Intrinsics;

public final class FocusViewNameHolder {
    public final String focusName;
    public final String randomInt;

    public FocusViewNameHolder(String focusName, String randomInt) {
        // Nulls are rejected here, which is what lets hashCode call hashCode on both fields
        // without guards.
        Intrinsics.checkNotNullParameter(focusName, "focusName");
        Intrinsics.checkNotNullParameter(randomInt, "randomInt");
        this.focusName = focusName;
        this.randomInt = randomInt;
    }

    public String toString() {
        return "FocusViewNameHolder(focusName=" + this.focusName + ", randomInt=" + this.randomInt + ")";
    }

    public int hashCode() {
        // Example: focusName "a" (hash 97) and randomInt "b" (hash 98) give 97 * 31 + 98 = 3105.
        return this.focusName.hashCode() * 31 + this.randomInt.hashCode();
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FocusViewNameHolder) {
                FocusViewNameHolder other = (FocusViewNameHolder)o;
                if (Intrinsics.areEqual(this.focusName, other.focusName)) {
                    if (Intrinsics.areEqual(this.randomInt, other.randomInt)) {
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
