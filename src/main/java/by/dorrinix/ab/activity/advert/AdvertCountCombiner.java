/*
 * Combines an advert entity and a count string into one ReviewsWithStats value as a two-argument
 * function; one shared static instance is enough because the class holds no state.
 */
package by.dorrinix.ab.activity.advert;

import app.advert.entity.AdvertEntity;
import functional.BinaryFunction;
import common.ReviewsWithStats;

public final class AdvertCountCombiner implements BinaryFunction {
    public static final AdvertCountCombiner instance = new AdvertCountCombiner();

    @Override
    public final java.lang.Object apply(final Object advert, final Object count) {

        final AdvertEntity itemAdvert =(AdvertEntity) advert;
        // The count must arrive as a String, or the cast throws ClassCastException.
        final java.lang.String itemCount = (java.lang.String) count;

        return new ReviewsWithStats(itemAdvert, itemCount);
    }

    public AdvertCountCombiner() {
    }
}
