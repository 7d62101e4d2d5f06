package app.reviews;

import app.review.entity.ReviewImpression;
import by.dorrinix.ab.repository.model.car_review.request.CarReviewRequest;
import by.dorrinix.ab.repository.model.review.request.MarkRequest;
import kotlin.jvm.internal.Intrinsics;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;
import reviewdata.ReviewRepository;

import util.RxUtils;

import java.util.Locale;

/**
 * Sends an authorized change to one review. The token comes in as the argument, and the payload
 * type depends on the action.
 */
public final class ReviewActionFunction implements UnaryFunction {
    // 0 edits the review with a CarReviewRequest payload, any other value marks it with a ReviewImpression payload
    public final int action;
    public final ReviewsAccountHolder owner;
    public final Object payload;
    public final int reviewId;

    public ReviewActionFunction(ReviewsAccountHolder owner, int reviewId, Object payload, int action) {
        this.action = action;
        this.owner = owner;
        this.reviewId = reviewId;
        this.payload = payload;
    }

    public ObservableSource sendReviewAction(String it) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                ReviewRepository reviewsRepository = owner.reviewsRepository;
                // A payload that is not a CarReviewRequest fails the cast with ClassCastException.
                CarReviewRequest request = (CarReviewRequest) payload;
                Intrinsics.checkNotNullParameter(request, "carReview");
                String authorization = RxUtils.format(new Object[]{it}, 1, "Bearer %s", "format(...)");
                // Editing always sends a Bearer header, even for an empty token. Only the mark
                // branch drops the header.
                return RxUtils.applySchedulers(
                        reviewsRepository.schedulers,
                        reviewsRepository.api.editCarReview(authorization, reviewId, request)
                ).toObservable();
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                ReviewRepository reviewsRepository = owner.reviewsRepository;
                ReviewImpression impression = (ReviewImpression) payload;
                Intrinsics.checkNotNullParameter(impression, "selectedImpression");
                // an empty token marks the review anonymously
                String authorization = it.length() == 0 ? null : RxUtils.format(new Object[]{it}, 1, "Bearer %s", "format(...)");
                // The mark is the impression's constant name lowercased with the root locale. A
                // constant named GOOD would be sent as "good".
                String name = impression.name();
                Locale locale = Locale.ROOT;
                String mark = name.toLowerCase(locale);
                MarkRequest request = new MarkRequest(mark);
                // Both branches convert the call result with toObservable, so callers get the same
                // single-result type.
                return RxUtils.applySchedulers(
                        reviewsRepository.schedulers,
                        reviewsRepository.api.markReview(authorization, reviewId, request)
                ).toObservable();
            }
        }
    }

    @Override
    public Object apply(Object value) {
        return sendReviewAction((String) value);
    }
}
