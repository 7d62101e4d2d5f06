/*
 * Holds a filter title as an optional resource id, optional text and an icon id, with value
 * semantics. equals, hashCode and toString read the three fields in the same order, so two equal
 * titles always hash alike.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;

import ui.ObjectStringHelper;

public final class ReviewFilterTitle {
    public final Integer titleRes;
    public final String title;
    public final int navigationIcon;

    /**
     * titleRes and title may both be null. navigationIcon is a plain int and is always compared by
     * value.
     */
    public ReviewFilterTitle(Integer titleRes, String title, int navigationIcon) {
        this.titleRes = titleRes;
        this.title = title;
        this.navigationIcon = navigationIcon;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewFilterTitle)) {
            return false;
        }

        ReviewFilterTitle other = (ReviewFilterTitle) obj;
        // Intrinsics.areEqual counts two nulls as equal, so titles with both text fields null
        // match when their icons match.
        if (!Intrinsics.areEqual(this.titleRes, other.titleRes)) {
            return false;
        } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        } else {
            return this.navigationIcon == other.navigationIcon;
        }
    }

    public final int hashCode() {
        // A null field hashes as 0, which collides with any non-null value whose own hash is 0.
        int titleResHash = this.titleRes == null ? 0 : this.titleRes.hashCode();
        int titleHash;
        if (this.title == null) {
            titleHash = 0;
        } else {
            titleHash = this.title.hashCode();
        }

        // Example: titleRes null, title null and icon 5 give (0*31+0)*31+5 = 5. Field order
        // matches equals.
        return (titleResHash * 31 + titleHash) * 31 + this.navigationIcon;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ReviewFilterTitle(titleRes=");
        builder.append(this.titleRes);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", navigationIcon=");
        // The icon and closing parenthesis are handed to ObjectStringHelper.appendAndBuild, and
        // its result is returned as the string.
        return ObjectStringHelper.appendAndBuild(builder, this.navigationIcon, ")");
    }
}
