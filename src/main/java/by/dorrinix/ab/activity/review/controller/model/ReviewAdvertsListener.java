/*
 * Adds an all-reviews click to the ReviewModel callbacks.
 */
package by.dorrinix.ab.activity.review.controller.model;

import review.decor.ReviewModel;

public interface ReviewAdvertsListener extends ReviewModel {

    void onAllReviewsClick();
}
