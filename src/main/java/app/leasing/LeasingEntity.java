/*
 * Immutable holder for ten nullable leasing fields, including two LeasingPrice values. The
 * constructor takes an extra bitmask that can force any argument to null regardless of what was
 * passed. equals and hashCode both walk all ten fields in declaration order, with null equal to
 * null and hashing to 0, so instances behave correctly as set members or map keys.
 */
package app.leasing;

import util.RxUtils;

import by.dorrinix.ab.repository.model.advert.leasing.LeasingPrice;

import kotlin.jvm.internal.Intrinsics;

public final class LeasingEntity {
    /**
     * The boxed Boolean lets null, meaning no value, stay distinct from false.
     */
    public final Boolean isExclusiveLeasing;
    public final String modelTitle;
    public final String logo;
    public final String monthlyPriceAsString;
    public final LeasingPrice monthlyPrice;
    public final LeasingPrice firstPayment;
    public final String companyName;
    public final String unp;
    public final String message;
    public final String link;

    /**
     * Bits 0 to 9 of defaultsMask follow parameter order: bit 0 clears isExclusiveLeasing and bit
     * 9 (0x200) clears link. For example, mask 0x204 nulls logo and link and keeps the rest, and a
     * mask of 0 keeps every argument. Bits above 9 are ignored.
     */
    public LeasingEntity(Boolean isExclusiveLeasing, String modelTitle, String logo, String monthlyPriceAsString,
            LeasingPrice monthlyPrice, LeasingPrice firstPayment, String companyName, String unp, String message,
            String link, int defaultsMask) {
        // Each set bit in defaultsMask makes the matching argument fall back to null
        Boolean isExclusiveLeasingValue = (defaultsMask & 1) != 0 ? null : isExclusiveLeasing;
        String modelTitleValue = (defaultsMask & 2) != 0 ? null : modelTitle;
        String logoValue = (defaultsMask & 4) != 0 ? null : logo;
        String monthlyPriceAsStringValue = (defaultsMask & 8) != 0 ? null : monthlyPriceAsString;
        LeasingPrice monthlyPriceValue = (defaultsMask & 0x10) != 0 ? null : monthlyPrice;
        LeasingPrice firstPaymentValue = (defaultsMask & 0x20) != 0 ? null : firstPayment;
        String companyNameValue = (defaultsMask & 0x40) != 0 ? null : companyName;
        String unpValue = (defaultsMask & 0x80) != 0 ? null : unp;
        String messageValue = (defaultsMask & 0x100) != 0 ? null : message;
        String linkValue = (defaultsMask & 0x200) != 0 ? null : link;
        // Fields are assigned only from the resolved locals, so an argument is stored only when
        // its mask bit is clear.
        this.isExclusiveLeasing = isExclusiveLeasingValue;
        this.modelTitle = modelTitleValue;
        this.logo = logoValue;
        this.monthlyPriceAsString = monthlyPriceAsStringValue;
        this.monthlyPrice = monthlyPriceValue;
        this.firstPayment = firstPaymentValue;
        this.companyName = companyNameValue;
        this.unp = unpValue;
        this.message = messageValue;
        this.link = linkValue;
    }

    /**
     * Two entities are equal only if every field passes the Intrinsics.areEqual check against the other's. Keep
     * this list in step with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeasingEntity)) {
            return false;
        }
        LeasingEntity other = (LeasingEntity) o;
        Boolean otherIsExclusiveLeasing = other.isExclusiveLeasing;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals, so two entities
        // with all-null fields are equal.
        if (!Intrinsics.areEqual(isExclusiveLeasing, otherIsExclusiveLeasing)) {
            return false;
        }
        if (!Intrinsics.areEqual(modelTitle, other.modelTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(logo, other.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(monthlyPriceAsString, other.monthlyPriceAsString)) {
            return false;
        }
        // Price comparison relies on LeasingPrice's own equals, so it is only as strict as that
        // class makes it.
        if (!Intrinsics.areEqual(monthlyPrice, other.monthlyPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstPayment, other.firstPayment)) {
            return false;
        }
        if (!Intrinsics.areEqual(companyName, other.companyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(unp, other.unp)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, other.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hash stays 0 and is used only as link's contribution when link is null.
        int hash = 0;
        Boolean isExclusiveLeasing = this.isExclusiveLeasing;
        // Each step adds the next field's hash, or 0 for null, then multiplies by 31. With every
        // field null the result is 0; with only link set to "a" it is 97.
        int hash1 = (isExclusiveLeasing == null ? 0 : isExclusiveLeasing.hashCode()) * 31;
        String modelTitle = this.modelTitle;
        int hash2 = (hash1 + (modelTitle == null ? 0 : modelTitle.hashCode())) * 31;
        String logo = this.logo;
        int hash3 = (hash2 + (logo == null ? 0 : logo.hashCode())) * 31;
        String monthlyPriceAsString = this.monthlyPriceAsString;
        int hash4 = (hash3 + (monthlyPriceAsString == null ? 0 : monthlyPriceAsString.hashCode())) * 31;
        LeasingPrice monthlyPrice = this.monthlyPrice;
        int hash5 = (hash4 + (monthlyPrice == null ? 0 : monthlyPrice.hashCode())) * 31;
        LeasingPrice firstPayment = this.firstPayment;
        int hash6 = (hash5 + (firstPayment == null ? 0 : firstPayment.hashCode())) * 31;
        String companyName = this.companyName;
        int hash7 = (hash6 + (companyName == null ? 0 : companyName.hashCode())) * 31;
        String unp = this.unp;
        int hash8 = (hash7 + (unp == null ? 0 : unp.hashCode())) * 31;
        String message = this.message;
        int hash9 = (hash8 + (message == null ? 0 : message.hashCode())) * 31;
        String link = this.link;
        // The last field is added without a trailing multiply, which ends the fold.
        return hash9 + (link != null ? link.hashCode() : hash);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and null ones appear as the text null through
        // StringBuilder.append. link and the closing parenthesis are passed separately to
        // appendAndBuild.
        return RxUtils.appendAndBuild(new StringBuilder("LeasingEntity(isExclusiveLeasing=").append(isExclusiveLeasing)
                .append(", modelTitle=").append(modelTitle)
                .append(", logo=").append(logo).append(", monthlyPriceAsString=").append(monthlyPriceAsString)
                .append(", monthlyPrice=").append(monthlyPrice).append(", firstPayment=").append(firstPayment)
                .append(", companyName=").append(companyName).append(", unp=")
                .append(unp).append(", message=").append(message).append(", link="), link, ")");
    }
}
