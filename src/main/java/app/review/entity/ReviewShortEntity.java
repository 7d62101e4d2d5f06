/*
 * Holds a short review summary of id, title, update time and an int rating icon as an immutable
 * value, with equals, hashCode and toString covering all four fields.
 */
package app.review.entity;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewShortEntity {

    public final Integer reviewId;
    public final String title;
    public final String updatedAt;
    public final int ratingIcon;

    /**
     * Arguments arrive as title, updatedAt, ratingIcon, id, which differs from field order, and
     * none is checked for null.
     */
    public ReviewShortEntity(String title, String updatedAt, int ratingIcon, Integer id) {
        this.reviewId = id;
        this.title = title;
        this.updatedAt = updatedAt;
        this.ratingIcon = ratingIcon;
    }

    /**
     * Same reference is equal. Otherwise all four fields must match, with Intrinsics.areEqual
     * treating two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReviewShortEntity)) {
                return false;
            }
            ReviewShortEntity reviewShortEntity = (ReviewShortEntity) obj;
            if (!Intrinsics.areEqual(this.reviewId, reviewShortEntity.reviewId) || !Intrinsics.areEqual(this.title, reviewShortEntity.title) || !Intrinsics.areEqual(this.updatedAt, reviewShortEntity.updatedAt) || this.ratingIcon != reviewShortEntity.ratingIcon) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows equals field for field: a null reviewId or updatedAt adds 0, title goes through
     * ToStringHelper.combineHash, and ratingIcon is added last as its raw int.
     */
    public int hashCode() {
        Integer num = this.reviewId;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        int hashCode2 = ToStringHelper.combineHash(this.title, hashCode, 31);
        String str2 = this.updatedAt;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.ratingIcon;
    }

    /**
     * Prints reviewId under the label id.
     */
    public String toString() {
        return "ReviewShortEntity(id=" + this.reviewId + ", title=" + this.title + ", updatedAt=" + this.updatedAt + ", ratingIcon=" + this.ratingIcon + ")";
    }
}
