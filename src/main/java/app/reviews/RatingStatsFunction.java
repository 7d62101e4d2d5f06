/*
 * Maps the combined rating-stats pair into a model-details entity for the brand, model and
 * generation it was requested for. The variant is stored, but the mapping does not read it.
 */
package app.reviews;

import app.review.ReviewsModelDetailsEntity;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import common.ReviewsWithStats;

import java.util.Map;

public final class RatingStatsFunction implements UnaryFunction {

    // every variant maps the pair the same way
    public final int variant;
    public final ReviewsRatingLoader ratingLoader;
    public final String brandName;
    public final String modelName;
    public final String generationName;

    public RatingStatsFunction(ReviewsRatingLoader ratingLoader, String brandName, String modelName, String generationName, int variant) {
        this.variant = variant;
        this.ratingLoader = ratingLoader;
        this.brandName = brandName;
        this.modelName = modelName;
        this.generationName = generationName;
    }

    /**
     * The pair's first element is cast to ReviewsRatingStats and its second to a Map. Both go,
     * with the three names, to the loader's reviewMapping.toRatingSummary. ReviewsRatingLoader
     * always passes a non-null brand, while the model and generation names may be null.
     */
    public ReviewsModelDetailsEntity mapRatingStats(ReviewsWithStats pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");

        return ratingLoader.reviewMapping.toRatingSummary(
                (ReviewsRatingStats) pair.getFirst(),
                (Map) pair.getSecond(),
                brandName,
                modelName,
                generationName
        );
    }

    /**
     * The upstream value must be a ReviewsWithStats, or the cast fails.
     */
    @Override
    public Object apply(Object it) {
        return mapRatingStats((ReviewsWithStats) it);
    }
}
