/*
 * Pair of two nullable display strings, a count and a car, compared and hashed field by field with
 * null handled.
 */
package app.advert.reviews;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewStatsCar {

    public final String count;
    public final String car;

    public ReviewStatsCar(String count, String car) {
        this.count = count;
        this.car = car;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReviewStatsCar)) return false;
        ReviewStatsCar that = (ReviewStatsCar) o;
        if (!Intrinsics.areEqual(count, that.count)) return false;
        if (!Intrinsics.areEqual(car, that.car)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = count == null ? 0 : count.hashCode();
        // Example: with count null the first step gives 0, so the result is just the hash of car,
        // or 0 if both are null.
        result = 31 * result + (car == null ? 0 : car.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ReviewStatsCar(" +
                "count=" + count +
                ", car=" + car +
                ')';
    }
}
