/*
 * Given a token, requests review info of the type fixed at construction. Observable.zip combines
 * it with the dictionaries Observable through the two-argument form of REGIONS_FUNCTION, which
 * wraps the review and the dictionaries map in a ReviewsWithStats. zip pairs the emissions one by
 * one, and an error from either source ends the stream.
 */
package app.reviews;

import app.adverts.data.AdvertsApiHolder;
import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

public final class ReviewInfoLoader implements UnaryFunction {
    public final ReviewDependencies reviewsRepository;
    /**
     * The review-info type sent with every request this instance makes.
     */
    public final int reviewInfoType;

    public ReviewInfoLoader(ReviewDependencies reviews, int i) {
        this.reviewsRepository = reviews;
        this.reviewInfoType = i;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "token");
        ReviewDependencies reviews = this.reviewsRepository;
        AdvertsApiHolder reviewsModel = reviews.reviewModel;
        reviewsModel.getClass();
        // An empty token means an anonymous request without an authorization header
        String authorization = str.length() == 0 ? null : RxUtils.format(new Object[]{str}, 1, "Bearer %s", "format(...)");
        // The stored int is boxed to Integer for the API call.
        Integer integer = this.reviewInfoType;
        return Observable.zip(RxErrorTransformer.transformObservable(reviewsModel.advertsApi.getReviewInfo(authorization, integer), reviewsModel.errorTransformer),
                reviews.dictionariesRepository.getDictionaries(), MappingFunctions.REGIONS_FUNCTION);
    }
}
