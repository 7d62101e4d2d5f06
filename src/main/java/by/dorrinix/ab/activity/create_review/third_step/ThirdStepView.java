/*
 * Declares the commands the third review-creation screen takes from its presenter: field errors
 * and their removal, progress, marks, ratings, tenure, summary with a limit, review text, a video
 * link with start and end times, the outcome of creating or editing a review, and user validation.
 * As a Moxy MvpView, calls reach it through ThirdStepViewState, which queues them for replay.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;

import java.util.HashMap;
import java.util.List;

import moxy.MvpView;

import app.review.entity.RatingEntity;

import common.ReviewsWithStats;

public interface ThirdStepView extends MvpView {
    void clearErrors();

    void handleReviewCreated(CarReview carReview);

    void handleReviewEdited(CarReview carReview);

    void hideProgress();

    void removeCreateReviewError(String fieldName);

    void showCreateReviewError(ReviewsWithStats reviewsWithStats);

    void showCreateReviewErrors(HashMap<String, String> hashMap);

    void showError(Throwable error);

    void showFullscreenProgress(boolean visible);

    void showSnackbarError(Integer code, String message);

    void updateMarks(List<ReviewMarkEntity> list);

    void updateRatings(List<RatingEntity> list);

    void updateReview(String text);

    void updateSelectedTenure(Dictionary dictionary);

    void updateShortSummary(String summary, Integer limit);

    /**
     * Receives the form state and the merged CarReviewState built by ThirdStepResultHandler.
     */
    void updateState(Step3Entity step3Entity, CarReviewState carReviewState);

    void updateYoutubeLink(String link, Integer startTime, Integer endTime);

    void validateUser(String userId);
}
