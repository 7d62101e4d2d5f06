/*
 * Sends an app review made of a star rating, a phone number and text. Non-empty text is encoded
 * first, and the request goes out with an optional Bearer header. The resulting Single passes
 * through the error mapper.
 */
package app.adverts.data;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.api.ReviewApi;
import by.dorrinix.ab.repository.model.review.response.AppReview;
import by.dorrinix.abtest.util.AppUtils;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import rx.RxErrorTransformer;

import util.RxUtils;

public final class ReviewRepository {

    public final ReviewApi reviewApi;

    public final ApiErrorMapper errorTransformer;

    public ReviewRepository(ReviewApi reviewApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(reviewApi, "reviewApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.reviewApi = reviewApi;
        this.errorTransformer = apiErrorTransformer;
    }

    public final Single sendReview(String accessToken, String phoneNumber, Integer stars, String text) {
        // Only non-empty text is encoded. Null or empty text is passed through as it is.
        String textEncoded = text != null && text.length() > 0
            ? ToStringHelper.encode(text, AppUtils.USER_AGENT) : text;
        AppReview model = new AppReview(stars, phoneNumber, textEncoded);
        // A null or empty token gives a null header, so a review can be sent anonymously. A token
        // such as "abc" becomes "Bearer abc".
        String bearerToken = accessToken != null && accessToken.length() > 0 ? RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)") : null;
        // This returns a Single, unlike the Observable-based repositories, so transformSingle is
        // used.
        return RxErrorTransformer.transformSingle(reviewApi.sendAppReview(bearerToken, model), errorTransformer);
    }
}
