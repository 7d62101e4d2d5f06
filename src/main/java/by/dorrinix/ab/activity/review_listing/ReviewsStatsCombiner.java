/*
 * Pairs a ReviewsModelDetailsEntity with a ReviewsStatsEntity into one ReviewsWithStats, as a
 * stateless two-argument function shared through INSTANCE.
 */
package by.dorrinix.ab.activity.review_listing;

import app.review.ReviewsModelDetailsEntity;

import functional.BinaryFunction;

import common.ReviewsWithStats;

import review.model.ReviewsStatsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewsStatsCombiner implements BinaryFunction {
    public static final ReviewsStatsCombiner INSTANCE = new ReviewsStatsCombiner();

    public ReviewsStatsCombiner() {
    }

    @Override
    public final Object apply(Object first, Object second) {

        // The casts throw ClassCastException if the arguments arrive in the other order. A null in
        // either slot fails the checks below, which name it reviews or stats.
        ReviewsModelDetailsEntity reviewsModelDetailsEntity = (ReviewsModelDetailsEntity) first;
        ReviewsStatsEntity reviewsStatsEntity = (ReviewsStatsEntity) second;
        Intrinsics.checkNotNullParameter(reviewsModelDetailsEntity, "reviews");
        Intrinsics.checkNotNullParameter(reviewsStatsEntity, "stats");
        return new ReviewsWithStats(reviewsModelDetailsEntity, reviewsStatsEntity);
    }

}
