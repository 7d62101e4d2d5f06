/*
 * Immutable event carrying an edited review; the constructor rejects a null review, so equals,
 * hashCode and toString can use it directly.
 */
package event;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewUpdatedEvent {
    public final CarReview review;

    public ReviewUpdatedEvent(CarReview carReview) {
        // Throws at once on a null review, so hashCode never meets a null value.
        Intrinsics.checkNotNullParameter(carReview, "review");
        this.review = carReview;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReviewUpdatedEvent)) {
            return false;
        }
        ReviewUpdatedEvent reviewUpdatedEvent = (ReviewUpdatedEvent) object;
        return Intrinsics.areEqual(this.review, reviewUpdatedEvent.review);
    }

    public final int hashCode() {
        return this.review.hashCode();
    }

    public final String toString() {
        return "ReviewUpdatedEvent(review=" + this.review + ")";
    }
}
