/*
 * Immutable holder of an advert's owner-side data: whether it is the user's own advert, the next
 * up time, permissions, and closure reason, link and date. No field is null-checked, so any of
 * them may be null. equals therefore uses null-safe areEqual for every field, and hashCode maps
 * each null to 0.
 */
package app.advert.entity;

import by.dorrinix.ab.repository.model.UserAdvertPermissions;
import kotlin.jvm.internal.Intrinsics;
import util.RxUtils;

import java.util.Date;

public final class AdvertUserEntity {

    /**
     * Boxed, so besides true and false it can be null, which equals and hashCode both handle.
     */
    public final Boolean isUserAdvert;

    public final Date nextUp;

    public final UserAdvertPermissions permissions;

    public final String closureReason;

    public final String reasonUrl;

    public final String closureDate;

    public AdvertUserEntity(Boolean isUserAdvert, Date nextUp, UserAdvertPermissions permissions,
            String closureReason, String reasonUrl, String closureDate) {
        this.isUserAdvert = isUserAdvert;
        this.nextUp = nextUp;
        this.permissions = permissions;
        this.closureReason = closureReason;
        this.reasonUrl = reasonUrl;
        this.closureDate = closureDate;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertUserEntity)) {
            return false;
        }
        AdvertUserEntity other = (AdvertUserEntity) o;
        if (!Intrinsics.areEqual(isUserAdvert, other.isUserAdvert)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextUp, other.nextUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissions, other.permissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(closureReason, other.closureReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(reasonUrl, other.reasonUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(closureDate, other.closureDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each later field is added and then multiplied by 31, except the last. Example: with only
        // nextUp non-null, the result is nextUp.hashCode() * 31^4, that is times 923521.
        int result = (isUserAdvert == null ? 0 : isUserAdvert.hashCode()) * 31;
        result = (result + (nextUp == null ? 0 : nextUp.hashCode())) * 31;
        result = (result + (permissions == null ? 0 : permissions.hashCode())) * 31;
        result = (result + (closureReason == null ? 0 : closureReason.hashCode())) * 31;
        result = (result + (reasonUrl == null ? 0 : reasonUrl.hashCode())) * 31;
        return result + (closureDate != null ? closureDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return RxUtils.appendAndBuild(new StringBuilder("AdvertUserEntity(isUserAdvert=").append(isUserAdvert)
                .append(", nextUp=").append(nextUp).append(", permissions=").append(permissions)
                .append(", closureReason=").append(closureReason).append(", reasonUrl=").append(reasonUrl)
                .append(", closureDate="), closureDate, ")");
    }
}
