/*
 * Holds one rating value with its id and title and never changes after construction; withValue
 * returns a copy instead of changing an instance. equals and hashCode cover all three fields. They
 * use Float.compare and floatToIntBits, so the two agree on NaN and signed zero.
 */
package app.review.entity;

import kotlin.jvm.internal.Intrinsics;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

public final class RatingEntity {

    public final String id;

    public final String title;

    public final float value;

    public RatingEntity(String id, String title, float value) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.value = value;
    }

    /**
     * Builds a new entity from the source's id and title with the given value and leaves the
     * source unchanged. For example, a value-3 entity passed with 4f gives a new entity with the
     * same id and title and value 4. A null source fails on the first field read.
     */
    public static RatingEntity withValue(RatingEntity ratingEntity, float value) {
        String id = ratingEntity.id;
        String title = ratingEntity.title;
        ratingEntity.getClass();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new RatingEntity(id, title, value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingEntity)) {
            return false;
        }
        RatingEntity other = (RatingEntity) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // This keeps equals consistent with floatToIntBits in hashCode.
        return Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.title, other.title) && Float.compare(this.value, other.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Adds the value's bit pattern to addHash's result for title, id.hashCode() * 31 and 31.
        // The constructor's check guarantees id is non-null here.
        return Float.floatToIntBits(this.value) + ToStringHelper.addHash(this.title, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingEntity(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
