package by.dorrinix.ab.activity.create_review;

/** The steps of writing a review, in order: the car, its photos, the review itself. */
public enum CreateReviewStep {
    CAR_DETAILS,
    PHOTOS,
    REVIEW
}
