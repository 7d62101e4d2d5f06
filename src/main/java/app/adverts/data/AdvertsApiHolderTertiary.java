package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import advert.AdvertsOptionCar;
import android.os.Parcelable;
import app.options.DictionaryListOption;
import app.options.RangeEnumOption;
import app.options.RangeNumberOption;
import app.options.RangePreferredOption;
import app.options.ReviewsOptionsNew;
import app.options.TitleOption;
import app.util.MiscUtils;
import by.dorrinix.ab.repository.model.AdvertsOptionRange;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.Page;
import io.reactivex.rxjava3.core.Observable;
import rx.RxErrorTransformer;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds the adverts API with its error mapper. Both fields are final and assigned once in the
 * constructor.
 */
public final class AdvertsApiHolderTertiary {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsApiHolderTertiary(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    /**
     * One page of the review search for a filter: each of its cars as car[i][manufacturer],
     * car[i][model] and car[i][generation][j], the other kinds under their keys, and its order. An
     * empty token searches anonymously.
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
            params.putAll(MiscUtils.carDetailsToParams(cars));
        }
        // The other kinds as the filter's controller reads them: a list's ids as key[i], a range
        // as key[from] and key[to], a ticked option as key=1.
        for (Map.Entry<String, Parcelable> entry : options.getOptions().entrySet()) {
            String key = entry.getKey();
            Parcelable option = entry.getValue();
            if (option instanceof DictionaryListOption) {
                List<Dictionary> items = ((DictionaryListOption) option).items;
                for (int i = 0; i < items.size(); i++) {
                    params.put(MiscUtils.formatKey2(key, String.valueOf(i)), items.get(i).getId());
                }
            } else if (option instanceof RangeNumberOption) {
                MiscUtils.putRange(params, key, new AdvertsOptionRange(((RangeNumberOption) option).from, ((RangeNumberOption) option).till));
            } else if (option instanceof RangePreferredOption) {
                MiscUtils.putRange(params, key, new AdvertsOptionRange(((RangePreferredOption) option).minFrom(), ((RangePreferredOption) option).maxTill()));
            } else if (option instanceof RangeEnumOption) {
                MiscUtils.putValue(params, MiscUtils.formatKey2(key, "from"), ((RangeEnumOption) option).from);
                MiscUtils.putValue(params, MiscUtils.formatKey2(key, "to"), ((RangeEnumOption) option).till);
            } else if (option instanceof TitleOption) {
                params.put(key, "1");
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
