package reviews;

import by.dorrinix.ab.repository.model.Page;

import review.model.ReviewStatsFilter;

/**
 * Asked for the reviews behind one stats row when the row is expanded with nothing loaded yet.
 */
public interface ReviewDetailListener {

    void loadReviews(String reviewStatId, ReviewStatsFilter filter, Page page);
}
