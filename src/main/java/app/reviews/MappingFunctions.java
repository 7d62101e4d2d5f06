/*
 * One class with an int kind stands in for many small functions. The static instances fix the
 * kind, and which method is called decides how that kind is read. The one-argument apply extracts
 * a VIN, cities, regions, a subscription id or a dictionary list. The two-argument apply pairs its
 * inputs into a ReviewsWithStats. The same kind means different things in the two forms:
 * ReviewInfoLoader passes REGIONS_FUNCTION (kind 3) to Observable.zip, where the two-argument form
 * pairs a CarReview with dictionaries.
 */
package app.reviews;

import by.dorrinix.ab.repository.model.advert.AdvertVin;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviews;
import by.dorrinix.ab.repository.model.car_review.stats.ReviewsRatingStats;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import by.dorrinix.ab.repository.model.geo.Location;
import by.dorrinix.ab.repository.model.subscription.AdvertSubscription;
import by.dorrinix.ab.repository.model.user_filter.UserFilters;
import kotlin.jvm.internal.Intrinsics;
import functional.BinaryFunction;
import functional.UnaryFunction;
import common.ReviewsWithStats;

import java.util.List;
import java.util.Map;

public final class MappingFunctions implements UnaryFunction, BinaryFunction {
    /**
     * The kind, not the name, selects the branch. The second group of constants reuses kinds 0–5,
     * so MANUFACTURER_FUNCTION and VIN_FUNCTION, for example, behave identically.
     */
    public static final MappingFunctions MANUFACTURER_FUNCTION = new MappingFunctions(0);
    public static final MappingFunctions REVIEW_FUNCTION = new MappingFunctions(1);
    public static final MappingFunctions COUNTRY_FUNCTION = new MappingFunctions(2);
    public static final MappingFunctions MODEL_FUNCTION = new MappingFunctions(3);
    public static final MappingFunctions SUBSCRIPTION_FUNCTION = new MappingFunctions(4);
    public static final MappingFunctions RATING_STATS_FUNCTION = new MappingFunctions(5);
    public static final MappingFunctions VIN_FUNCTION = new MappingFunctions(0);
    public static final MappingFunctions CITIES_FUNCTION = new MappingFunctions(1);
    public static final MappingFunctions COUNTRY_MAP_FUNCTION = new MappingFunctions(2);
    public static final MappingFunctions REGIONS_FUNCTION = new MappingFunctions(3);
    public static final MappingFunctions SUBSCRIPTION_LIST_FUNCTION = new MappingFunctions(4);
    public static final MappingFunctions DICTIONARY_MAP_FUNCTION = new MappingFunctions(5);
    public static final MappingFunctions CAR_REVIEW_LIST_FUNCTION = new MappingFunctions(6);
    public static final MappingFunctions CAR_REVIEWS_FUNCTION = new MappingFunctions(7);
    public static final MappingFunctions CAR_REVIEWS_STATS_FUNCTION = new MappingFunctions(8);
    public static final MappingFunctions USER_FILTERS_FUNCTION = new MappingFunctions(9);
    /**
     * In the one-argument apply, kinds 0–4 have their own branches, and every other kind reads a
     * dictionary list through getListFromMap.
     */
    public final int kind;

    public MappingFunctions(int i) {
        this.kind = i;
    }

    /**
     * Returns the list under "country" for kind 2 and under "manufacturer" for any other kind. A
     * missing key gives Kotlin's empty list; for example, kind 5 with no "manufacturer" entry
     * returns EmptyList.
     */
    public List getListFromMap(Map map) {
        switch (this.kind) {
            case 2:
                List list = kotlin.collections.EmptyList.INSTANCE;
                Intrinsics.checkNotNullParameter(map, "it");
                List list2 = (List) map.get("country");
                if (list2 != null) {
                    return list2;
                }
                return list;
            default:
                List list3 = kotlin.collections.EmptyList.INSTANCE;
                Intrinsics.checkNotNullParameter(map, "it");
                List list4 = (List) map.get("manufacturer");
                if (list4 != null) {
                    return list4;
                }
                return list3;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CarReview carReview = (CarReview) obj;
                Map map = (Map) obj2;
                Intrinsics.checkNotNullParameter(carReview, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReview, map);
            // Kinds 0, 1 and 3 share this shape: a CarReview first, then the dictionaries map.
            case 1:
                CarReview carReview2 = (CarReview) obj;
                Map map2 = (Map) obj2;
                Intrinsics.checkNotNullParameter(carReview2, "carReview");
                Intrinsics.checkNotNullParameter(map2, "dictionaries");
                return new ReviewsWithStats(carReview2, map2);
            // For kind 2 and the default branch, the dictionaries map is the first argument, the
            // reverse of the other kinds. Swapped arguments fail with ClassCastException.
            case 2:
                Map map3 = (Map) obj;
                ModelDetails modelDetails = (ModelDetails) obj2;
                Intrinsics.checkNotNullParameter(map3, "dictionaries");
                Intrinsics.checkNotNullParameter(modelDetails, "modelDetails");
                return new ReviewsWithStats(map3, modelDetails);
            case 3:
                CarReview carReview3 = (CarReview) obj;
                Map map4 = (Map) obj2;
                Intrinsics.checkNotNullParameter(carReview3, "carReview");
                Intrinsics.checkNotNullParameter(map4, "dictionaries");
                return new ReviewsWithStats(carReview3, map4);
            case 4:
                ReviewsRatingStats reviewsRatingStats = (ReviewsRatingStats) obj;
                Map map5 = (Map) obj2;
                Intrinsics.checkNotNullParameter(reviewsRatingStats, "stats");
                Intrinsics.checkNotNullParameter(map5, "dictionaries");
                return new ReviewsWithStats(reviewsRatingStats, map5);
            case 5:
                ReviewsRatingStats reviewsRatingStats2 = (ReviewsRatingStats) obj;
                Map map6 = (Map) obj2;
                Intrinsics.checkNotNullParameter(reviewsRatingStats2, "stats");
                Intrinsics.checkNotNullParameter(map6, "dictionaries");
                return new ReviewsWithStats(reviewsRatingStats2, map6);
            // Kind 6 takes a plain list of reviews, although its null-check message still says
            // "carReview".
            case 6:
                List list = (List) obj;
                Map map7 = (Map) obj2;
                Intrinsics.checkNotNullParameter(list, "carReview");
                Intrinsics.checkNotNullParameter(map7, "dictionaries");
                return new ReviewsWithStats(list, map7);
            case 7:
                CarReviews carReviews = (CarReviews) obj;
                Map map8 = (Map) obj2;
                Intrinsics.checkNotNullParameter(carReviews, "carReview");
                Intrinsics.checkNotNullParameter(map8, "dictionaries");
                return new ReviewsWithStats(carReviews, map8);
            case 8:
                CarReviews carReviews2 = (CarReviews) obj;
                Map map9 = (Map) obj2;
                Intrinsics.checkNotNullParameter(carReviews2, "carReview");
                Intrinsics.checkNotNullParameter(map9, "dictionaries");
                return new ReviewsWithStats(carReviews2, map9);
            // Covers kind 9 (USER_FILTERS_FUNCTION) and any kind above 8.
            default:
                Map map10 = (Map) obj;
                UserFilters userFilters = (UserFilters) obj2;
                Intrinsics.checkNotNullParameter(map10, "dictionaries");
                Intrinsics.checkNotNullParameter(userFilters, "filters");
                return new ReviewsWithStats(map10, userFilters);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                AdvertVin advertVin = (AdvertVin) obj;
                Intrinsics.checkNotNullParameter(advertVin, "item");
                String str2 = advertVin.getVin();
                // A missing VIN becomes an empty string, so callers never receive null.
                if (str2 == null) {
                    return "";
                }
                return str2;
            case 1:
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(location, "it");
                List cities = location.cities;
                // Null cities become an empty list, and regions in the kind 3 branch are handled
                // the same way.
                return cities == null ? kotlin.collections.EmptyList.INSTANCE : cities;
            case 2:
                return getListFromMap((Map) obj);
            case 3:
                Location location2 = (Location) obj;
                Intrinsics.checkNotNullParameter(location2, "it");
                List regions = location2.regions;
                return regions == null ? kotlin.collections.EmptyList.INSTANCE : regions;
            case 4:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list must hold at least one subscription; an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                return ((AdvertSubscription) list.get(0)).getId();
            default:
                // Reached for kind 5 and above, and getListFromMap reads "manufacturer" for all of
                // them.
                return getListFromMap((Map) obj);
        }
    }

    /**
     * Every branch builds the same ReviewsWithStats, so the kind does not change the result.
     */
    public ReviewsWithStats toCarReviewsResult(CarReviews carReviews, Map map) {
        switch (this.kind) {
            case 7:
                Intrinsics.checkNotNullParameter(carReviews, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReviews, map);
            default:
                Intrinsics.checkNotNullParameter(carReviews, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReviews, map);
        }
    }

    /**
     * All three branches are identical: any kind pairs the review with the dictionaries.
     */
    public ReviewsWithStats toCarReviewResult(CarReview carReview, Map map) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(carReview, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReview, map);
            case 1:
                Intrinsics.checkNotNullParameter(carReview, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReview, map);
            default:
                Intrinsics.checkNotNullParameter(carReview, "carReview");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(carReview, map);
        }
    }

    /**
     * Both branches are identical, so the kind has no effect here.
     */
    public ReviewsWithStats toRatingStatsResult(ReviewsRatingStats reviewsRatingStats, Map map) {
        switch (this.kind) {
            case 4:
                Intrinsics.checkNotNullParameter(reviewsRatingStats, "stats");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(reviewsRatingStats, map);
            default:
                Intrinsics.checkNotNullParameter(reviewsRatingStats, "stats");
                Intrinsics.checkNotNullParameter(map, "dictionaries");
                return new ReviewsWithStats(reviewsRatingStats, map);
        }
    }
}
