/*
 * Immutable aggregate of review statistics for one car: a count caption and three captioned
 * groups, positive, negative and moot, each a list of ReviewStatDescEntity. copy rebuilds it with
 * chosen lists swapped, while equals, hashCode and toString walk the eight fields in declaration
 * order.
 */
package review.model;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewsStatsEntity {
    public final String car;
    public final String countText;
    public final String positiveText;
    public final List<ReviewStatDescEntity> positive;
    public final String negativeText;
    public final List<ReviewStatDescEntity> negative;
    public final String mootText;
    public final List<ReviewStatDescEntity> moot;

    public ReviewsStatsEntity(String car, String countText, String positiveText, List positive, String negativeText, List negative, String mootText, List moot) {
        // The constructor checks nothing, so any field, the texts included, may arrive null by
        // this route.
        this.car = car;
        this.countText = countText;
        this.positiveText = positiveText;
        this.positive = positive;
        this.negativeText = negativeText;
        this.negative = negative;
        this.mootText = mootText;
        this.moot = moot;
    }

    // Each set bit in mask keeps the source's value for that field; text fields are null otherwise.
    public static ReviewsStatsEntity copy(ReviewsStatsEntity source, List positive, List negative, List moot, int mask) {
        // Bits are 1, 2, 4 up to 128 in field order. Example: mask 247 (255 minus 8) keeps
        // everything but the positive list, which comes from the argument; mask 255 gives a
        // field-for-field equal copy.
        String car = (mask & 1) != 0 ? source.car : null;
        String countText = (mask & 2) != 0 ? source.countText : null;
        String positiveText = (mask & 4) != 0 ? source.positiveText : null;
        List newPositive = (mask & 8) != 0 ? source.positive : positive;
        String negativeText = (mask & 16) != 0 ? source.negativeText : null;
        List newNegative = (mask & 32) != 0 ? source.negative : negative;
        String mootText = (mask & 64) != 0 ? source.mootText : null;
        List newMoot = (mask & 128) != 0 ? source.moot : moot;
        // Any text whose bit is clear is null by this point and fails its check, so a call that
        // succeeds must set bits 1, 2, 4, 16 and 64; the three lists are not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(car, "car");
        Intrinsics.checkNotNullParameter(countText, "countText");
        Intrinsics.checkNotNullParameter(positiveText, "positiveText");
        Intrinsics.checkNotNullParameter(negativeText, "negativeText");
        Intrinsics.checkNotNullParameter(mootText, "mootText");
        return new ReviewsStatsEntity(car, countText, positiveText, newPositive, negativeText, newNegative, mootText, newMoot);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewsStatsEntity)) {
            return false;
        }
        ReviewsStatsEntity other = (ReviewsStatsEntity) obj;
        // Lists compare with their own equals, so element order and each element's equals decide
        // the result.
        return Intrinsics.areEqual(this.car, other.car) && Intrinsics.areEqual(this.countText, other.countText) && Intrinsics.areEqual(this.positiveText, other.positiveText) && Intrinsics.areEqual(this.positive, other.positive) && Intrinsics.areEqual(this.negativeText, other.negativeText) && Intrinsics.areEqual(this.negative, other.negative) && Intrinsics.areEqual(this.mootText, other.mootText) && Intrinsics.areEqual(this.moot, other.moot);
    }

    public final int hashCode() {
        // car.hashCode() is called directly, so hashing needs a non-null car; the other texts are
        // folded in through ToStringHelper.addHash with multiplier 31.
        int positiveTextHash = ToStringHelper.addHash(this.positiveText, ToStringHelper.addHash(this.countText, this.car.hashCode() * 31, 31), 31);
        List positive = this.positive;
        // Each list adds 0 when null before the next text is folded in.
        int negativeTextHash = ToStringHelper.addHash(this.negativeText, (positiveTextHash + (positive == null ? 0 : positive.hashCode())) * 31, 31);
        List negative = this.negative;
        int mootTextHash = ToStringHelper.addHash(this.mootText, (negativeTextHash + (negative == null ? 0 : negative.hashCode())) * 31, 31);
        List moot = this.moot;
        return mootTextHash + (moot != null ? moot.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReviewsStatsEntity(car=");
        sb.append(this.car);
        sb.append(", countText=");
        sb.append(this.countText);
        sb.append(", positiveText=");
        sb.append(this.positiveText);
        sb.append(", positive=");
        sb.append(this.positive);
        sb.append(", negativeText=");
        sb.append(this.negativeText);
        sb.append(", negative=");
        sb.append(this.negative);
        sb.append(", mootText=");
        sb.append(this.mootText);
        sb.append(", moot=");
        sb.append(this.moot);
        sb.append(")");
        return sb.toString();
    }
}
