/*
 * Immutable value that holds one suggested car: description text, year, engine capacity and image,
 * each of which may be null. equals compares all four fields with null-safe equality, and hashCode
 * folds the same four fields with multiplier 31. Two cars with equal fields therefore compare
 * equal inside ReviewSuggestCarModel.
 */
package by.dorrinix.ab.epoxy_holders.review;

import by.dorrinix.ab.repository.model.AdvertImage;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestCar {
    public final String carText;
    /**
     * A null year prints as "null" in ReviewSuggestCarModel's description.
     */
    public final Integer carYear;
    /**
     * Appended to the description only when non-null.
     */
    public final Double carCapacity;
    public final AdvertImage carImage;

    public SuggestCar(String carText, Integer carYear, Double carCapacity, AdvertImage carImage) {
        this.carText = carText;
        this.carYear = carYear;
        this.carCapacity = carCapacity;
        this.carImage = carImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuggestCar)) {
            return false;
        }
        SuggestCar suggestCar = (SuggestCar) other;
        String carText = suggestCar.carText;
        if (!Intrinsics.areEqual(this.carText, carText)) {
            return false;
        }
        if (!Intrinsics.areEqual(carYear, suggestCar.carYear)) {
            return false;
        }
        // Compared through Double.equals, so NaN equals NaN, but 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual((Object) carCapacity, suggestCar.carCapacity)) {
            return false;
        }
        if (!Intrinsics.areEqual(carImage, suggestCar.carImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String carText = this.carText;
        // For example, all fields null give 0. Only carYear 2015 set gives ((0 + 2015) * 31 + 0) *
        // 31 + 0 = 1936415.
        int result = (carText == null ? 0 : carText.hashCode()) * 31;
        Integer carYear = this.carYear;
        result = (result + (carYear == null ? 0 : carYear.hashCode())) * 31;
        Double carCapacity = this.carCapacity;
        result = (result + (carCapacity == null ? 0 : carCapacity.hashCode())) * 31;
        AdvertImage carImage = this.carImage;
        return result + (carImage != null ? carImage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SuggestCar(carText=" + carText + ", carYear=" + carYear + ", carCapacity=" + carCapacity + ", carImage="
                + carImage + ")";
    }
}
