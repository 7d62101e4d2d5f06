/*
 * RxJava Function that turns either a successful response or a Throwable into a Result, with the
 * class it names chosen by the integer type. apply sends the even types 0 to 14 to parseResponse
 * and every other type to parseError, which casts the input to Throwable. The sixteen shared
 * constants come in pairs: each plain constant has an even type and its Alt twin the next odd one.
 * Both members of a pair name the same class, so one serves the data of a request and the other
 * its error.
 */
package by.dorrinix.ab.activity.review;

import by.dorrinix.ab.repository.model.car_review.stats.ReviewMarks;
import by.dorrinix.ab.repository.model.comments.Comments;
import by.dorrinix.core.network.Result;
import app.advert.entity.ReviewAdvertsEntity;
import util.RxUtils;
import review.model.ReviewsStatsEntity;

import java.util.List;

public final class ReviewResponseMapper implements io.reactivex.rxjava3.functions.Function {
    public static final ReviewResponseMapper ratingFetchMapper = new ReviewResponseMapper(0);

    public static final ReviewResponseMapper ratingFetchMapperAlt = new ReviewResponseMapper(1);

    public static final ReviewResponseMapper commentsFetchMapper = new ReviewResponseMapper(2);

    public static final ReviewResponseMapper commentsFetchMapperAlt = new ReviewResponseMapper(3);

    public static final ReviewResponseMapper reviewStatsFetchMapper = new ReviewResponseMapper(4);

    public static final ReviewResponseMapper reviewStatsFetchMapperAlt = new ReviewResponseMapper(5);

    public static final ReviewResponseMapper marksListFetchMapper = new ReviewResponseMapper(6);

    public static final ReviewResponseMapper marksListFetchMapperAlt = new ReviewResponseMapper(7);

    public static final ReviewResponseMapper ratingDetailFetchMapper = new ReviewResponseMapper(8);

    public static final ReviewResponseMapper ratingDetailFetchMapperAlt = new ReviewResponseMapper(9);

    public static final ReviewResponseMapper reviewMarkFetchMapper = new ReviewResponseMapper(10);

    public static final ReviewResponseMapper reviewMarkFetchMapperAlt = new ReviewResponseMapper(11);

    public static final ReviewResponseMapper reviewDataFetchMapper = new ReviewResponseMapper(12);

    public static final ReviewResponseMapper reviewDataFetchMapperAlt = new ReviewResponseMapper(13);

    public static final ReviewResponseMapper reviewMarksFetchMapper = new ReviewResponseMapper(14);

    public static final ReviewResponseMapper reviewMarksFetchMapperAlt = new ReviewResponseMapper(15);

    // Even types wrap a response, odd types wrap an error.
    public final int type;

    public ReviewResponseMapper(int type) {
        this.type = type;
    }

    /**
     * The wrapped class follows the type number, not the constant's name. Type 4 wraps
     * ReviewAdvertsEntity and type 10 wraps ReviewsStatsEntity. Types 0, 8 and 12 all use kotlin.Pair.
     */
    public final Result parseResponse(Object response) {
        // Any type not listed here, including 14 and every odd type, falls to ReviewMarks; each
        // branch hands RxUtils.success the response twice, along with the label "it" and the
        // class.
        return switch (type) {
            case 0 -> RxUtils.success(response, "it", kotlin.Pair.class, response);
            case 2 -> RxUtils.success(response, "it", Comments.class, response);
            case 4 -> RxUtils.success(response, "it", ReviewAdvertsEntity.class, response);
            case 6 -> RxUtils.success(response, "it", List.class, response);
            case 8 -> RxUtils.success(response, "it", kotlin.Pair.class, response);
            case 10 -> RxUtils.success(response, "it", ReviewsStatsEntity.class, response);
            case 12 -> RxUtils.success(response, "it", kotlin.Pair.class, response);
            default -> RxUtils.success(response, "it", ReviewMarks.class, response);
        };
    }

    /**
     * Mirrors parseResponse for the odd types: reviewStatsFetchMapperAlt (5) names
     * ReviewAdvertsEntity and reviewMarkFetchMapperAlt (11) names ReviewsStatsEntity, while 15 and
     * any unlisted type fall to ReviewMarks.
     */
    public final Result parseError(Throwable throwable) {
        return switch (type) {
            case 1 -> RxUtils.failure(throwable, "it", throwable, kotlin.Pair.class);
            case 3 -> RxUtils.failure(throwable, "it", throwable, Comments.class);
            case 5 -> RxUtils.failure(throwable, "it", throwable, ReviewAdvertsEntity.class);
            case 7 -> RxUtils.failure(throwable, "it", throwable, List.class);
            case 9 -> RxUtils.failure(throwable, "it", throwable, kotlin.Pair.class);
            case 11 -> RxUtils.failure(throwable, "it", throwable, ReviewsStatsEntity.class);
            case 13 -> RxUtils.failure(throwable, "it", throwable, kotlin.Pair.class);
            default -> RxUtils.failure(throwable, "it", throwable, ReviewMarks.class);
        };
    }

    @Override
    public final Object apply(Object object) {
        // Dispatch depends on type alone, never on the input: an odd-type mapper given a
        // non-Throwable throws ClassCastException, and any type outside 0 to 15, even 16, reaches
        // parseError through default. Example: ratingFetchMapperAlt.apply(e) runs parseError case
        // 1, which calls RxUtils.failure with kotlin.Pair.class.
        return switch (type) {
            case 0 -> this.parseResponse(object);
            case 1 -> this.parseError((Throwable)object);
            case 2 -> this.parseResponse(object);
            case 3 -> this.parseError((Throwable)object);
            case 4 -> this.parseResponse(object);
            case 5 -> this.parseError((Throwable)object);
            case 6 -> this.parseResponse(object);
            case 7 -> this.parseError((Throwable)object);
            case 8 -> this.parseResponse(object);
            case 9 -> this.parseError((Throwable)object);
            case 10 -> this.parseResponse(object);
            case 11 -> this.parseError((Throwable)object);
            case 12 -> this.parseResponse(object);
            case 13 -> this.parseError((Throwable)object);
            case 14 -> this.parseResponse(object);
            default -> this.parseError((Throwable)object);
        };
    }
}
