/*
 * Maps a stream value into a success or failure result through RxUtils. The kind selects both the
 * direction and the payload type: ZERO is success as ReviewsWithStats, ONE is failure as
 * ReviewsWithStats, TWO is success as List, and THREE is failure as List. Success kinds pass the
 * value as is, while failure kinds first cast it to Throwable.
 */
package by.dorrinix.ab.fragment.creation_manufacturer_car;

import common.ReviewsWithStats;
import functional.UnaryFunction;
import java.util.List;
import util.RxUtils;

public final class ManufacturerResultMapper implements UnaryFunction {

    public static final ManufacturerResultMapper ZERO = new ManufacturerResultMapper(0), ONE = new ManufacturerResultMapper(1), TWO = new ManufacturerResultMapper(2), THREE = new ManufacturerResultMapper(3);

    public final int kind;

    public ManufacturerResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0:
                // Kind 0 always reaches the inner case 0 here, so the inner default is never taken
                // from this branch.
                switch (this.kind) {
                    case 0: {
                        return RxUtils.success(it, "it", ReviewsWithStats.class, it);
                    }
                    default: {
                        return RxUtils.success(it, "it", List.class, it);
                    }
                }
            case 1: {
                // A value that is not a Throwable makes this cast throw ClassCastException before
                // RxUtils is called.
                Throwable it_ = (Throwable) it;
                switch (this.kind) {
                    case 1: {
                        return RxUtils.failure(it_, "it", it_, ReviewsWithStats.class);
                    }
                    default: {
                        return RxUtils.failure(it_, "it", it_, List.class);
                    }
                }
            }

            // Kind 2 reaches the inner switch with a kind other than 0, so the inner default runs
            // and the success is typed as List.
            case 2: {
                switch (this.kind) {
                    case 0: {
                        return RxUtils.success(it, "it", ReviewsWithStats.class, it);
                    }
                    default: {
                        return RxUtils.success(it, "it", List.class, it);
                    }
                }
            }
            // Kind 3, and any kind above it, lands here. The inner switch sees a kind other than
            // 1, so the failure is typed as List.
            default: {
                Throwable it_2 = (Throwable) it;
                switch (this.kind) {
                    case 1: {
                        return RxUtils.failure(it_2, "it", it_2, ReviewsWithStats.class);
                    }
                    default: {
                        return RxUtils.failure(it_2, "it", it_2, List.class);
                    }
                }
            }
        }
    }

}
