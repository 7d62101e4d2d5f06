/*
 * Immutable data for the row that loads more reviews. It holds the stat id, how many reviews
 * remain, a loading flag, the page and the filter. ReviewStatsMoreModel reads moreReview for the
 * button text and progress for the loading state. page and reviewType are checked as non-null at
 * construction, which hashCode relies on, while reviewStatId may be null.
 */
package app.advert.reviews;

import by.dorrinix.ab.repository.model.Page;

import kotlin.jvm.internal.Intrinsics;

import review.model.ReviewStatsFilter;

public final class ReviewStatsMore {

    public final String reviewStatId;
    /**
     * Used as the plural count for the button label.
     */
    public final int moreReview;
    public final boolean progress;

    public final Page page;
    public final ReviewStatsFilter reviewType;

    public ReviewStatsMore(String reviewStatId, int moreReview,
                           boolean progress, Page page,
                           ReviewStatsFilter reviewType) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(reviewType, "reviewType");
        this.reviewStatId = reviewStatId;
        this.moreReview = moreReview;
        this.progress = progress;
        this.page = page;
        this.reviewType = reviewType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReviewStatsMore)) return false;
        ReviewStatsMore that = (ReviewStatsMore) o;
        if (!Intrinsics.areEqual(reviewStatId, that.reviewStatId)) return false;
        if (moreReview!=that.moreReview) return false;
        if (progress!=that.progress) return false;
        // page is compared with equals, while reviewType below is compared by identity.
        if (!Intrinsics.areEqual(page, that.page)) return false;
        if (reviewType!=that.reviewType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = reviewStatId == null ? 0 : reviewStatId.hashCode();
        // Example: with reviewStatId null and moreReview 3 this gives 3. If progress is true, the
        // next step gives 31*3+1231 = 1324.
        result = 31 * result + moreReview;
        result = 31 * result + (progress?1231:1237);
        result = 31 * result + page.hashCode();
        result = 31 * result + reviewType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ReviewStatsMore(" +
                "reviewStatId=" + reviewStatId +
                ", moreReview=" + moreReview +
                ", progress=" + progress +
                ", page=" + page +
                ", reviewType=" + reviewType +
                ')';
    }
}
