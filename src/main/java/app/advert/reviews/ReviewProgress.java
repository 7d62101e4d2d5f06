/*
 * Immutable value object that pairs a review stat description with its filter type and two view
 * flags, one for loading and one for expansion. ReviewStatsProgressModel uses it as its bound data
 * and compares it through equals. equals, hashCode and toString cover all four fields, so two
 * instances with the same contents count as equal.
 */
package app.advert.reviews;

import kotlin.jvm.internal.Intrinsics;

import review.model.ReviewStatDescEntity;
import review.model.ReviewStatsFilter;

public final class ReviewProgress {

    /**
     * May be null. equals and hashCode handle that, and the bound view then falls back to an empty
     * title and zero counts.
     */
    public final ReviewStatDescEntity data;

    public final ReviewStatsFilter reviewType;
    public final boolean progress;
    public final boolean isExpand;

    public ReviewProgress(ReviewStatDescEntity data, ReviewStatsFilter reviewType, boolean progress, boolean isExpand) {
        // Only reviewType is checked here. hashCode calls reviewType.hashCode() with no null
        // guard, so it depends on this check.
        Intrinsics.checkNotNullParameter(reviewType, "reviewType");
        this.data = data;
        this.reviewType = reviewType;
        this.progress = progress;
        this.isExpand = isExpand;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReviewProgress)) return false;
        ReviewProgress that = (ReviewProgress) o;
        if (!Intrinsics.areEqual(data, that.data)) return false;
        // Compared by identity, not by equals.
        if (reviewType!=that.reviewType) return false;
        if (progress!=that.progress) return false;
        if (isExpand!=that.isExpand) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = data == null ? 0 : data.hashCode();
        result = 31 * result + reviewType.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        result = 31 * result + (progress?1231:1237);
        result = 31 * result + (isExpand?1231:1237);
        return result;
    }

    @Override
    public final String toString() {
        return "ReviewProgress(" +
                "data=" + data +
                ", reviewType=" + reviewType +
                ", progress=" + progress +
                ", isExpand=" + isExpand +
                ')';
    }
}
