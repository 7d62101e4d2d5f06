/*
 * Immutable holder of an advert's up-time and bookmark state, with five final fields; the
 * constructor requires upTime to be non-null. The static copy derives a new instance through a bit
 * mask and takes replacement values only for the two bookmark flags. equals, hashCode and toString
 * cover all five fields in declaration order.
 */
package app.advert.entity;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AdvertUpEntity {

    public final Date upTime;

    public final Date closeTime;

    public final boolean isBookmarked;

    /**
     * Boxed, so it can be null; copy sets it to null whenever bit 8 is clear.
     */
    public final Integer upTimeout;

    public final boolean showBookmarkProgress;

    public AdvertUpEntity(Date upTime, Date closeTime, boolean isBookmarked, Integer upTimeout,
            boolean showBookmarkProgress) {
        Intrinsics.checkNotNullParameter(upTime, "upTime");
        this.upTime = upTime;
        this.closeTime = closeTime;
        this.isBookmarked = isBookmarked;
        this.upTimeout = upTimeout;
        this.showBookmarkProgress = showBookmarkProgress;
    }

    // Each set bit in mask keeps the source entity's value; an unset bit takes the argument or null.
    public static AdvertUpEntity copy(AdvertUpEntity entity, boolean isBookmarked, boolean showBookmarkProgress,
            int mask) {
        // Always null, because copy has no upTimeout parameter.
        Integer upTimeout = null;
        // Bits: 1 upTime, 2 closeTime, 4 isBookmarked, 8 upTimeout, 0x10 showBookmarkProgress.
        // Example: mask 0xB keeps upTime, closeTime and upTimeout, and takes both flags from the
        // arguments.
        Date newUpTime = (mask & 1) != 0 ? entity.upTime : null;
        Date newCloseTime = (mask & 2) != 0 ? entity.closeTime : null;
        boolean newIsBookmarked = (mask & 4) != 0 ? entity.isBookmarked : isBookmarked;
        Integer newUpTimeout = (mask & 8) != 0 ? entity.upTimeout : upTimeout;
        boolean newShowBookmarkProgress = (mask & 0x10) != 0 ? entity.showBookmarkProgress : showBookmarkProgress;
        // Throws when bit 1 is clear, because newUpTime is then null.
        Intrinsics.checkNotNullParameter(newUpTime, "upTime");
        return new AdvertUpEntity(newUpTime, newCloseTime, newIsBookmarked, newUpTimeout, newShowBookmarkProgress);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertUpEntity)) {
            return false;
        }
        AdvertUpEntity other = (AdvertUpEntity) o;
        if (!Intrinsics.areEqual(upTime, other.upTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(closeTime, other.closeTime)) {
            return false;
        }
        if (isBookmarked != other.isBookmarked) {
            return false;
        }
        if (!Intrinsics.areEqual(upTimeout, other.upTimeout)) {
            return false;
        }
        return showBookmarkProgress == other.showBookmarkProgress;
    }

    @Override
    public final int hashCode() {
        // upTime is dereferenced directly because the constructor rejects null. The booleans hash
        // as 1231 or 1237, like Boolean.hashCode.
        int result = upTime.hashCode() * 31;
        result = ((result + (closeTime == null ? 0 : closeTime.hashCode())) * 31 + (isBookmarked ? 1231 : 1237)) * 31;
        return (result + (upTimeout != null ? upTimeout.hashCode() : 0)) * 31 + (showBookmarkProgress ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("AdvertUpEntity(upTime=").append(upTime)
                .append(", closeTime=").append(closeTime).append(", isBookmarked=").append(isBookmarked)
                .append(", upTimeout=").append(upTimeout).append(", showBookmarkProgress="), showBookmarkProgress, ")");
    }
}
