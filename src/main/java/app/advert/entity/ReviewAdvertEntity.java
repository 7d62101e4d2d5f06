/*
 * Immutable summary of an advert for a review listing: a required id plus title, one photo, a
 * specs string, prices and a premium flag. equals and hashCode cover all six fields in order.
 * toString concatenates them and prints the id under the label "id".
 */
package app.advert.entity;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.AdvertImage;
import by.dorrinix.ab.repository.model.AdvertPrices;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewAdvertEntity {

    public final String advertId;

    public final String carTitle;

    public final AdvertImage photo;

    public final String specs;

    public final AdvertPrices prices;

    /**
     * Boxed, so null is a third valid state; equals compares it with areEqual and hashCode maps
     * null to 0.
     */
    public final Boolean isPremium;

    public ReviewAdvertEntity(String advertId, String carTitle, AdvertImage photo, String specs, AdvertPrices prices,
            Boolean isPremium) {
        // Throws on a null advertId before any field is assigned, which lets hashCode call
        // advertId.hashCode() directly.
        Intrinsics.checkNotNullParameter(advertId, "id");
        this.advertId = advertId;
        this.carTitle = carTitle;
        this.photo = photo;
        this.specs = specs;
        this.prices = prices;
        this.isPremium = isPremium;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewAdvertEntity)) {
            return false;
        }
        ReviewAdvertEntity other = (ReviewAdvertEntity) o;
        if (!Intrinsics.areEqual(advertId, other.advertId)) {
            return false;
        }
        if (!Intrinsics.areEqual(carTitle, other.carTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(specs, other.specs)) {
            return false;
        }
        if (!Intrinsics.areEqual(prices, other.prices)) {
            return false;
        }
        if (!Intrinsics.areEqual(isPremium, other.isPremium)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // specs contributes through ToStringHelper.addHash with the running result and 31, the
        // same helper AdvertShortEntity uses for carMileage. The other nullable fields add 0 when
        // null.
        int result = advertId.hashCode() * 31;
        result = (result + (carTitle == null ? 0 : carTitle.hashCode())) * 31;
        result = (result + (photo == null ? 0 : photo.hashCode())) * 31;
        result = ToStringHelper.addHash(specs, result, 31);
        result = (result + (prices == null ? 0 : prices.hashCode())) * 31;
        return result + (isPremium != null ? isPremium.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints any null field as "null".
        return "ReviewAdvertEntity(id=" + advertId + ", carTitle=" + carTitle + ", photo=" + photo + ", specs="
                + specs + ", prices=" + prices + ", isPremium=" + isPremium + ")";
    }
}
