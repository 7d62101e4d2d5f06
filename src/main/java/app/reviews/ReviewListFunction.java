/*
 * Maps a pair of raw reviews and a dictionaries map into review entities through the owner's
 * CarReviewMapper. The mode picks between a flat list of cards and a mapped page, with or without
 * the dictionaries alongside it.
 */
package app.reviews;

import advert.summary.CarReviewMapper;
import app.review.entity.ReviewCardStyle;
import app.review.entity.ReviewDisplayMode;
import app.review.entity.ReviewEntity;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviews;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import common.ReviewsWithStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReviewListFunction implements UnaryFunction {
    // 0 maps a plain review list, 1 keeps the dictionaries next to the mapped page, other values map the page only
    public final int mode;
    public final SearchReviewsDeps owner;

    public ReviewListFunction(SearchReviewsDeps owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object apply(Object item) {
        ReviewsWithStats pair = (ReviewsWithStats) item;

        // The pair itself must be non-null in every mode.
        Intrinsics.checkNotNullParameter(pair, "it");

        switch (mode) {
            // A null review list is treated as empty, giving an empty result. The dictionaries map
            // must be non-null. Each review is mapped with normal display, the round card style
            // and the flag set to true.
            case 0: {
                CarReviewMapper mapping = owner.mapping;
                List reviews = (List) pair.getFirst();
                List source = reviews == null ? kotlin.collections.EmptyList.INSTANCE : reviews;
                Map dictionaries = (Map) pair.getSecond();
                Intrinsics.checkNotNullParameter(dictionaries, "dictonaries");
                ArrayList result = new ArrayList<>();
                for (CarReview review : (List<CarReview>) source) {
                    ReviewEntity entity = mapping.toReviewItem(review, dictionaries, ReviewDisplayMode.NORMAL, ReviewCardStyle.ROUND, true);
                    // Reviews mapped without an id (the placeholder of a null review) are dropped, so the result can be
                    // shorter than the input.
                    if (entity.reviewId == null) {
                        continue;
                    }
                    result.add(entity);
                }
                return result;
            }
            // The page is mapped with the flag false. The same dictionaries map is carried along
            // as the second element, so later steps can still use it.
            case 1:
                return new ReviewsWithStats(
                        owner.mapping.toReviewList(
                                (CarReviews) pair.getFirst(),
                                (Map) pair.getSecond(),
                                false
                        ),
                        pair.getSecond()
                );
            // The page is mapped with the flag true, and the dictionaries are not passed on.
            default:
                return owner.mapping.toReviewList(
                        (CarReviews) pair.getFirst(),
                        (Map) pair.getSecond(),
                        true
                );
        }
    }
}
