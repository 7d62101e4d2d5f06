package event;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import com.google.common.base.e_2;

/**
 * Carries one review; equality and hash use only that review, and hashCode dereferences it, so it
 * must be non-null.
 */
public final class ReviewCreatedEvent {
    public final CarReview review;

    public ReviewCreatedEvent(CarReview carReview) {
        e_2.l(carReview, "review");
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
        return e_2.e(this.review, reviewCreatedEvent.review);
    }

    public final int hashCode() {
        return this.review.hashCode();
    }

    public final String toString() {
        return "ReviewCreatedEvent(review=" + this.review + ")";
    }
}
