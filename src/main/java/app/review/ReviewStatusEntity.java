/*
 * Immutable status record for a review that holds a background value, a status text, the time it
 * changed, a close reason and whether moderation closed it. All five fields take part in equals,
 * hashCode and toString.
 */
package app.review;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewStatusEntity {
    /**
     * Parameter names differ from the field names: background, status, date, closedReason and
     * isByModeration fill reviewBackground, reviewStatus, statusChangedAt, closeReason and
     * closedByModeration, in that order.
     */
    public ReviewStatusEntity(Integer background, String status, String date, String closedReason, boolean isByModeration) {
        this.reviewBackground = background;
        this.reviewStatus = status;
        this.statusChangedAt = date;
        this.closeReason = closedReason;
        this.closedByModeration = isByModeration;
    }

    public final Integer reviewBackground;
    public final String reviewStatus;
    public final String statusChangedAt;
    public final String closeReason;
    public final boolean closedByModeration;

    public String toString() {
        // The boolean and the closing parenthesis are appended by
        // ToStringHelper.appendBooleanAndClose instead of inline.
        var sb = new StringBuilder("ReviewStatusEntity(reviewBackground=")
                .append(this.reviewBackground)
                .append(", reviewStatus=").append(this.reviewStatus)
                .append(", statusChangedAt=").append(this.statusChangedAt)
                .append(", closeReason=").append(this.closeReason)
                .append(", closedByModeration=");
        return ToStringHelper.appendBooleanAndClose(sb, this.closedByModeration, ")");
    }

    public int hashCode() {
        Integer background = this.reviewBackground;
        // Standard fold in field order, with each nullable field counting 0 when null and the
        // boolean adding 1231 or 1237 at the end. Example: all four nullable fields null and
        // closedByModeration false keep the sum at 0 until 1237 is added, so the hash is 1237.
        int result = (background == null ? 0 : background.hashCode()) * 31;
        String status = this.reviewStatus;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        String changedAt = this.statusChangedAt;
        result = (result + (changedAt == null ? 0 : changedAt.hashCode())) * 31;
        String reason = this.closeReason;
        return (result + (reason != null ? reason.hashCode() : 0)) * 31 + (this.closedByModeration ? 1231 : 1237);
    }

    public boolean equals(Object o) {
        // The null-tolerant checks nest in field order, and only the innermost one returns true.
        if (this != o) {
            if (o instanceof ReviewStatusEntity) {
                ReviewStatusEntity other = (ReviewStatusEntity)o;
                if (Intrinsics.areEqual(this.reviewBackground, other.reviewBackground)) {
                    if (Intrinsics.areEqual(this.reviewStatus, other.reviewStatus)) {
                        if (Intrinsics.areEqual(this.statusChangedAt, other.statusChangedAt)) {
                            if (Intrinsics.areEqual(this.closeReason, other.closeReason)) {
                                if (this.closedByModeration == other.closedByModeration) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
