package app.reviews;

import com.google.common.base.e_2;
import reviewdata.ReviewRepository;

/**
 * Holds only the review repository, for users that need nothing else.
 */
public final class ReviewsRepositoryHolder {
    public final ReviewRepository reviewRepository;

    public ReviewsRepositoryHolder(ReviewRepository reviewRepository) {
        e_2.l(reviewRepository, "reviewRepository");
        this.reviewRepository = reviewRepository;
    }
}
