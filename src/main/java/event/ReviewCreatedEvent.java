/*
 * Immutable event carrying a newly created review; the constructor rejects a null review, so
 * equals, hashCode and toString can use it directly.
 */
package event;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCreatedEvent {
    public final CarReview review;

    public ReviewCreatedEvent(CarReview carReview) {
        // Throws at once on a null review, so hashCode never meets a null value.
        Intrinsics.checkNotNullParameter(carReview, "review");
        this.review = carReview;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReviewCreatedEvent)) {
            return false;
        }
        ReviewCreatedEvent reviewCreatedEvent = (ReviewCreatedEvent) object;
        return Intrinsics.areEqual(this.review, reviewCreatedEvent.review);
    }

    public final int hashCode() {
        return this.review.hashCode();
    }

    public final String toString() {
        return "ReviewCreatedEvent(review=" + this.review + ")";
    }
}
