/*
 * Parcelable value made of seven nullable strings. writeToParcel writes them in declaration order,
 * and CREATOR rebuilds instances from a parcel, so both must use the same field order. equals and
 * hashCode cover all seven fields in that order, with nulls equal to each other and hashing to 0.
 */
package app.rules;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.TypedParcelCreator;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptSiteRulesEntity implements Parcelable {
    /**
     * Android looks up unparcelling through a public static field that must be named CREATOR.
     */
    public static final Parcelable.Creator<AcceptSiteRulesEntity> CREATOR;
    public final String title;
    public final String message;
    public final String rulesLink;
    public final String policyLink;
    public final String personal;
    public final String transfer;
    public final String aftermath;

    static {
        CREATOR = new TypedParcelCreator(29);
    }

    public AcceptSiteRulesEntity(String title, String message, String rulesLink, String policyLink, String personal,
            String transfer, String aftermath) {
        this.title = title;
        this.message = message;
        this.rulesLink = rulesLink;
        this.policyLink = policyLink;
        this.personal = personal;
        this.transfer = transfer;
        this.aftermath = aftermath;
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptSiteRulesEntity)) {
            return false;
        }
        AcceptSiteRulesEntity other = (AcceptSiteRulesEntity) o;
        String otherTitle = other.title;
        // Fields are compared in declaration order and the check stops at the first mismatch;
        // Intrinsics.areEqual counts two nulls as equal.
        if (!Intrinsics.areEqual(title, otherTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(rulesLink, other.rulesLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(policyLink, other.policyLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(personal, other.personal)) {
            return false;
        }
        if (!Intrinsics.areEqual(transfer, other.transfer)) {
            return false;
        }
        if (!Intrinsics.areEqual(aftermath, other.aftermath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash stays 0 and only supplies aftermath's contribution when aftermath is null.
        int hash = 0;
        String title = this.title;
        int hash1;
        // The first field seeds the fold without a multiply, and message's line applies the
        // deferred *31 before adding. So title "a" with everything else null hashes to 97 * 31^6,
        // with int overflow wrapping.
        if (title == null) {
            hash1 = 0;
        } else {
            hash1 = title.hashCode();
        }
        String message = this.message;
        int hash2 = (hash1 * 31 + (message == null ? 0 : message.hashCode())) * 31;
        String rulesLink = this.rulesLink;
        int hash3 = (hash2 + (rulesLink == null ? 0 : rulesLink.hashCode())) * 31;
        String policyLink = this.policyLink;
        int hash4 = (hash3 + (policyLink == null ? 0 : policyLink.hashCode())) * 31;
        String personal = this.personal;
        int hash5 = (hash4 + (personal == null ? 0 : personal.hashCode())) * 31;
        String transfer = this.transfer;
        int hash6 = (hash5 + (transfer == null ? 0 : transfer.hashCode())) * 31;
        String aftermath = this.aftermath;
        return hash6 + (aftermath != null ? aftermath.hashCode() : hash);
    }

    @Override
    public final String toString() {
        // Null fields print as the text null because StringBuilder.append accepts null.
        return RxUtils.appendAndBuild(new StringBuilder("AcceptSiteRulesEntity(title=").append(title).append(", message=")
                .append(message)
                .append(", rulesLink=").append(rulesLink).append(", policyLink=").append(policyLink)
                .append(", personal=").append(personal)
                .append(", transfer=").append(transfer).append(", aftermath="), aftermath, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Strings go out in a fixed order that reading must follow exactly; writeString accepts
        // null, so null fields are written without error.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(title);
        out.writeString(message);
        out.writeString(rulesLink);
        out.writeString(policyLink);
        out.writeString(personal);
        out.writeString(transfer);
        out.writeString(aftermath);
    }
}
