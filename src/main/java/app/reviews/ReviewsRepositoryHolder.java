/*
 * Holds one review repository, which is checked non-null before it is stored and then exposed as a
 * public final field.
 */
package app.reviews;

import kotlin.jvm.internal.Intrinsics;
import reviewdata.ReviewRepository;

public final class ReviewsRepositoryHolder {
    public final ReviewRepository reviewRepository;

    public ReviewsRepositoryHolder(ReviewRepository reviewRepository) {
        Intrinsics.checkNotNullParameter(reviewRepository, "reviewRepository");
        this.reviewRepository = reviewRepository;
    }
}
