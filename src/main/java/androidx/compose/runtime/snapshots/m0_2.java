package androidx.compose.runtime.snapshots;

import app.adverts.data.AdvertsOptionsCountsRepository;
import app.reviews.AdvertsDependencies;
import app.reviews.EquipmentMapper;
import app.reviews.ReviewsAccountHolder;
import by.dorrinix.ab.repository.model.car_review.request.CarReviewRequest;
import com.google.common.base.e_2;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.Observable;
import reviewdata.ReviewRepository;
import rx.RxErrorTransformer;
import util.RxUtils;
import app.reviews.AdvertInfoLoader;

/**
 * The app's own stream steps merged into one function; mode picks the step, and first and second
 * are what that step works on. Mode 1: with the user's token, loads an advert (first the
 * AdvertInfoLoader, second the advert id) from GET /adverts/{id}. Mode 3: with the user's token,
 * sends a new review (first a ReviewsAccountHolder, second the CarReviewRequest) to POST /reviews. Mode 5: an advert to edit
 * with its chosen equipment. Mode 18: the user's adverts at the creation start.
 */
public final class m0_2 implements UnaryFunction {
    public final Object first;
    public final Object second;
    public final int mode;

    public m0_2(Object first, Object second, int mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object value) {
        switch (mode) {
            case 1:
                // With the user's token, loads one advert (first an AdvertInfoLoader, second its id).
                return ((AdvertInfoLoader) first).advertsModel.getAdvertDetails((String) value, (String) second);
            case 3: {
                String token = (String) value;
                e_2.l(token, "it");
                ReviewRepository reviewsRepository = ((ReviewsAccountHolder) first).reviewsRepository;
                CarReviewRequest request = (CarReviewRequest) second;
                String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                return RxUtils.applySchedulers(
                        reviewsRepository.schedulers,
                        reviewsRepository.api.createCarReview(authorization, request)
                ).toObservable();
            }
            case 5: {
                // Editing an advert: with the user's token, its details (second is its id) zipped
                // with the dictionaries into the details and their chosen equipment.
                AdvertsDependencies dependencies = (AdvertsDependencies) first;
                String authorization = RxUtils.format(new Object[]{value}, 1, "Bearer %s", "format(...)");
                AdvertsOptionsCountsRepository adverts = dependencies.advertsRepository;
                return Observable.zip(
                        RxErrorTransformer.transformObservable(adverts.advertsApi.getAdvertDetails(authorization, (String) second), adverts.errorTransformer),
                        dependencies.dictionariesRepository.getDictionaries(),
                        new EquipmentMapper(dependencies));
            }
            case 18:
                // Opening the creation wizard: the signed-in user's first page of adverts goes on
                // as it is; its arrival lets the wizard start.
                return Observable.just(value);
            default:
                throw new IllegalStateException("m0_2: mode " + mode + " has no step");
        }
    }
}
