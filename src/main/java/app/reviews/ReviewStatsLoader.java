/*
 * Requests review statistics, filtered by the selected car when one is given. The manufacturer,
 * model and generation ids become bracketed query keys in a sorted map. The response is scheduled
 * on the repository's schedulers and mapped by a RequestStepFunction holding this loader and the
 * car.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import advert.AdvertsOptionCar;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import util.ListUtils;
import kotlin.jvm.internal.Intrinsics;
import mellario.AppContext;
import reviewdata.ReviewRepository;

import util.RxUtils;

import java.util.List;
import java.util.TreeMap;

public final class ReviewStatsLoader {

    public final ReviewRepository reviewsRepository;
    public final AppContext mapper;

    public ReviewStatsLoader(ReviewRepository reviewsRepository, AppContext mapper) {
        Intrinsics.checkNotNullParameter(reviewsRepository, "reviewsRepository");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.reviewsRepository = reviewsRepository;
        this.mapper = mapper;
    }

    public Observable loadReviewStats(AdvertsOptionCar car) {
        TreeMap params;
        // A null car sends an empty parameter map, so the stats are requested without a car
        // filter.
        if (car == null) {
            params = new TreeMap<>();
        } else {
            params = new TreeMap<>();
            // The car is wrapped in a one-element list, so the loop body runs exactly once.
            List cars = ListUtils.listOf(car);
            TreeMap carParams = new TreeMap<>();
            for (AdvertsOptionCar item : (List<AdvertsOptionCar>) cars) {
                Dictionary manufacturer = item.manufacturer;
                if (manufacturer != null) {
                    // The key is car[manufacturer]. It is added only when a manufacturer is set,
                    // but its id is put even if it is null.
                    carParams.put(RxUtils.format(new Object[]{"car", "manufacturer"}, 2, "%s[%s]", "format(...)"), manufacturer.getId());
                }
                ModelDetails models = item.models;
                if (models != null) {
                    // The key is car[model], added only when a model is set.
                    carParams.put(RxUtils.format(new Object[]{"car", "model"}, 2, "%s[%s]", "format(...)"), models.getId());
                }
                // Each generation goes under its own index: with generations g1 and g2,
                // car[generation][0] is g1 and car[generation][1] is g2. generations must not be
                // null.
                int index = 0;
                for (Object value : item.generations) {
                    Generation generation = (Generation) value;
                    carParams.put(RxUtils.format(new Object[]{"car", "generation", index++}, 3, "%s[%s][%s]", "format(...)"), generation.getId());
                }
            }
            // TreeMap keeps keys in string order, so the parameters are sent as
            // car[generation][...], then car[manufacturer], then car[model]. With eleven or more
            // generations, car[generation][10] sorts before car[generation][2].
            params.putAll(carParams);
        }
        return RxUtils.applySchedulers(reviewsRepository.schedulers, reviewsRepository.api.getReviewStats(params))
                .map(new RequestStepFunction(this, car, 6));
    }
}
