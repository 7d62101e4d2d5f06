/*
 * Serves two roles in Rx pipelines. As a BinaryFunction it pairs a ReviewsModelDetailsEntity with
 * a ReviewsStatsEntity into one ReviewsWithStats, which is how Observable.zip in
 * NetworkEventConsumer combines its two stats sources. As a Consumer it logs a Failure's error and
 * ignores every other result.
 */
package by.dorrinix.ab.activity.adverts;

import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import common.ReviewsWithStats;
import functional.BinaryFunction;
import functional.Consumer;
import logging.Logs;
import app.review.ReviewsModelDetailsEntity;
import review.model.ReviewsStatsEntity;

public final class ReviewsStatsFunction implements BinaryFunction, Consumer {

    public static final ReviewsStatsFunction CONSUMER_INSTANCE = new ReviewsStatsFunction();
    public static final ReviewsStatsFunction FUNCTION_INSTANCE = new ReviewsStatsFunction();

    @Override
    public Object apply(
            Object x,
            Object y
    ) {
        // Argument order matters: x must be the model details and y the stats, otherwise these
        // casts throw ClassCastException.
        ReviewsModelDetailsEntity reviewsModelDetailsEntity = (ReviewsModelDetailsEntity) x;
        ReviewsStatsEntity t = (ReviewsStatsEntity) y;
        return new ReviewsWithStats(
                reviewsModelDetailsEntity,
                t
        );
    }

    @Override
    public void accept(Object t) {
        Result result = (Result) t;
        if (result instanceof Failure) {
            Logs.logger.e(((Failure) result).error);
        }
    }
}
