/*
 * Immutable value holding six text fields of a review's top section, with value-based equality,
 * hashing and a readable string form. Two instances are equal exactly when every field is equal,
 * with null matching null.
 */
package app.review.model;

import kotlin.jvm.internal.Intrinsics;

import util.RxUtils;

public final class ReviewTopSection {
    public final String modelConverted;
    public final String title;
    public final String lastUpdate;
    public final String viewsTotal;
    public final String viewsToday;
    public final String comments;

    public ReviewTopSection(String modelConverted, String title, String lastUpdate, String viewsTotal, String viewsToday, String comments) {
        this.modelConverted = modelConverted;
        this.title = title;
        this.lastUpdate = lastUpdate;
        this.viewsTotal = viewsTotal;
        this.viewsToday = viewsToday;
        this.comments = comments;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof ReviewTopSection)) return false;
        ReviewTopSection that = (ReviewTopSection) other;
        if (!Intrinsics.areEqual(this.modelConverted, that.modelConverted)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.lastUpdate, that.lastUpdate)) return false;
        if (!Intrinsics.areEqual(this.viewsTotal, that.viewsTotal)) return false;
        if (!Intrinsics.areEqual(this.viewsToday, that.viewsToday)) return false;
        return Intrinsics.areEqual(this.comments, that.comments);
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on the first four fields, so modelConverted, title,
        // lastUpdate and viewsTotal must be non-null or hashing throws NullPointerException.
        // viewsToday and comments may be null and then add 0.
        int result = this.modelConverted.hashCode();
        result = (result * 31) + this.title.hashCode();
        result = (result * 31) + this.lastUpdate.hashCode();
        result = (result * 31) + this.viewsTotal.hashCode();
        result = (result * 31) + (this.viewsToday == null ? 0 : this.viewsToday.hashCode());
        return (result * 31) + (this.comments != null ? this.comments.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Yields text such as ReviewTopSection(modelConverted=m, title=t, lastUpdate=u,
        // viewsTotal=5, viewsToday=null, comments=c). The last field and ")" are passed to
        // RxUtils.appendAndBuild to finish the string.
        return RxUtils.appendAndBuild(new StringBuilder("ReviewTopSection(modelConverted=").append(this.modelConverted).append(", title=").append(this.title).append(", lastUpdate=").append(this.lastUpdate).append(", viewsTotal=").append(this.viewsTotal).append(", viewsToday=").append(this.viewsToday).append(", comments="), this.comments, ")");
    }
}
