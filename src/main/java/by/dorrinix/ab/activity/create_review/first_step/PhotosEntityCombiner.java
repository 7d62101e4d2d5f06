/*
 * Pairs a list and a ReviewCarStateEntity into a ReviewsWithStats for use as a two-argument
 * combiner; arguments of other types fail with ClassCastException.
 */
package by.dorrinix.ab.activity.create_review.first_step;

import functional.BinaryFunction;

import common.ReviewsWithStats;

import java.util.List;

public final class PhotosEntityCombiner implements BinaryFunction {
    public static final PhotosEntityCombiner INSTANCE = new PhotosEntityCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        List list = (List) obj;
        ReviewCarStateEntity reviewCarStateEntity = (ReviewCarStateEntity) obj2;
        return new ReviewsWithStats(list, reviewCarStateEntity);
    }
}
