/*
 * Immutable state for one review statistic: its id, title and positive and negative counts, plus
 * the loaded review list, total, paging and three flags. The four-argument constructor starts from
 * an empty list, total 0, a fresh Page and all flags false. Later states come from copy, which
 * rebuilds the object with chosen fields replaced. equals, hashCode and toString cover all ten
 * fields in declaration order.
 */
package review.model;

import util.RxUtils;
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Page;
import app.review.entity.ReviewShortEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ReviewStatDescEntity {
    public final String id;
    public final String title;
    public final Integer positive;
    public final Integer negative;
    public final List<ReviewShortEntity> reviews;
    public final int total;
    public final Page page;
    public final boolean progress;
    public final boolean isExpand;
    public final boolean moreProgress;

    public ReviewStatDescEntity(String id, String title, Integer positive, Integer negative) {
        // Delegating to the full constructor makes the non-null checks on reviews and page run on
        // the defaults too.
        this(id, title, positive, negative, EmptyList.INSTANCE, 0, new Page(1, 0, 5, 0), false, false, false);
    }

    public ReviewStatDescEntity(String id, String title, Integer positive, Integer negative, List reviews, int total, Page page, boolean progress, boolean isExpand, boolean moreProgress) {
        // Only reviews and page must be non-null; the four leading fields and the list's contents
        // are not checked.
        Intrinsics.checkNotNullParameter(reviews, "reviews");
        Intrinsics.checkNotNullParameter(page, "page");
        this.id = id;
        this.title = title;
        this.positive = positive;
        this.negative = negative;
        this.reviews = reviews;
        this.total = total;
        this.page = page;
        this.progress = progress;
        this.isExpand = isExpand;
        this.moreProgress = moreProgress;
    }

    // Each set bit in mask keeps the source's value for that field; the first four fields are null otherwise.
    public static ReviewStatDescEntity copy(ReviewStatDescEntity source, ArrayList reviews, int total, Page page, boolean progress, boolean isExpand, boolean moreProgress, int mask) {
        // Bit values run 1, 2, 4 up to 512 in field order. Example: mask 879 (1023 minus 16 and
        // 128) keeps every field except reviews and progress, which come from the arguments; mask
        // 1023 returns a field-for-field equal copy.
        String id = (mask & 1) != 0 ? source.id : null;
        String title = (mask & 2) != 0 ? source.title : null;
        Integer positive = (mask & 4) != 0 ? source.positive : null;
        Integer negative = (mask & 8) != 0 ? source.negative : null;
        List newReviews = (mask & 16) != 0 ? source.reviews : reviews;
        int newTotal = (mask & 32) != 0 ? source.total : total;
        Page newPage = (mask & 64) != 0 ? source.page : page;
        boolean newProgress = (mask & 128) != 0 ? source.progress : progress;
        boolean newIsExpand = (mask & 256) != 0 ? source.isExpand : isExpand;
        boolean newMoreProgress = (mask & 512) != 0 ? source.moreProgress : moreProgress;
        // Dereferences source so a null source fails here even when mask is 0 and no field of it
        // was read above.
        source.getClass();
        // A clear bit 16 or 64 paired with a null argument fails these checks before construction.
        Intrinsics.checkNotNullParameter(newReviews, "reviews");
        Intrinsics.checkNotNullParameter(newPage, "page");
        return new ReviewStatDescEntity(id, title, positive, negative, newReviews, newTotal, newPage, newProgress, newIsExpand, newMoreProgress);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewStatDescEntity)) {
            return false;
        }
        ReviewStatDescEntity other = (ReviewStatDescEntity) obj;
        // reviews uses the list's own equals, so element order and each element's equality both
        // matter; total and the flags compare as primitives.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.positive, other.positive) && Intrinsics.areEqual(this.negative, other.negative) && Intrinsics.areEqual(this.reviews, other.reviews) && this.total == other.total && Intrinsics.areEqual(this.page, other.page) && this.progress == other.progress && this.isExpand == other.isExpand && this.moreProgress == other.moreProgress;
    }

    public final int hashCode() {
        String id = this.id;
        // Each nullable leading field contributes 0 when null before the running value is
        // multiplied by 31.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String title = this.title;
        int titleHash = (idHash + (title == null ? 0 : title.hashCode())) * 31;
        Integer positive = this.positive;
        int positiveHash = (titleHash + (positive == null ? 0 : positive.hashCode())) * 31;
        Integer negative = this.negative;
        // Continues the 31-multiplier chain through reviews via RxUtils.combineHash, then total
        // and page, and appends each flag as 1231 for true or 1237 for false, the values
        // Boolean.hashCode uses.
        return ((((((this.page.hashCode() + ((RxUtils.combineHash(this.reviews, (positiveHash + (negative != null ? negative.hashCode() : 0)) * 31, 31) + this.total) * 31)) * 31) + (this.progress ? 1231 : 1237)) * 31) + (this.isExpand ? 1231 : 1237)) * 31) + (this.moreProgress ? 1231 : 1237);
    }

    public final String toString() {
        // Fields are printed in declaration order, and StringBuilder prints null values as "null".
        StringBuilder sb = new StringBuilder("ReviewStatDescEntity(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", positive=");
        sb.append(this.positive);
        sb.append(", negative=");
        sb.append(this.negative);
        sb.append(", reviews=");
        sb.append(this.reviews);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", isExpand=");
        sb.append(this.isExpand);
        sb.append(", moreProgress=");
        return ToStringHelper.appendAndFinish(sb, this.moreProgress, ")");
    }
}
