package by.dorrinix.core.review;

/**
 * The host of the rate-us dialog; RatingClickListener casts the host to AdvertsActivity.
 */
public interface ReviewHost {
    /** "Later" was tapped; the dialog has already marked itself shown. */
    default void onRateUsCancel() {
    }
}
