/*
 * Holds a review summary for a manufacturer, model or generation: average rating, review count,
 * rating breakdowns, advantage and limitation lists and the reviews themselves. getLevel
 * classifies the entity by which of generation, model and manufacturer is set, and the most
 * specific one wins. Every reference field may be null, and equals, hashCode and toString handle
 * that across all nine fields.
 */
package app.review;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReviewsModelDetailsEntity {
    /**
     * Advantages and limitations share one element type and differ only by which constructor
     * argument fills them.
     */
    public final List<by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary> advantages;
    public final Generation generation;
    public final List<by.dorrinix.ab.repository.model.car_review.stats.ReviewStatDictionary> limitations;
    public final Manufacturer manufacturer;
    public final ModelDetails model;
    public final List reviews;
    public final List<common.ReviewsWithStats> ratings;
    /**
     * Stored as given, with no range check.
     */
    public final float ratingAverage;
    public final int reviewsAmount;

    /**
     * Lists arrive in the order ratings, advantages, limitations, reviews. This differs from the
     * field declaration order, so callers must pass them in this sequence.
     */
    public ReviewsModelDetailsEntity(Manufacturer manufacturer, float f, int i, ModelDetails modelDetails, Generation generation, List list, List list2, List list3, List list4) {
        this.manufacturer = manufacturer;
        this.ratingAverage = f;
        this.reviewsAmount = i;
        this.model = modelDetails;
        this.generation = generation;
        this.ratings = list;
        this.advantages = list2;
        this.limitations = list3;
        this.reviews = list4;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewsModelDetailsEntity)) {
            return false;
        }
        ReviewsModelDetailsEntity reviewsModelDetailsEntity = (ReviewsModelDetailsEntity) obj;
        // Float.compare makes two NaN averages equal and tells 0.0 from -0.0, which keeps equals
        // consistent with the Float.hashCode used below.
        return Intrinsics.areEqual(this.manufacturer, reviewsModelDetailsEntity.manufacturer) && Float.compare(this.ratingAverage, reviewsModelDetailsEntity.ratingAverage) == 0 && this.reviewsAmount == reviewsModelDetailsEntity.reviewsAmount && Intrinsics.areEqual(this.model, reviewsModelDetailsEntity.model) && Intrinsics.areEqual(this.generation, reviewsModelDetailsEntity.generation) && Intrinsics.areEqual(this.ratings, reviewsModelDetailsEntity.ratings) && Intrinsics.areEqual(this.advantages, reviewsModelDetailsEntity.advantages) && Intrinsics.areEqual(this.limitations, reviewsModelDetailsEntity.limitations) && Intrinsics.areEqual(this.reviews, reviewsModelDetailsEntity.reviews);
    }

    /**
     * Checks generation first, then model, and falls back to MANUFACTURER even when manufacturer
     * itself is null. With model and generation both set it gives GENERATION; with only model set
     * it gives MODEL.
     */
    public final ReviewLevel getLevel() {
        return this.generation != null ? ReviewLevel.GENERATION : this.model != null ? ReviewLevel.MODEL : ReviewLevel.MANUFACTURER;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Manufacturer manufacturer = this.manufacturer;
        // Each nullable field contributes 0 when absent, so an entity with every reference null
        // still hashes without error.
        int hashCode = (manufacturer == null ? 0 : manufacturer.hashCode()) * 31;
        // The float goes through Float.hashCode, and the count is added as-is before the next
        // multiply by 31.
        int f = ((hashCode + Float.hashCode(this.ratingAverage)) * 31 + this.reviewsAmount) * 31;
        ModelDetails modelDetails = this.model;
        int i3 = (f + (modelDetails == null ? 0 : modelDetails.hashCode())) * 31;
        Generation generation = this.generation;
        int i4 = (i3 + (generation == null ? 0 : generation.hashCode())) * 31;
        List list = this.ratings;
        int i5 = (i4 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.advantages;
        int i6 = (i5 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.limitations;
        int i7 = (i6 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List list4 = this.reviews;
        return i7 + (list4 != null ? list4.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        Manufacturer manufacturer = this.manufacturer;
        float f = this.ratingAverage;
        int i = this.reviewsAmount;
        ModelDetails modelDetails = this.model;
        Generation generation = this.generation;
        List list = this.ratings;
        List list2 = this.advantages;
        List list3 = this.limitations;
        List list4 = this.reviews;
        StringBuilder sb = new StringBuilder();
        sb.append("ReviewsModelDetailsEntity(manufacturer=");
        sb.append(manufacturer);
        sb.append(", ratingAverage=");
        sb.append(f);
        sb.append(", reviewsAmount=");
        sb.append(i);
        sb.append(", model=");
        sb.append(modelDetails);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", ratings=");
        sb.append(list);
        sb.append(", advantages=");
        sb.append(list2);
        sb.append(", limitations=");
        sb.append(list3);
        sb.append(", reviews=");
        sb.append(list4);
        sb.append(")");
        return sb.toString();
    }
}
