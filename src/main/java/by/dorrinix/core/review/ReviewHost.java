package by.dorrinix.core.review;

/**
 * Marker with no methods; RatingClickListener casts the host to AdvertsActivity.
 */
public interface ReviewHost {
}
