/*
 * Aggregates everything known about one advert: a required id and analytics data, plus optional
 * parts such as short listing data, promotion, subscription, leasing and timing. Instances are
 * built through the constructor or through copy, which uses a bit mask to choose between an
 * existing entity's fields and new values. getPrice resolves a price for an option from the short
 * entity's price data, and getLabel yields its VIN or an empty string. equals and hashCode cover
 * all twelve fields, scrollPosition included.
 */
package app.advert.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import advert.AdvertsOptionCar;
import advertsubscription.AdvertSubscriptionEntity;
import app.advert.AdvertTiming;
import app.leasing.LeasingEntity;
import by.dorrinix.ab.repository.model.AdvertPrice;
import by.dorrinix.ab.repository.model.AdvertPrices;
import money.MoneyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertEntity {

    @NonNull
    public final String id;

    @Nullable
    public final AdvertShortEntity shortEntity;

    @Nullable
    public final AdvertUpEntity upEntity;

    @Nullable
    public final AdvertUserEntity userEntity;

    @NonNull
    public final AdvertAnalyticEntity advertAnalyticEntity;

    @Nullable
    public final AdvertUserPromotionEntity userPromotionEntity;

    @Nullable
    public final AdvertSubscriptionEntity premiumSubscription;

    @Nullable
    public final LeasingEntity leasingEntity;

    @Nullable public final AdvertTiming advertTiming;

    @Nullable
    public final AdvertsOptionCar advertOptionCar;

    public final boolean showSuccess;

    /**
     * The only field that is not final; because equals and hashCode read it, assigning it changes
     * both results for this instance.
     */
    public int scrollPosition;

    public AdvertEntity(@NonNull String id,
                        @Nullable AdvertShortEntity shortEntity,
                        @Nullable AdvertUpEntity upEntity,
                        @Nullable AdvertUserEntity userEntity,
                        @NonNull AdvertAnalyticEntity analyticEntity,
                        @Nullable AdvertUserPromotionEntity userPromotionEntity,
                        @Nullable AdvertSubscriptionEntity premiumSubscription,
                        @Nullable LeasingEntity leasingEntity,
                        @Nullable AdvertTiming advertTiming,
                        @Nullable AdvertsOptionCar advertOptionCar,
                        boolean showSuccess, int scrollPosition
    ) {
        this.id = id;
        this.shortEntity = shortEntity;
        this.upEntity = upEntity;
        this.userEntity = userEntity;
        this.advertAnalyticEntity = analyticEntity;
        this.userPromotionEntity = userPromotionEntity;
        this.premiumSubscription = premiumSubscription;
        this.leasingEntity = leasingEntity;
        this.advertTiming = advertTiming;
        this.advertOptionCar = advertOptionCar;
        this.showSuccess = showSuccess;
        this.scrollPosition = scrollPosition;
    }


    // Each set bit in mask keeps the matching field of entity; a cleared bit takes the argument
    // (or null for id, leasing, timing and option car).
    public static AdvertEntity copy(AdvertEntity entity, AdvertShortEntity newShortEntity, AdvertUpEntity newUpEntity,
                                    AdvertUserEntity newUserEntity, AdvertAnalyticEntity newAnalyticEntity,
                                    AdvertUserPromotionEntity newUserPromotionEntity,
                                    AdvertSubscriptionEntity premiumSubscriptionEntity
    , boolean show, int scrollPosition,
                                    int mask) {

        // Bits run 1, 2, 4 up to 2048 in field order. Example: mask 19 (1+2+16) keeps id,
        // shortEntity and advertAnalyticEntity from entity. It takes upEntity, userEntity,
        // userPromotionEntity, the subscription, show and scrollPosition from the arguments, and
        // leaves leasing, timing and option car null. Mask 4095 keeps every field.
        String id = (mask & 1) != 0 ? entity.id : null;
        AdvertShortEntity shortEntity = (mask & 2) != 0 ? entity.shortEntity : newShortEntity;
        AdvertUpEntity upEntity = (mask & 4) != 0 ? entity.upEntity : newUpEntity;
        AdvertUserEntity userEntity = (mask & 8) != 0 ? entity.userEntity : newUserEntity;
        AdvertAnalyticEntity advertAnalyticEntity = (mask & 16) != 0 ? entity.advertAnalyticEntity : newAnalyticEntity;
        AdvertUserPromotionEntity userPromotionEntity = (mask & 32) != 0 ? entity.userPromotionEntity : newUserPromotionEntity;
        AdvertSubscriptionEntity subscriptionEntity = (mask & 64) != 0 ? entity.premiumSubscription : premiumSubscriptionEntity;
        // These three have no argument to fall back on, so bits 128, 256 and 512 must be set to
        // carry them over.
        LeasingEntity leasingEntity = (mask & 128) != 0 ? entity.leasingEntity : null;
        AdvertTiming advertTiming = (mask & 256) != 0 ? entity.advertTiming : null;
        AdvertsOptionCar advertsOptionCar = (mask & 512) != 0 ? entity.advertOptionCar : null;
        // Bit 1024 keeps showSuccess and bit 2048 keeps scrollPosition; with either bit clear, the
        // primitive argument is used even when it is false or 0.
        boolean showsuccess = (mask & 1024) != 0 ? entity.showSuccess : show;
        int scroll = (mask & 2048) != 0 ? entity.scrollPosition : scrollPosition;
        return new AdvertEntity(id,
                shortEntity,
                upEntity,
                userEntity,
                advertAnalyticEntity,
                userPromotionEntity,
                subscriptionEntity,
                leasingEntity,
                advertTiming,
                advertsOptionCar,
                showsuccess,
                scroll);
    }

    @Nullable
    public AdvertPrice getPrice(String optionId) {
        // An exact option match wins: when the map contains optionId, the stored value is returned
        // as is, even if that value is null, and the default price below is not tried.
        if (shortEntity != null && shortEntity.prices != null && shortEntity.prices.prices != null && shortEntity.prices.prices.containsKey(optionId)) {
            return (AdvertPrice) shortEntity.prices.prices.get(optionId);
        }

        AdvertPrices prices = shortEntity == null ? null : shortEntity.prices;
        // The fallback builds a price from the default amount and currency. It needs a non-null
        // amount, checked here, and a non-null default currency, checked below; otherwise the
        // method returns null.
        if (prices != null && prices.amount != null) {
            String currency = null;
            String amount = null;
            if (shortEntity.prices != null) {
                currency = shortEntity.prices.defaultCurrency;
                amount = shortEntity.prices.amount;
            }
            if (currency != null) {
                // parseMoney turns the amount string into money in that currency. For example, an
                // option missing from the map with amount "100" and currency "USD" yields
                // AdvertPrice(parseMoney("100", "USD"), "USD").
                return new AdvertPrice(MoneyKt.parseMoney(amount, currency), currency);
            }
        }
        return null;
    }


    /**
     * Never returns null: with no short entity or no VIN, the label is an empty string.
     */
    public String getLabel() {
        String value = null;
        if (shortEntity != null) {
            value = shortEntity.vin;
        }

        return value == null ? "" : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdvertEntity)) return false;
        AdvertEntity entity = (AdvertEntity) other;
        if (!Intrinsics.areEqual(this.id, entity.id)) return false;
        if (!Intrinsics.areEqual(this.shortEntity, entity.shortEntity)) return false;
        if (!Intrinsics.areEqual(this.upEntity, entity.upEntity)) return false;
        if (!Intrinsics.areEqual(this.userEntity, entity.userEntity)) return false;
        if (!Intrinsics.areEqual(this.advertAnalyticEntity, entity.advertAnalyticEntity)) return false;
        if (!Intrinsics.areEqual(this.userPromotionEntity, entity.userPromotionEntity)) return false;
        if (!Intrinsics.areEqual(this.premiumSubscription, entity.premiumSubscription)) return false;
        if (!Intrinsics.areEqual(this.leasingEntity, entity.leasingEntity)) return false;
        if (!Intrinsics.areEqual(this.advertTiming, entity.advertTiming)) return false;
        if (!Intrinsics.areEqual(this.advertOptionCar, entity.advertOptionCar)) return false;
        // Primitive fields are compared directly, and scrollPosition counts too, so two entities
        // that differ only in scroll position are not equal.
        if (this.showSuccess != entity.showSuccess) return false;
        if (!(this.scrollPosition == entity.scrollPosition)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // id and advertAnalyticEntity are hashed without null checks, matching their @NonNull
        // declarations, so a null in either throws here.
        int result = id.hashCode();
        result = result * 31 + (shortEntity != null ? shortEntity.hashCode() : 0);
        result = result * 31 + (upEntity != null ? upEntity.hashCode() : 0);
        result = result * 31 + (userEntity != null ? userEntity.hashCode() : 0);
        result = result * 31 + advertAnalyticEntity.hashCode();
        result = result * 31 + (userPromotionEntity != null ? userPromotionEntity.hashCode() : 0);
        result = result * 31 + (premiumSubscription != null ? premiumSubscription.hashCode() : 0);
        result = result * 31 + (leasingEntity != null ? leasingEntity.hashCode() : 0);
        result = result * 31 + (advertTiming != null ? advertTiming.hashCode() : 0);
        result = result * 31 + (advertOptionCar != null ? advertOptionCar.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = result * 31 + (showSuccess ? 1231 : 1237);
        result = result * 31 + (scrollPosition);
        return result;
    }

    @Override
    public String toString() {
        // Nested entities print through their own toString, and absent ones print as "null".
        return "AdvertEntity(id=" + id +
                ", shortEntity=" + shortEntity +
                ", upEntity=" + upEntity +
                ", userEntity=" + userEntity +
                ", advertAnalyticEntity=" + advertAnalyticEntity +
                ", userPromotionEntity=" + userPromotionEntity +
                ", premiumSubscription=" + premiumSubscription +
                ", leasingEntity=" + leasingEntity +
                ", advertTiming=" + advertTiming +
                ", advertOptionCar=" + advertOptionCar +
                ", showSuccess=" + showSuccess +
                ", scrollPosition=" + scrollPosition +
                ')';
    }
}
