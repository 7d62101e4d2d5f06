/*
 * Holds one ReviewsStatsEntity and one AdvertsOptionCar, and clear resets both to null.
 */
package app.tempstore;

import advert.AdvertsOptionCar;
import review.model.ReviewsStatsEntity;

public final class ResettableHolder {
    public ReviewsStatsEntity primary;
    public AdvertsOptionCar secondary;

    public void clear() {
        this.primary = null;
        this.secondary = null;
    }
}
