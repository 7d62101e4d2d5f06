/*
 * Immutable value object that describes one car review in thirty public final fields. It holds the
 * review, its author and car, images with a selected index, the text, pros, cons and ratings,
 * status and permission, related adverts, other reviews and comments, plus progress flags and
 * errors for the adverts and comments parts. A new state is built from an old one with the static
 * copy, whose bit mask decides, field by field, whether the old value is kept. equals, hashCode
 * and toString all walk the fields in constructor order, so adding a field means changing the
 * constructor, copy and all three of these methods.
 */
package app.review;

import app.advert.entity.ReviewAdvertsEntity;
import app.review.entity.CarTechInformationEntity;
import app.review.model.ReviewTopSection;

import author.CarAuthor;

import by.dorrinix.ab.repository.model.Manufacturer;
import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import by.dorrinix.ab.repository.model.car_review.permission.CarReviewPermission;
import by.dorrinix.ab.repository.model.comments.Comments;
import by.dorrinix.ab.repository.model.generation.Generation;
import by.dorrinix.ab.repository.model.generation.ModelDetails;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Triple;
import common.ReviewsWithStats;

import reviews.OtherReviewsEntity;

import java.util.List;

public final class ReviewDetailsEntity {
    /**
     * Every argument is stored unchanged and none is checked for null here; the only null checks
     * on this type are in copy.
     */
    public ReviewDetailsEntity(Integer id, boolean isUserReview, CarAuthor carAuthor, Manufacturer manufacturer, ModelDetails model, Generation generation, String carName, ReviewAdvertsEntity advertsEntity, boolean isAdvertsProgress, Throwable advertsError, ReviewTopSection topSection, List images, int selectedImage, String text, ReviewsWithStats youtubeLink, List pros, List cons, float ratingAverage, List ratings, CarReviewPermission permission, ReviewStatusEntity reviewStatus, Triple selectedImpression, OtherReviewsEntity otherReviews, CarTechInformationEntity techInformation, boolean showSharingButton, ReviewsModelDetailsEntity reviewsDetailsEntity, boolean impressionEnable, boolean isCommentsProgress, Throwable commentsError, Comments comments) {
        super();
        this.id = id;
        this.isUserReview = isUserReview;
        this.carAuthor = carAuthor;
        this.manufacturer = manufacturer;
        this.model = model;
        this.generation = generation;
        this.carName = carName;
        this.advertsEntity = advertsEntity;
        this.isAdvertsProgress = isAdvertsProgress;
        this.advertsError = advertsError;
        this.topSection = topSection;
        this.images = images;
        this.selectedImage = selectedImage;
        this.text = text;
        this.youtubeLink = youtubeLink;
        this.pros = pros;
        this.cons = cons;
        this.ratingAverage = ratingAverage;
        this.ratings = ratings;
        this.permission = permission;
        this.reviewStatus = reviewStatus;
        this.selectedImpression = selectedImpression;
        this.otherReviews = otherReviews;
        this.techInformation = techInformation;
        this.showSharingButton = showSharingButton;
        this.reviewsDetailsEntity = reviewsDetailsEntity;
        this.impressionEnable = impressionEnable;
        this.isCommentsProgress = isCommentsProgress;
        this.commentsError = commentsError;
        this.comments = comments;
    }

    /**
     * Boxed and nullable; a null id counts as 0 in hashCode.
     */
    public final Integer id;
    public final boolean isUserReview;
    public final CarAuthor carAuthor;
    public final Manufacturer manufacturer;
    public final ModelDetails model;
    public final Generation generation;
    public final String carName;
    /**
     * advertsEntity, isAdvertsProgress and advertsError are three of the ten fields that copy
     * accepts new values for; the other twenty can only be kept from the source or cleared.
     */
    public final ReviewAdvertsEntity advertsEntity;
    public final boolean isAdvertsProgress;
    public final Throwable advertsError;
    public final ReviewTopSection topSection;
    /**
     * images is the only list declared with an element type; pros, cons and ratings are raw lists,
     * so the compiler does not check what they hold.
     */
    public final List<ReviewImage> images;
    /**
     * Stored as given, with no bound tied to the size of images; copy can replace it directly.
     */
    public final int selectedImage;
    public final String text;
    public final ReviewsWithStats youtubeLink;
    public final List pros;
    public final List cons;
    public final float ratingAverage;
    public final List ratings;
    public final CarReviewPermission permission;
    public final ReviewStatusEntity reviewStatus;
    /**
     * Kept as a raw kotlin.Triple, so equality uses Triple's own structural equals; copy can
     * replace it.
     */
    public final Triple selectedImpression;
    public final OtherReviewsEntity otherReviews;
    public final CarTechInformationEntity techInformation;
    public final boolean showSharingButton;
    public final ReviewsModelDetailsEntity reviewsDetailsEntity;
    public final boolean impressionEnable;
    public final boolean isCommentsProgress;
    public final Throwable commentsError;
    public final Comments comments;

    /**
     * Builds a new entity in which each set bit of mask keeps the matching field of $this. Each
     * clear bit takes the replacement instead: the argument for the ten fields that have one, and
     * null, false or 0 for the rest. Bit n belongs to the n-th constructor parameter counting from
     * 0, so id is 1, isUserReview is 2 and comments is 536870912 (1 << 29). Example: keeping
     * everything except isCommentsProgress (1 << 27) and comments gives 1073741823 - 134217728 -
     * 536870912 = 402653183.
     */
    public static ReviewDetailsEntity copy(ReviewDetailsEntity $this, ReviewAdvertsEntity advertsEntity, boolean isAdvertsProgress, Throwable advertsError, int selectedImage, Triple selectedImpression, OtherReviewsEntity otherReviews, boolean impressionEnable, boolean isCommentsProgress, Throwable commentsError, Comments comments, int mask) {
        // With mask 0 the result holds only the ten supplied arguments and has every other field
        // null, false or 0, and it then fails the non-null checks below.
        Integer id = ((mask & 1) != 0) ? $this.id : null;
        boolean isUserReview = ((mask & 2) != 0) ? $this.isUserReview : false;
        CarAuthor carAuthor = ((mask & 4) != 0) ? $this.carAuthor : null;
        Manufacturer manufacturer = ((mask & 8) != 0) ? $this.manufacturer : null;
        ModelDetails model = ((mask & 16) != 0) ? $this.model : null;
        Generation generation = ((mask & 32) != 0) ? $this.generation : null;
        String carName = ((mask & 64) != 0) ? $this.carName : null;
        // From here on the parameter itself is reassigned: a set bit overwrites the caller's value
        // with the old one, so a caller who wants the new value must clear that bit.
        advertsEntity = ((mask & 128) != 0) ? $this.advertsEntity : advertsEntity;
        isAdvertsProgress = ((mask & 256) != 0) ? $this.isAdvertsProgress : isAdvertsProgress;
        advertsError = ((mask & 512) != 0) ? $this.advertsError : advertsError;
        ReviewTopSection topSection = ((mask & 1024) != 0) ? $this.topSection : null;
        List images = ((mask & 2048) != 0) ? $this.images : null;
        selectedImage = ((mask & 4096) != 0) ? $this.selectedImage : selectedImage;
        String text = ((mask & 8192) != 0) ? $this.text : null;
        ReviewsWithStats youtubeLink = ((mask & 16384) != 0) ? $this.youtubeLink : null;
        List pros = ((mask & 32768) != 0) ? $this.pros : null;
        List cons = ((65536 & mask) != 0) ? $this.cons : null;
        float ratingAverage = ((131072 & mask) != 0) ? $this.ratingAverage : 0.0f;
        List ratings = ((262144 & mask) != 0) ? $this.ratings : null;
        CarReviewPermission permission = ((524288 & mask) != 0) ? $this.permission : null;
        ReviewStatusEntity reviewStatus = ((1048576 & mask) != 0) ? $this.reviewStatus : null;
        selectedImpression = ((2097152 & mask) != 0) ? $this.selectedImpression : selectedImpression;
        otherReviews = ((4194304 & mask) != 0) ? $this.otherReviews : otherReviews;
        CarTechInformationEntity techInformation = ((8388608 & mask) != 0) ? $this.techInformation : null;
        boolean showSharingButton = ((16777216 & mask) != 0) ? $this.showSharingButton : false;
        ReviewsModelDetailsEntity reviewsDetailsEntity = ((33554432 & mask) != 0) ? $this.reviewsDetailsEntity : null;
        impressionEnable = ((67108864 & mask) != 0) ? $this.impressionEnable : impressionEnable;
        isCommentsProgress = ((134217728 & mask) != 0) ? $this.isCommentsProgress : isCommentsProgress;
        commentsError = ((268435456 & mask) != 0) ? $this.commentsError : commentsError;
        comments = ((mask & 536870912) != 0) ? $this.comments : comments;
        // These four are passed to Intrinsics.checkNotNullParameter after the mask has been applied. With their bit clear
        // they arrive here as null.
        Intrinsics.checkNotNullParameter(pros, "pros");
        Intrinsics.checkNotNullParameter(cons, "cons");
        Intrinsics.checkNotNullParameter(reviewStatus, "reviewStatus");
        Intrinsics.checkNotNullParameter(techInformation, "techInformation");
        // Reaching this line means pros, cons, reviewStatus and techInformation were all kept,
        // which requires bits 15, 16, 20 and 23 (32768, 65536, 1048576 and 8388608) set in mask;
        // the checks run before construction, so no partly built entity is returned.
        return new ReviewDetailsEntity(id, isUserReview, carAuthor, manufacturer, model, generation, carName, advertsEntity, isAdvertsProgress, advertsError, topSection, images, selectedImage, text, youtubeLink, pros, cons, ratingAverage, ratings, permission, reviewStatus, selectedImpression, otherReviews, techInformation, showSharingButton, reviewsDetailsEntity, impressionEnable, isCommentsProgress, commentsError, comments);
    }

    /**
     * Prints all thirty fields in constructor order; nested values use their own toString and null
     * prints as null.
     */
    public String toString() {
        return "ReviewDetailsEntity(id=" + id + ", isUserReview=" + isUserReview + ", carAuthor=" + carAuthor + ", manufacturer=" + manufacturer + ", model=" + model + ", generation=" + generation + ", carName=" + carName + ", advertsEntity=" + advertsEntity + ", isAdvertsProgress=" + isAdvertsProgress + ", advertsError=" + advertsError + ", topSection=" + topSection + ", images=" + images + ", selectedImage=" + selectedImage + ", text=" + text + ", youtubeLink=" + youtubeLink + ", pros=" + pros + ", cons=" + cons + ", ratingAverage=" + ratingAverage + ", ratings=" + ratings + ", permission=" + permission + ", reviewStatus=" + reviewStatus + ", selectedImpression=" + selectedImpression + ", otherReviews=" + otherReviews + ", techInformation=" + techInformation + ", showSharingButton=" + showSharingButton + ", reviewsDetailsEntity=" + reviewsDetailsEntity + ", impressionEnable=" + impressionEnable + ", isCommentsProgress=" + isCommentsProgress + ", commentsError=" + commentsError + ", comments=" + comments + ")";
    }

    public int hashCode() {
        // Horner-style hash over the fields in constructor order: each value is added and the sum
        // multiplied by 31. Null counts as 0, booleans as 1231 or 1237 and the int selectedImage
        // as itself. comments comes last and is added without the final multiply.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (isUserReview ? 1231 : 1237)) * 31;
        result = (result + (carAuthor == null ? 0 : carAuthor.hashCode())) * 31;
        result = (result + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (result + (generation == null ? 0 : generation.hashCode())) * 31;
        result = (result + (carName == null ? 0 : carName.hashCode())) * 31;
        // Two fields are folded in one statement here and in some lines below; the result is the
        // same as two separate add-and-multiply steps.
        result = ((result + (advertsEntity == null ? 0 : advertsEntity.hashCode())) * 31 + (isAdvertsProgress ? 1231 : 1237)) * 31;
        result = (result + (advertsError == null ? 0 : advertsError.hashCode())) * 31;
        result = (result + (topSection == null ? 0 : topSection.hashCode())) * 31;
        result = ((result + (images == null ? 0 : images.hashCode())) * 31 + selectedImage) * 31;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + (youtubeLink == null ? 0 : youtubeLink.hashCode())) * 31;
        // pros and cons are folded in through RxUtils.combineHash, which is passed the running
        // result and the multiplier 31.
        result = RxUtils.combineHash(pros, result, 31);
        result = RxUtils.combineHash(cons, result, 31);
        // Float.hashCode hashes the raw bits, so 0.0f and -0.0f hash differently; equals uses
        // Float.compare, which also tells them apart, so the two methods stay consistent.
        result = (result + Float.hashCode(ratingAverage)) * 31;
        result = (result + (ratings == null ? 0 : ratings.hashCode())) * 31;
        result = (result + (permission == null ? 0 : permission.hashCode())) * 31;
        // reviewStatus and techInformation are hashed with no null guard, matching the non-null
        // checks that copy applies to them.
        result = (reviewStatus.hashCode() + result) * 31;
        result = (result + (selectedImpression == null ? 0 : selectedImpression.hashCode())) * 31;
        result = (result + (otherReviews == null ? 0 : otherReviews.hashCode())) * 31;
        result = ((techInformation.hashCode() + result) * 31 + (showSharingButton ? 1231 : 1237)) * 31;
        result = (((result + (reviewsDetailsEntity == null ? 0 : reviewsDetailsEntity.hashCode())) * 31 + (impressionEnable ? 1231 : 1237)) * 31 + (isCommentsProgress ? 1231 : 1237)) * 31;
        result = (result + (commentsError == null ? 0 : commentsError.hashCode())) * 31;
        return result + (comments != null ? comments.hashCode() : 0);
    }

    /**
     * Compares every field in constructor order and returns false at the first difference. Object
     * fields go through Intrinsics.areEqual, which treats two nulls as equal, while booleans and
     * ints use ==.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReviewDetailsEntity)) {
            return false;
        }
        ReviewDetailsEntity other = (ReviewDetailsEntity) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (isUserReview != other.isUserReview) {
            return false;
        }
        if (!Intrinsics.areEqual(carAuthor, other.carAuthor)) {
            return false;
        }
        if (!Intrinsics.areEqual(manufacturer, other.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(model, other.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(generation, other.generation)) {
            return false;
        }
        if (!Intrinsics.areEqual(carName, other.carName)) {
            return false;
        }
        if (!Intrinsics.areEqual(advertsEntity, other.advertsEntity)) {
            return false;
        }
        if (isAdvertsProgress != other.isAdvertsProgress) {
            return false;
        }
        if (!Intrinsics.areEqual(advertsError, other.advertsError)) {
            return false;
        }
        if (!Intrinsics.areEqual(topSection, other.topSection)) {
            return false;
        }
        // The lists' own equals is used, so two lists holding equal elements in the same order
        // match.
        if (!Intrinsics.areEqual(images, other.images)) {
            return false;
        }
        if (selectedImage != other.selectedImage) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(youtubeLink, other.youtubeLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(pros, other.pros)) {
            return false;
        }
        if (!Intrinsics.areEqual(cons, other.cons)) {
            return false;
        }
        // Float.compare is used instead of ==, so a NaN average equals another NaN and 0.0f
        // differs from -0.0f, in line with hashCode.
        if (Float.compare(ratingAverage, other.ratingAverage) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(ratings, other.ratings)) {
            return false;
        }
        if (!Intrinsics.areEqual(permission, other.permission)) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewStatus, other.reviewStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(selectedImpression, other.selectedImpression)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherReviews, other.otherReviews)) {
            return false;
        }
        if (!Intrinsics.areEqual(techInformation, other.techInformation)) {
            return false;
        }
        if (showSharingButton != other.showSharingButton) {
            return false;
        }
        if (!Intrinsics.areEqual(reviewsDetailsEntity, other.reviewsDetailsEntity)) {
            return false;
        }
        if (impressionEnable != other.impressionEnable) {
            return false;
        }
        if (isCommentsProgress != other.isCommentsProgress) {
            return false;
        }
        if (!Intrinsics.areEqual(commentsError, other.commentsError)) {
            return false;
        }
        if (!Intrinsics.areEqual(comments, other.comments)) {
            return false;
        }
        return true;
    }
}
