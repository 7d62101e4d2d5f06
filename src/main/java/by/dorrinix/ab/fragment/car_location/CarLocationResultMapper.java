/*
 * Maps a stream value into a result typed as ReviewsWithStats. Kind 0 passes the value to
 * RxUtils.success, and any other kind passes it to RxUtils.failure. ZERO and ONE are the two
 * shared instances.
 */
package by.dorrinix.ab.fragment.car_location;

import common.ReviewsWithStats;
import functional.UnaryFunction;
import util.RxUtils;

public final class CarLocationResultMapper implements UnaryFunction {

    public static final CarLocationResultMapper ZERO = new CarLocationResultMapper(0), ONE = new CarLocationResultMapper(1);

    public final int kind;

    public CarLocationResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0: {
                return RxUtils.success(it, "it", ReviewsWithStats.class, it);
            }
            default: {
                // The cast means any value other than a Throwable given to ONE throws
                // ClassCastException before RxUtils is reached.
                Throwable it_ = (Throwable) it;
                return RxUtils.failure(it_, "it", it_, ReviewsWithStats.class);
            }
        }
    }

}
