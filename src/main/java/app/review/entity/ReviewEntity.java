/*
 * Holds one car review as an immutable value: author details, car identity, text, counters, lists
 * and several model objects, all in public final fields. The constructor stores each argument as
 * given. copy builds a new instance from an existing one, choosing per field through a bit mask
 * between the old value, an argument or a default. equals, hashCode and toString all cover the
 * same 28 fields in declaration order, so instances with equal fields compare equal and hash
 * alike.
 */
package app.review.entity;

import app.review.ReviewPhotoStatusEntity;
import app.review.ReviewStatusEntity;
import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.car_review.status.ReviewMark;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Every field is final, so an instance can't be reassigned after construction, but the three list
 * fields still point at whatever list objects the caller passed in.
 */
public final class ReviewEntity {
    /**
     * Nullable; copy turns it into null whenever mask bit 1 is clear.
     */
    public final Integer reviewId;
    /**
     * A clear bit 2 in copy yields false, not the source's value.
     */
    public final boolean accountOnline;
    public final String accountPhotoUrl;
    public final String accountName;
    public final Long accountId;
    public final String photoUrl;
    public final Float rating;
    public final String carTitle;
    public final String title;
    public final String description;
    /**
     * comments, likes and dislikes are primitives, so they are never null and equals compares them
     * with !=. copy resets comments to 0 on a clear bit but takes likes and dislikes from its
     * arguments.
     */
    public final int comments;
    public final int likes;
    public final int dislikes;
    public final String updatedAt;
    /**
     * equals compares this by reference, not through equals.
     */
    public final ReviewMark selectedImpression;
    /**
     * The three lists are raw List references whose element type isn't fixed here. equals and
     * hashCode delegate to the lists, so under the List contract two lists with the same elements
     * in the same order count as equal.
     */
    public final List ratings;
    public final List advantages;
    public final List limitations;
    public final Manufacturer manufacturer;
    public final ModelDetails model;
    public final Generation generation;
    /**
     * reviewEntityType and reviewEntityAppearance are compared by reference in equals. hashCode
     * calls hashCode on them directly, so they must be non-null whenever hashCode runs.
     */
    public final ReviewDisplayMode reviewEntityType;
    public final ReviewCardStyle reviewEntityAppearance;
    public final boolean userReview;
    public final CarReviewPermission permission;
    /**
     * reviewStatus, reviewPhotoStatus and carReview are also dereferenced directly in hashCode and
     * must be non-null there.
     */
    public final ReviewStatusEntity reviewStatus;
    public final ReviewPhotoStatusEntity reviewPhotoStatus;
    public final CarReview carReview;

    /**
     * Parameters follow field order one for one. The exceptions are id, isAccountOnline and
     * isUserReview, which feed reviewId, accountOnline and userReview.
     */
    public ReviewEntity(Integer id, boolean isAccountOnline, String accountPhotoUrl, String accountName, Long accountId, String photoUrl, Float rating, String carTitle, String title, String description, int comments, int likes, int dislikes, String updatedAt, ReviewMark selectedImpression, List ratings, List advantages, List limitations, Manufacturer manufacturer, ModelDetails model, Generation generation, ReviewDisplayMode reviewEntityType, ReviewCardStyle reviewEntityAppearance, boolean isUserReview, CarReviewPermission permission, ReviewStatusEntity reviewStatus, ReviewPhotoStatusEntity reviewPhotoStatus, CarReview carReview) {
        // Only carReview goes through Intrinsics.checkNotNullParameter here. Every other field is stored exactly as passed,
        // null included.
        Intrinsics.checkNotNullParameter(carReview, "carReview");
        this.reviewId = id;
        this.accountOnline = isAccountOnline;
        this.accountPhotoUrl = accountPhotoUrl;
        this.accountName = accountName;
        this.accountId = accountId;
        this.photoUrl = photoUrl;
        this.rating = rating;
        this.carTitle = carTitle;
        this.title = title;
        this.description = description;
        this.comments = comments;
        this.likes = likes;
        this.dislikes = dislikes;
        this.updatedAt = updatedAt;
        this.selectedImpression = selectedImpression;
        this.ratings = ratings;
        this.advantages = advantages;
        this.limitations = limitations;
        this.manufacturer = manufacturer;
        this.model = model;
        this.generation = generation;
        this.reviewEntityType = reviewEntityType;
        this.reviewEntityAppearance = reviewEntityAppearance;
        this.userReview = isUserReview;
        this.permission = permission;
        this.reviewStatus = reviewStatus;
        this.reviewPhotoStatus = reviewPhotoStatus;
        this.carReview = carReview;
    }

    // A set bit in mask keeps the source entity's value for that field.
    public static ReviewEntity copy(ReviewEntity reviewEntity, String description, int likes, int dislikes, ReviewMark selectedImpression, int mask) {
        // Bit values double along the field order, from 1 for reviewId to 134217728 for carReview.
        // A clear bit gives the matching argument for description, likes, dislikes and
        // selectedImpression, and null, false or 0 for every other field. Example: the full 28-bit
        // mask is 268435455. Subtracting 512, 2048, 4096 and 16384 gives 268412415, which keeps
        // every field but replaces those four with the arguments.
        Integer newReviewId;
        if ((mask & 1) != 0) {
            newReviewId = reviewEntity.reviewId;
        } else {
            newReviewId = null;
        }
        boolean newAccountOnline;
        if ((mask & 2) != 0) {
            newAccountOnline = reviewEntity.accountOnline;
        } else {
            newAccountOnline = false;
        }
        String newAccountPhotoUrl;
        if ((mask & 4) != 0) {
            newAccountPhotoUrl = reviewEntity.accountPhotoUrl;
        } else {
            newAccountPhotoUrl = null;
        }
        String newAccountName;
        if ((mask & 8) != 0) {
            newAccountName = reviewEntity.accountName;
        } else {
            newAccountName = null;
        }
        Long newAccountId;
        if ((mask & 16) != 0) {
            newAccountId = reviewEntity.accountId;
        } else {
            newAccountId = null;
        }
        String newPhotoUrl;
        if ((mask & 32) != 0) {
            newPhotoUrl = reviewEntity.photoUrl;
        } else {
            newPhotoUrl = null;
        }
        Float newRating;
        if ((mask & 64) != 0) {
            newRating = reviewEntity.rating;
        } else {
            newRating = null;
        }
        String newCarTitle;
        if ((mask & 128) != 0) {
            newCarTitle = reviewEntity.carTitle;
        } else {
            newCarTitle = null;
        }
        String newTitle;
        if ((mask & 256) != 0) {
            newTitle = reviewEntity.title;
        } else {
            newTitle = null;
        }
        // Bit 512 is one of only four bits whose clear state reads a caller argument instead of a
        // default.
        String newDescription;
        if ((mask & 512) != 0) {
            newDescription = reviewEntity.description;
        } else {
            newDescription = description;
        }
        // No argument exists for comments, so a clear bit 1024 always gives 0.
        int newComments;
        if ((mask & 1024) != 0) {
            newComments = reviewEntity.comments;
        } else {
            newComments = 0;
        }
        // With bit 2048 clear the likes argument is used, even if it equals the old count.
        int newLikes;
        if ((mask & 2048) != 0) {
            newLikes = reviewEntity.likes;
        } else {
            newLikes = likes;
        }
        int newDislikes;
        if ((mask & 4096) != 0) {
            newDislikes = reviewEntity.dislikes;
        } else {
            newDislikes = dislikes;
        }
        String newUpdatedAt;
        if ((mask & 8192) != 0) {
            newUpdatedAt = reviewEntity.updatedAt;
        } else {
            newUpdatedAt = null;
        }
        // A clear bit 16384 takes the selectedImpression argument, which may itself be null since
        // it is not checked below.
        ReviewMark newSelectedImpression;
        if ((mask & 16384) != 0) {
            newSelectedImpression = reviewEntity.selectedImpression;
        } else {
            newSelectedImpression = selectedImpression;
        }
        List newRatings;
        if ((mask & 32768) != 0) {
            newRatings = reviewEntity.ratings;
        } else {
            newRatings = null;
        }
        List newAdvantages;
        if ((mask & 65536) != 0) {
            newAdvantages = reviewEntity.advantages;
        } else {
            newAdvantages = null;
        }
        List newLimitations;
        if ((mask & 131072) != 0) {
            newLimitations = reviewEntity.limitations;
        } else {
            newLimitations = null;
        }
        Manufacturer newManufacturer;
        if ((mask & 262144) != 0) {
            newManufacturer = reviewEntity.manufacturer;
        } else {
            newManufacturer = null;
        }
        ModelDetails newModel;
        if ((mask & 524288) != 0) {
            newModel = reviewEntity.model;
        } else {
            newModel = null;
        }
        Generation newGeneration;
        if ((mask & 1048576) != 0) {
            newGeneration = reviewEntity.generation;
        } else {
            newGeneration = null;
        }
        ReviewDisplayMode newReviewEntityType;
        if ((mask & 2097152) != 0) {
            newReviewEntityType = reviewEntity.reviewEntityType;
        } else {
            newReviewEntityType = null;
        }
        ReviewCardStyle newReviewEntityAppearance;
        if ((mask & 4194304) != 0) {
            newReviewEntityAppearance = reviewEntity.reviewEntityAppearance;
        } else {
            newReviewEntityAppearance = null;
        }
        boolean newUserReview;
        if ((mask & 8388608) != 0) {
            newUserReview = reviewEntity.userReview;
        } else {
            newUserReview = false;
        }
        CarReviewPermission newPermission;
        if ((mask & 16777216) != 0) {
            newPermission = reviewEntity.permission;
        } else {
            newPermission = null;
        }
        ReviewStatusEntity newReviewStatus;
        if ((mask & 33554432) != 0) {
            newReviewStatus = reviewEntity.reviewStatus;
        } else {
            newReviewStatus = null;
        }
        ReviewPhotoStatusEntity newReviewPhotoStatus;
        if ((mask & 67108864) != 0) {
            newReviewPhotoStatus = reviewEntity.reviewPhotoStatus;
        } else {
            newReviewPhotoStatus = null;
        }
        // Bit 134217728 must stay set for a usable result, because the null produced otherwise is
        // rejected a few lines below.
        CarReview newCarReview;
        if ((mask & 134217728) != 0) {
            newCarReview = reviewEntity.carReview;
        } else {
            newCarReview = null;
        }
        // These eight values go through Intrinsics.checkNotNullParameter after selection. Clearing bit 7, 8, 21, 22, 25, 26
        // or 27 hands Intrinsics.checkNotNullParameter a null for that field. description is the exception, because a clear
        // bit 9 takes the argument instead.
        Intrinsics.checkNotNullParameter(newCarTitle, "carTitle");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newDescription, "description");
        Intrinsics.checkNotNullParameter(newReviewEntityType, "reviewEntityType");
        Intrinsics.checkNotNullParameter(newReviewEntityAppearance, "reviewEntityAppearance");
        Intrinsics.checkNotNullParameter(newReviewStatus, "reviewStatus");
        Intrinsics.checkNotNullParameter(newReviewPhotoStatus, "reviewPhotoStatus");
        Intrinsics.checkNotNullParameter(newCarReview, "carReview");
        // Argument order must match the constructor exactly. Swapping two same-typed neighbours,
        // such as likes and dislikes, would compile and silently mix values.
        return new ReviewEntity(newReviewId, newAccountOnline, newAccountPhotoUrl, newAccountName, newAccountId, newPhotoUrl,
                newRating, newCarTitle, newTitle, newDescription,
                newComments, newLikes,
                newDislikes, newUpdatedAt, newSelectedImpression,
                newRatings, newAdvantages, newLimitations, newManufacturer, newModel,
                newGeneration, newReviewEntityType, newReviewEntityAppearance, newUserReview, newPermission,
                newReviewStatus, newReviewPhotoStatus, newCarReview);
    }

    /**
     * Returns true at once for the same reference. Otherwise the argument must be a ReviewEntity,
     * and the fields are checked in declaration order, with the first mismatch returning false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReviewEntity)) {
                return false;
            } else {
                // Nullable objects go through Intrinsics.areEqual, which treats two nulls as equal
                // and otherwise calls equals. rating therefore follows Float.equals: NaN matches
                // NaN, while 0.0f and -0.0f differ. selectedImpression, reviewEntityType and
                // reviewEntityAppearance use != and so need the same instance.
                ReviewEntity other = (ReviewEntity) obj;
                if (!Intrinsics.areEqual(this.reviewId, other.reviewId)) {
                    return false;
                } else if (this.accountOnline != other.accountOnline) {
                    return false;
                } else if (!Intrinsics.areEqual(this.accountPhotoUrl, other.accountPhotoUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.accountName, other.accountName)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.accountId, other.accountId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.photoUrl, other.photoUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual((Object) this.rating, other.rating)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.carTitle, other.carTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.title, other.title)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.description, other.description)) {
                    return false;
                } else if (this.comments != other.comments) {
                    return false;
                } else if (this.likes != other.likes) {
                    return false;
                } else if (this.dislikes != other.dislikes) {
                    return false;
                } else if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) {
                    return false;
                } else if (this.selectedImpression != other.selectedImpression) {
                    return false;
                } else if (!Intrinsics.areEqual(this.ratings, other.ratings)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.advantages, other.advantages)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.limitations, other.limitations)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.manufacturer, other.manufacturer)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.model, other.model)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.generation, other.generation)) {
                    return false;
                } else if (this.reviewEntityType != other.reviewEntityType) {
                    return false;
                } else if (this.reviewEntityAppearance != other.reviewEntityAppearance) {
                    return false;
                } else if (this.userReview != other.userReview) {
                    return false;
                } else if (!Intrinsics.areEqual(this.permission, other.permission)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.reviewStatus, other.reviewStatus)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.reviewPhotoStatus, other.reviewPhotoStatus)) {
                    return false;
                } else {
                    // Reaching this point means the other 27 fields matched, so carReview alone
                    // decides the result.
                    return Intrinsics.areEqual(this.carReview, other.carReview);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Uses a 31-multiplier polynomial over all 28 fields in the order equals checks them, keeping
     * equal entities at equal hashes. Null nullable fields add 0, and booleans add 1231 or 1237,
     * the values Boolean.hashCode uses. Arithmetic wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = (this.reviewId == null ? 0 : this.reviewId.hashCode()) * 31;
        result = (result + (this.accountOnline ? 1231 : 1237)) * 31;
        result = (result + (this.accountPhotoUrl == null ? 0 : this.accountPhotoUrl.hashCode())) * 31;
        result = (result + (this.accountName == null ? 0 : this.accountName.hashCode())) * 31;
        result = (result + (this.accountId == null ? 0 : this.accountId.hashCode())) * 31;
        result = (result + (this.photoUrl == null ? 0 : this.photoUrl.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        // carTitle and title are folded in through ToStringHelper.combineHash with the running
        // result and 31 instead of an inline null check.
        result = ToStringHelper.combineHash(this.carTitle, result, 31);
        result = ToStringHelper.combineHash(this.title, result, 31);
        // The three counters are added as raw ints between multiplications. Example: with
        // combineHash giving 0 and comments 2, likes 5, dislikes 1, the result is
        // ((2*31+5)*31+1)*31 = 2078*31 = 64418.
        result = (((ToStringHelper.combineHash(this.description, result, 31) + this.comments) * 31 + this.likes) * 31 + this.dislikes) * 31;
        result = (result + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31;
        result = (result + (this.selectedImpression == null ? 0 : this.selectedImpression.hashCode())) * 31;
        result = (result + (this.ratings == null ? 0 : this.ratings.hashCode())) * 31;
        result = (result + (this.advantages == null ? 0 : this.advantages.hashCode())) * 31;
        result = (result + (this.limitations == null ? 0 : this.limitations.hashCode())) * 31;
        result = (result + (this.manufacturer == null ? 0 : this.manufacturer.hashCode())) * 31;
        result = (result + (this.model == null ? 0 : this.model.hashCode())) * 31;
        result = (result + (this.generation == null ? 0 : this.generation.hashCode())) * 31;
        // No null guard here or on the four fields that follow.
        result = (this.reviewEntityType.hashCode() + result) * 31;
        result = ((this.reviewEntityAppearance.hashCode() + result) * 31 + (this.userReview ? 1231 : 1237)) * 31;
        result = (result + (this.permission == null ? 0 : this.permission.hashCode())) * 31;
        result = (this.reviewStatus.hashCode() + result) * 31;
        result = (this.reviewPhotoStatus.hashCode() + result) * 31;
        // carReview is added last with no trailing multiplication, matching the usual generated
        // pattern.
        return this.carReview.hashCode() + result;
    }

    /**
     * Labels id, isAccountOnline and isUserReview use the constructor parameter names rather than
     * the field names. String concatenation prints null fields as "null".
     */
    @Override
    public String toString() {
        return "ReviewEntity(id=" + this.reviewId + ", isAccountOnline=" + this.accountOnline + ", accountPhotoUrl=" + this.accountPhotoUrl + ", accountName=" + this.accountName + ", accountId=" + this.accountId + ", photoUrl=" + this.photoUrl + ", rating=" + this.rating + ", carTitle=" + this.carTitle + ", title=" + this.title + ", description=" + this.description + ", comments=" + this.comments + ", likes=" + this.likes + ", dislikes=" + this.dislikes + ", updatedAt=" + this.updatedAt + ", selectedImpression=" + this.selectedImpression + ", ratings=" + this.ratings + ", advantages=" + this.advantages + ", limitations=" + this.limitations + ", manufacturer=" + this.manufacturer + ", model=" + this.model + ", generation=" + this.generation + ", reviewEntityType=" + this.reviewEntityType + ", reviewEntityAppearance=" + this.reviewEntityAppearance + ", isUserReview=" + this.userReview + ", permission=" + this.permission + ", reviewStatus=" + this.reviewStatus + ", reviewPhotoStatus=" + this.reviewPhotoStatus + ", carReview=" + this.carReview + ")";
    }
}
