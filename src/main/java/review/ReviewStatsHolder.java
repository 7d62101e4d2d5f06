/*
 * Carries one ReviewStatsController, fixed at construction, so it can be passed around as a single
 * object.
 */
package review;

import by.dorrinix.ab.activity.review_stats.controller.ReviewStatsController;

public final class ReviewStatsHolder {

    public final ReviewStatsController controller;

    public ReviewStatsHolder(final ReviewStatsController controller) {

        this.controller = controller;
    }
}
