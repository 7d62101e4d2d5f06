/*
 * Immutable event giving a review's id, the mark the user picked (which may be null), and the
 * resulting like and dislike counts.
 */
package event;

import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;

public final class ReviewMarkedEvent {
    public final int dislikes;
    public final int likes;
    public final int reviewId;
    public final ReviewMark selectedImpression;

    public ReviewMarkedEvent(int i, ReviewMark reviewMark, int i2, int i3) {
        this.reviewId = i;
        this.selectedImpression = reviewMark;
        this.likes = i2;
        this.dislikes = i3;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReviewMarkedEvent)) {
            return false;
        }
        ReviewMarkedEvent reviewMarkedEvent = (ReviewMarkedEvent) object;
        // The mark is compared by reference, so matching marks must be the very same object.
        return this.reviewId == reviewMarkedEvent.reviewId && this.selectedImpression == reviewMarkedEvent.selectedImpression && this.likes == reviewMarkedEvent.likes && this.dislikes == reviewMarkedEvent.dislikes;
    }

    /**
     * Fields are folded in order with a factor of 31 and a null mark adds 0: id 1, no mark, 2
     * likes and 3 dislikes give ((1·31+0)·31+2)·31+3 = 29856.
     */
    public final int hashCode() {
        int i = this.reviewId * 31;
        ReviewMark reviewMark = this.selectedImpression;
        return ((((i + (reviewMark == null ? 0 : reviewMark.hashCode())) * 31) + this.likes) * 31) + this.dislikes;
    }

    public final String toString() {
        return "ReviewMarkedEvent(reviewId=" + this.reviewId + ", selectedImpression=" + this.selectedImpression + ", likes=" + this.likes + ", dislikes=" + this.dislikes + ")";
    }
}
