/*
 * Function that wraps a value in a Result, with the variant fixed by the constant used. Even
 * variants wrap the input as a success and odd variants wrap a Throwable as a failure. The class
 * passed to RxUtils is ReviewsWithStats for 0 and 1, FilterResult for 2 and 3, and Boolean for any
 * other value.
 */
package by.dorrinix.ab.activity.favorites.search;

import by.dorrinix.core.network.Result;

import filters.FilterResult;
import functional.UnaryFunction;
import util.RxUtils;
import common.ReviewsWithStats;

public final class SearchResultMapper implements UnaryFunction {

    public static final SearchResultMapper PROFILE_RESULT = new SearchResultMapper(0);
    public static final SearchResultMapper PROFILE_ERROR = new SearchResultMapper(1);
    public static final SearchResultMapper FILTER_RESULT = new SearchResultMapper(2);
    public static final SearchResultMapper FILTER_ERROR = new SearchResultMapper(3);
    public static final SearchResultMapper BOOLEAN_RESULT = new SearchResultMapper(4);
    public static final SearchResultMapper BOOLEAN_ERROR = new SearchResultMapper(5);

    public final int variant;

    public SearchResultMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object obj) {
        return switch (variant) {
            case 0 -> mapData(obj);
            // Odd variants cast the input to Throwable, so any other input throws
            // ClassCastException.
            case 1 -> mapError((Throwable) obj);
            case 2 -> mapData(obj);
            case 3 -> mapError((Throwable) obj);
            case 4 -> mapData(obj);
            // Variant 5, and any value above 5 built through the constructor, is mapped as an
            // error.
            default -> mapError((Throwable) obj);
        };
    }

    public Result mapData(Object data) {
        // Picks the type by variant. For example, variant 2 gives FilterResult.class and variant 4
        // gives Boolean.class.
        return RxUtils.success(data, "it", variant == 0 ? ReviewsWithStats.class : variant == 2 ? FilterResult.class : Boolean.class, data);
    }

    public Result mapError(Throwable error) {
        // Same choice for errors: variant 1 gives ReviewsWithStats.class, 3 gives
        // FilterResult.class, and 5 gives Boolean.class.
        return RxUtils.failure(error, "it", error, variant == 1 ? ReviewsWithStats.class : variant == 3 ? FilterResult.class : Boolean.class);
    }
}
