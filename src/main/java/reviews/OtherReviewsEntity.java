/*
 * Immutable state of an other-reviews section: a loading flag, an optional error, a title and a
 * list of reviews. copy builds a new instance by mixing its arguments with the fields of an
 * existing one. equals, hashCode and toString cover all four fields, and any field may be null.
 */
package reviews;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OtherReviewsEntity {

    public final boolean isLoading;

    public final Throwable error;

    public final String title;

    public final List reviews;

    public OtherReviewsEntity(boolean isLoading, Throwable error, String title, List reviews) {
        this.isLoading = isLoading;
        this.error = error;
        this.title = title;
        this.reviews = reviews;
    }

    // Bits of mask select which values are taken from other instead of the arguments; title is never passed in.
    public static OtherReviewsEntity copy(OtherReviewsEntity other, boolean isLoading, Throwable error, List reviews, int mask) {
        // Example: mask 12 (bits 4 and 8) keeps other's title and reviews but takes isLoading and
        // error from the arguments. Mask 0 takes everything from the arguments and leaves title
        // null.
        if ((mask & 1) != 0) {
            isLoading = other.isLoading;
        }
        if ((mask & 2) != 0) {
            error = other.error;
        }
        String title = (mask & 4) != 0 ? other.title : null;
        if ((mask & 8) != 0) {
            reviews = other.reviews;
        }
        return new OtherReviewsEntity(isLoading, error, title, reviews);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherReviewsEntity)) {
            return false;
        }
        OtherReviewsEntity otherReviewsEntity = (OtherReviewsEntity) other;
        boolean otherIsLoading = otherReviewsEntity.isLoading;
        if (this.isLoading != otherIsLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, otherReviewsEntity.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, otherReviewsEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reviews, otherReviewsEntity.reviews)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int reviewsHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
        // then folded in by adding its hash, 0 for null, and multiplying by 31.
        int hash = (this.isLoading ? 1231 : 1237) * 31;
        Throwable error = this.error;
        int withError = (hash + (error == null ? 0 : error.hashCode())) * 31;
        String title = this.title;
        int withTitle = (withError + (title == null ? 0 : title.hashCode())) * 31;
        List list = this.reviews;
        if (list != null) {
            reviewsHash = list.hashCode();
        } else {
            reviewsHash = 0;
        }
        // Worked case: isLoading true with every other field null gives 1231*31 = 38161, then
        // 1182991, then 36672721, plus 0 for reviews.
        return withTitle + reviewsHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OtherReviewsEntity(isLoading=");
        builder.append(this.isLoading);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", reviews=");
        builder.append(this.reviews);
        builder.append(")");
        return builder.toString();
    }
}
