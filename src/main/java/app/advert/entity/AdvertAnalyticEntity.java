/*
 * Immutable value holding the analytics attributes of an advert, with id and region required and
 * the other six fields optional. equals, hashCode and toString are written field by field over all
 * eight fields, so two instances are equal exactly when each field matches, nulls included.
 */
package app.advert.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertAnalyticEntity {
    @NonNull
    public final String id;
    @NonNull
    public final String region;
    @Nullable
    public final String specState;
    @Nullable
    public final String amount;
    @Nullable
    public final String currency;
    @Nullable
    public final String manufacturerId;
    /**
     * Boxed so that an absent author can be null; equals compares it by value, not by reference.
     */
    @Nullable
    public final Long authorId;
    @Nullable
    public final String sellerType;

    public AdvertAnalyticEntity(@NonNull String id, @NonNull String region, @Nullable String specState, @Nullable String amount, @Nullable String currency, @Nullable String manufacturerId,
                          @Nullable Long authorId, @Nullable String sellerType) {
        this.id = id;
        this.region = region;
        this.specState = specState;
        this.amount = amount;
        this.currency = currency;
        this.manufacturerId = manufacturerId;
        this.authorId = authorId;
        this.sellerType = sellerType;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvertAnalyticEntity)) return false;
        AdvertAnalyticEntity entity = (AdvertAnalyticEntity) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
        // optional fields compare without separate null checks.
        if (!Intrinsics.areEqual(this.id, entity.id)) return false;
        if (!Intrinsics.areEqual(this.region, entity.region)) return false;
        if (!Intrinsics.areEqual(this.specState, entity.specState)) return false;
        if (!Intrinsics.areEqual(this.amount, entity.amount)) return false;
        if (!Intrinsics.areEqual(this.currency, entity.currency)) return false;
        if (!Intrinsics.areEqual(this.manufacturerId, entity.manufacturerId)) return false;
        if (!Intrinsics.areEqual(this.authorId, entity.authorId)) return false;
        if (!Intrinsics.areEqual(this.sellerType, entity.sellerType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id and region are hashed without a null check, relying on their @NonNull contract, so a
        // null there throws here. Optional fields add 0 when null, so null and a string whose hash
        // is 0 hash alike but still differ in equals.
        int result = id.hashCode();
        result = result * 31 + region.hashCode();
        result = result * 31 + (specState != null ? specState.hashCode() : 0);
        result = result * 31 + (amount != null ? amount.hashCode() : 0);
        result = result * 31 + (currency != null ? currency.hashCode() : 0);
        result = result * 31 + (manufacturerId != null ? manufacturerId.hashCode() : 0);
        result = result * 31 + (authorId != null ? authorId.hashCode() : 0);
        result = result * 31 + (sellerType != null ? sellerType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example AdvertAnalyticEntity(id=7, region=r,
        // specState=null, ...).
        return new StringBuilder().append("AdvertAnalyticEntity(id=").append(id).append(", region=").append(region).append(", specState=").append(specState).append(", amount=").append(amount).append(", currency=").append(currency).append(", manufacturerId=").append(manufacturerId).append(", authorId=").append(authorId).append(", sellerType=").append(sellerType).append(')').toString();
    }

}
