/*
 * Immutable title value with optional extra text and an error flag, compared and hashed over all
 * three fields.
 */
package app.review;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewTitleData {
    public final String additionalInformation;
    public final boolean hasError;
    public final String title;

    public ReviewTitleData(String str, String str2, boolean z) {
        this.title = str;
        this.additionalInformation = str2;
        this.hasError = z;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewTitleData)) {
            return false;
        }
        ReviewTitleData reviewTitleData = (ReviewTitleData) obj;
        return Intrinsics.areEqual(this.title, reviewTitleData.title) && Intrinsics.areEqual(this.additionalInformation, reviewTitleData.additionalInformation) && this.hasError == reviewTitleData.hasError;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // title is dereferenced here, so it must be non-null; a null additionalInformation
        // contributes 0.
        int hashCode = this.title.hashCode() * 31;
        String str = this.additionalInformation;
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.hasError ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public String toString() {
        String str = this.title;
        String str2 = this.additionalInformation;
        return ToStringHelper.closeValue(new StringBuilder("ReviewTitleData(title=").append(str).append(", additionalInformation=").append(str2).append(", hasError="), this.hasError, ")");
    }

    /**
     * Shortcut constructor where bit 2 of the mask decides whether the second argument is kept.
     * Mask 2 or 3 yields null additional information whatever is passed, while mask 0 or 1 keeps
     * it. hasError is always false.
     */
    public ReviewTitleData(String str, String str2, int i) {
        this(str, (i & 2) != 0 ? null : str2, false);
    }
}
