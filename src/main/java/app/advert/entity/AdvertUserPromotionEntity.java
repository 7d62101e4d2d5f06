/*
 * Immutable holder for whether a promotion should be shown, whether it is collapsed, and a total
 * advert count kept as a String. equals, hashCode and toString follow the field order, which
 * differs from the constructor's parameter order.
 */
package app.advert.entity;

import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;

public final class AdvertUserPromotionEntity {

    public final boolean needToShowPromotion;

    public final boolean isPromotionCollapsed;

    public final String advertsTotalCount;

    /**
     * advertsTotalCount comes first here but last in the fields, equals, hashCode and toString, so
     * callers pass the count before the two flags.
     */
    public AdvertUserPromotionEntity(String advertsTotalCount, boolean needToShowPromotion,
            boolean isPromotionCollapsed) {
        this.needToShowPromotion = needToShowPromotion;
        this.isPromotionCollapsed = isPromotionCollapsed;
        this.advertsTotalCount = advertsTotalCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertUserPromotionEntity)) {
            return false;
        }
        AdvertUserPromotionEntity other = (AdvertUserPromotionEntity) o;
        if (needToShowPromotion != other.needToShowPromotion) {
            return false;
        }
        if (isPromotionCollapsed != other.isPromotionCollapsed) {
            return false;
        }
        if (!Intrinsics.areEqual(advertsTotalCount, other.advertsTotalCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both flags use Boolean.hashCode values. Example: true then false gives (1231 * 31 +
        // 1237) * 31 = 1221338, and the count's hash, or 0 if it is null, is then added.
        int result = ((needToShowPromotion ? 1231 : 1237) * 31 + (isPromotionCollapsed ? 1231 : 1237)) * 31;
        return result + (advertsTotalCount == null ? 0 : advertsTotalCount.hashCode());
    }

    @Override
    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("AdvertUserPromotionEntity(needToShowPromotion=")
                .append(needToShowPromotion).append(", isPromotionCollapsed=").append(isPromotionCollapsed)
                .append(", advertsTotalCount="), advertsTotalCount, ")");
    }
}
