/*
 * Immutable state for a review listing: the reviews, advert data with stats, model details, and
 * two flags for advert loading progress and error. New states come from copy, which uses a bit
 * mask to choose field by field between a previous state and fresh values. The no-argument
 * constructor gives the empty starting state. equals, hashCode and toString cover all five fields.
 */
package review;

import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.review.ReviewsModelDetailsEntity;

public final class ReviewListingEntity {
    public final List reviews;
    public final ReviewsWithStats adverts;
    public final ReviewsModelDetailsEntity reviewsDetails;
    public final boolean isAdvertsProgress;
    public final boolean isAdvertsError;

    public ReviewListingEntity(List reviews, ReviewsWithStats adverts, ReviewsModelDetailsEntity reviewsDetails,
                               boolean isAdvertsProgress, boolean isAdvertsError) {
        this.reviews = reviews;
        this.adverts = adverts;
        this.reviewsDetails = reviewsDetails;
        this.isAdvertsProgress = isAdvertsProgress;
        this.isAdvertsError = isAdvertsError;
    }

    // Each bit set in mask keeps the source's value for that field instead of the given one.
    public static ReviewListingEntity copy(ReviewListingEntity source, ArrayList reviews, ReviewsWithStats adverts,
                                           ReviewsModelDetailsEntity reviewsDetails, boolean isAdvertsProgress,
                                           boolean isAdvertsError, int mask) {
        // The bits follow constructor order: 1 reviews, 2 adverts, 4 reviewsDetails, 8 progress,
        // 0x10 error. Mask 5 keeps reviews and reviewsDetails from source and takes the other
        // three from the arguments. Mask 0 never reads source, so only then may source be null.
        List newReviews = (mask & 1) != 0 ? source.reviews : reviews;
        ReviewsWithStats newAdverts = (mask & 2) != 0 ? source.adverts : adverts;
        ReviewsModelDetailsEntity newReviewsDetails = (mask & 4) != 0 ? source.reviewsDetails : reviewsDetails;
        boolean newAdvertsProgress = (mask & 8) != 0 ? source.isAdvertsProgress : isAdvertsProgress;
        boolean newAdvertsError = (mask & 0x10) != 0 ? source.isAdvertsError : isAdvertsError;
        return new ReviewListingEntity(newReviews, newAdverts, newReviewsDetails, newAdvertsProgress, newAdvertsError);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so instanceof admits only this exact type and equals stays
        // symmetric. A null argument returns false here.
        if (!(o instanceof ReviewListingEntity)) {
            return false;
        }
        ReviewListingEntity other = (ReviewListingEntity) o;
        return Objects.equals(reviews, other.reviews)
                && Objects.equals(adverts, other.adverts)
                && Objects.equals(reviewsDetails, other.reviewsDetails)
                && isAdvertsProgress == other.isAdvertsProgress
                && isAdvertsError == other.isAdvertsError;
    }

    @Override
    public int hashCode() {
        // reviews is dereferenced directly, so a non-null list is needed to hash; the no-argument
        // constructor supplies an empty one. 1231 and 1237 are the values Boolean.hashCode uses
        // for true and false.
        int result = reviews.hashCode();
        result = result * 31 + (adverts == null ? 0 : adverts.hashCode());
        result = result * 31 + (reviewsDetails == null ? 0 : reviewsDetails.hashCode());
        result = result * 31 + (isAdvertsProgress ? 1231 : 1237);
        result = result * 31 + (isAdvertsError ? 1231 : 1237);
        return result;
    }

    @Override
    public String toString() {
        // adverts and reviewsDetails are labelled advertsEntity and reviewsDetailsEntity, so the
        // text shows those names rather than the field names.
        return "ReviewListingEntity(reviews=" + reviews + ", advertsEntity=" + adverts
                + ", reviewsDetailsEntity=" + reviewsDetails + ", isAdvertsProgress=" + isAdvertsProgress
                + ", isAdvertsError=" + isAdvertsError + ")";
    }

    /**
     * Starting state: an empty ArrayList, no advert data or details, and both flags false (not
     * loading and not failed).
     */
    public ReviewListingEntity() {
        this(new ArrayList<>(), null, null, false, false);
    }
}
