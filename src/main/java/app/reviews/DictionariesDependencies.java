package app.reviews;

import app.adverts.data.DictionariesRepository;
import app.filter.FilterState;
import by.dorrinix.ab.repository.model.review.schemas.ReviewsSchemas;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;
import kotlin.jvm.internal.Intrinsics;
import reviewfilter.ReviewsFilterSettings;

/**
 * Bundles the dictionaries repository, the FilterState kept as dictionariesCache, and the
 * generation mapper. All three are passed to Intrinsics.checkNotNullParameter.
 */
public final class DictionariesDependencies {

    public final DictionariesRepository dictionariesRepository;
    public final FilterState dictionariesCache;
    public final ReviewsFilterSettings generationMapping;

    public DictionariesDependencies(
            DictionariesRepository dictionariesRepository,
            FilterState dictionariesCache,
            ReviewsFilterSettings mapping
    ) {
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(dictionariesCache, "dictionariesCache");
        Intrinsics.checkNotNullParameter(mapping, "generationMapping");
        this.dictionariesRepository = dictionariesRepository;
        this.dictionariesCache = dictionariesCache;
        this.generationMapping = mapping;
    }

    /**
     * The schema of the review filter (GET /schemas/reviews/search), fetched once and then kept in
     * dictionariesCache.reviewsSchema, where the filter screens read it.
     */
    public final Observable<ReviewsSchemas> getReviewSchemas() {
        ReviewsSchemas cached = dictionariesCache.reviewsSchema;
        if (cached != null) {
            return Observable.just(cached);
        }
        Observable<ReviewsSchemas> schemas = dictionariesRepository.advertsApi.getReviewsSchemas()
                .doOnNext(loaded -> dictionariesCache.reviewsSchema = loaded);
        return RxErrorTransformer.transformObservable(schemas, dictionariesRepository.errorTransformer);
    }
}
