/*
 * Declares the calls a presenter makes on the review screen: navigation, sharing, login, tab and
 * toolbar-progress updates, and the loading, error and content states. ReviewViewState implements
 * this interface and queues these calls.
 */
package by.dorrinix.ab.activity.review;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import moxy.MvpView;

import app.review.AuthorTab;
import app.review.ReviewDetailsEntity;

public interface ReviewView extends MvpView {

    void showToolbarProgress(boolean show);
    void showReviewStatsScreen();
    void openReviews();
    void openComments();
    void shareReview(String text);
    void showAdverts();
    void showLogin();
    void updateSelectedManufacturerTab(AuthorTab tab);
    void updateSelectedAuthorTab(AuthorTab tab);
    void showEditScreen(CarReview carReview);
    void validateUser(String username);
    void showSnackbarError(Integer code, String error);
    /**
     * ReviewViewState queues showState, showStateError and showStateItem under one shared tag, so
     * a reattaching view replays only the latest of the three.
     */
    void showState();
    void showStateError(Integer errorCode, String userMessage);
    void showStateItem(ReviewDetailsEntity details, Long favoriteId);


}
