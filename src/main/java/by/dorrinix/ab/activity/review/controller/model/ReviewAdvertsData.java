/*
 * Immutable pair of a car name and its adverts entity, compared by value so that models holding it
 * can tell unchanged data from changed data.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.advert.entity.ReviewAdvertsEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdvertsData {

    public final String carName;

    public final ReviewAdvertsEntity advertsEntity;

    public ReviewAdvertsData(String carName, ReviewAdvertsEntity advertsEntity) {
        this.carName = carName;
        this.advertsEntity = advertsEntity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewAdvertsData)) {
            return false;
        }
        ReviewAdvertsData data = (ReviewAdvertsData) other;
        // areEqual is null-safe, so two instances with null names and equal entities are equal.
        if (!Intrinsics.areEqual(this.carName, data.carName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.advertsEntity, data.advertsEntity)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String carName = this.carName;
        // Standard factor-31 combination: both fields null give 0, and a null name with an entity
        // hash of h gives h.
        int result = (carName == null ? 0 : carName.hashCode()) * 31;
        ReviewAdvertsEntity advertsEntity = this.advertsEntity;
        return result + (advertsEntity != null ? advertsEntity.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ReviewAdvertsData(carName=" + this.carName + ", advertsEntity=" + this.advertsEntity + ")";
    }
}
