package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

import advert.AdvertsOptionCar;
import app.options.ReviewsOptionsNew;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.ab.repository.model.generation.Generation;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

import java.util.List;
import java.util.TreeMap;

/**
 * Holds the adverts API with its error mapper. Both fields are final and assigned once in the
 * constructor.
 */
public final class AdvertsApiHolderTertiary {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsApiHolderTertiary(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        e_2.l(advertsApi, "advertsApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    /**
     * One page of the review search for a filter: each of its cars as car[i][manufacturer],
     * car[i][model] and car[i][generation][j], and its order. An empty token searches anonymously.
     */
    public final Observable searchReviews(String token, ReviewsOptionsNew options, Page page) {
        return RxErrorTransformer.transformObservable(
                advertsApi.searchReviews(authorization(token), reviewParams(options), page.getCurrentPosition(), page.getLimit()), errorTransformer);
    }

    /** The review filter as the search and its counters take it. */
    public static TreeMap<String, String> reviewParams(ReviewsOptionsNew options) {
        TreeMap<String, String> params = new TreeMap<>();
        List<AdvertsOptionCar> cars = options.toCarFilters();
        if (cars != null) {
            for (int i = 0; i < cars.size(); i++) {
                AdvertsOptionCar car = cars.get(i);
                if (car.manufacturer != null) {
                    params.put("car[" + i + "][manufacturer]", car.manufacturer.getId());
                }
                if (car.models != null) {
                    params.put("car[" + i + "][model]", car.models.getId());
                }
                if (car.generations != null) {
                    for (int j = 0; j < car.generations.size(); j++) {
                        params.put("car[" + i + "][generation][" + j + "]", ((Generation) car.generations.get(j)).getId());
                    }
                }
            }
        }
        if (options.getOrder() != null && options.getOrder().id != null) {
            params.put("order", options.getOrder().id);
        }
        return params;
    }

    /** One page of a user's reviews; the author also sees the ones not published. */
    public final Observable getReviews(String token, Long userId, Page page) {
        return RxErrorTransformer.transformObservable(
                advertsApi.getUserReviews(authorization(token), userId, page.getCurrentPosition(), page.getLimit()), errorTransformer);
    }

    static String authorization(String token) {
        return token == null || token.length() == 0 ? null : "Bearer " + token;
    }
}
