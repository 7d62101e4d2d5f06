/*
 * Declares the commands the user reviews presenter can issue to its screen. They cover full-state
 * rendering (loading, reviews, empty, error), paging footer states, toolbar progress and FAB
 * visibility. They also cover snackbar errors, user validation and opening the edit screen.
 */
package by.dorrinix.ab.activity.profile.user_reviews;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import java.util.List;

import moxy.MvpView;

import app.review.entity.ReviewEntity;

public interface UserReviewsView extends MvpView {
    void addReviews(List<ReviewEntity> reviews, boolean isLastPage);

    void hideFooter();

    void showEmpty(boolean isOwnProfile);

    void showEditScreen(CarReview carReview);

    void showError(Throwable error);

    void showFooterError(Throwable error);

    void showFooterLoading();

    void showLoading();

    void showReviews(List<ReviewEntity> reviews);

    void showSnackbarError(Integer messageRes, String message);

    void showToolbarProgress(boolean visible);

    void updateFabVisibility(boolean visible);

    void validateUser(String phone);
}
