/*
 * Loads the rating summary for a selected car by combining a rating-stats request with the
 * dictionaries. The result is mapped into a model-details entity. Without a car or a manufacturer
 * id it completes without emitting. The manufacturer id, optional model id and optional single
 * generation id go both to the request and to RatingStatsFunction, so the summary is labelled with
 * exactly what was requested.
 */
package app.reviews;

import advert.AdvertsOptionCar;
import advert.summary.CarReviewMapper;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import reviewdata.ReviewRepository;
import util.RxUtils;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ReviewsRatingLoader {
    public final ReviewRepository reviewsRepository;
    public final DictionariesRepository dictionariesRepository;

    public final CarReviewMapper reviewMapping;

    public ReviewsRatingLoader(ReviewRepository reviewsRepository, DictionariesRepository dictionariesRepository, CarReviewMapper mapping) {
        Intrinsics.checkNotNullParameter(reviewsRepository, "reviewsRepository");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(mapping, "reviewMapping");
        this.reviewsRepository = reviewsRepository;
        this.dictionariesRepository = dictionariesRepository;

        this.reviewMapping = mapping;
    }

    public Observable loadRatingStats(AdvertsOptionCar car) {
        // Observable.empty completes at once with no items when this guard fails.
        if (car != null
                && car.manufacturer != null
                && car.manufacturer.getId() != null
        ) {  String brandName = car.manufacturer.getId();
            ModelDetails models = car.models;
            String modelName = models != null ? models.getId() : null;
            List generations = car.generations;
            String generationName;
            Generation generation;
            // a generation is only sent when at most one is selected
            if (generations.size() <= 1 && (generation = (Generation) CollectionsKt.firstOrNull(generations)) != null) {
                generationName = generation.getId();
            } else {
                generationName = null;
            }

            // combineLatest first waits for both sources to emit. After that, each new emission
            // from either source produces another combined value and another mapped summary. The
            // literal "stats" is the fourth request argument.
            return Observable.combineLatest(
                            RxUtils.applySchedulers(
                                    reviewsRepository.schedulers,
                                    reviewsRepository.api.getReviewsRating(brandName, modelName, generationName, "stats")
                            ),
                            dictionariesRepository.getDictionaries(),
                            MappingFunctions.RATING_STATS_FUNCTION
                    )
                    .map(new RatingStatsFunction(this, brandName, modelName, generationName, 1));
        }

        return Observable.empty();
    }
}
