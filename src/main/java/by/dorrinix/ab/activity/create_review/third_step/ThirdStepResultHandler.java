/*
 * Consumes a Result whose Success value is a collection of ReviewMarkEntity and merges it with the
 * presenter's current review and the stored draft state for the third review step. On Success the
 * collection extends the presenter's selected marks, and the current review's pros and cons are
 * matched against it by id. Marks from the stored state then replace or extend that list. When
 * presenter.hasReview is true, a new CarReviewState is built from summary, text, tenure, videos,
 * rating and these marks; the resulting state is saved, copied into presenter fields and pushed to
 * the view. Failure logs and shows the error; Empty only hides progress.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.ab.activity.create_review.first_step.ReviewCarStateEntity;
import by.dorrinix.ab.repository.model.AdvertEngine;
import by.dorrinix.ab.repository.model.AdvertSpecifications;
import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.CarReviewVideo;
import by.dorrinix.ab.repository.model.car_review.mark.MarkDictionary;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkSelectedState;
import by.dorrinix.ab.storage.CarReviewStorage;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import functional.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import logging.Logs;

import app.review.entity.RatingEntity;

import collections.CollectionUtils;

/**
 * Keeps no state of its own; every read and write goes through the presenter, whose initialData,
 * reviewStorage and hasReview value are dereferenced without null checks, so they must be set
 * before a result arrives.
 */
public final class ThirdStepResultHandler implements Consumer {
    public final ThirdStepCreatingReviewPresenter presenter;

    public ThirdStepResultHandler(ThirdStepCreatingReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        // The cast fails for anything that is not a Result; a Result that is neither Success,
        // Failure nor Empty falls through every branch and does nothing.
        Result result = (Result) obj;
        if (result instanceof Success) {
            // The value serves twice: as a collection that extends selectedMarks, and below as the
            // lookup source for pros and cons, so every element must be a ReviewMarkEntity.
            Object data = ((Success) result).value;
            presenter.selectedMarks.addAll((Collection) data);
            // The form state is rebuilt around the same selectedMarks list just extended, so it
            // carries the loaded marks too.
            presenter.formState = Step3Entity.copy(presenter.formState, null, null, presenter.selectedMarks, 3);
            Map dictionaries = presenter.initialData.attributes;
            List tenures;
            Dictionary dictionary = null;
            // Takes the first tenure entry whose id equals the current review's tenure; if the
            // map, its "tenure" list or a match is missing, dictionary stays null and the new
            // state gets no tenure.
            if (dictionaries != null && (tenures = (List) dictionaries.get("tenure")) != null) {
                for (Dictionary item : (List<Dictionary>) tenures) {
                    CarReview currentReview = presenter.getCurrentReview();
                    if (Objects.equals(item.getId(), currentReview != null ? currentReview.tenure : null)) {
                        dictionary = item;
                        break;
                    }
                }
            }
            CarReview reviewForVideos = presenter.getCurrentReview();
            List emptyList = EmptyList.INSTANCE;
            List videos;
            // A missing review and a missing video list both fall back to an empty list, giving
            // zero copies.
            if (reviewForVideos == null || (videos = reviewForVideos.videos) == null) {
                videos = emptyList;
            }
            ArrayList<CarReviewVideo> videoCopies = new ArrayList<>(CollectionUtils.sizeOrDefault(videos));
            for (CarReviewVideo video : (Iterable<CarReviewVideo>) videos) {
                // only the url is kept, the title falls back to its default
                videoCopies.add(new CarReviewVideo(video.getUrl(), CarReviewVideo.VideoType.YOUTUBE));
            }
            // Pros are collected before cons, so PLUS entries precede MINUS ones; a review mark
            // with no loaded entity of the same id is dropped, and one listed in both pros and
            // cons appears twice.
            ArrayList<ReviewMarkEntity> marks = new ArrayList<>();
            CarReview reviewForPros = presenter.getCurrentReview();
            if (reviewForPros != null) {
                List pros = reviewForPros.pros;
                if (pros != null) {
                    for (MarkDictionary markDictionary : (List<MarkDictionary>) pros) {
                        ReviewMarkEntity reviewMarkEntity = null;
                        // Linear search over the loaded entities; only the first one with a
                        // matching id is used.
                        for (Object item : (Iterable) data) {
                            if (Objects.equals(((ReviewMarkEntity) item).id, markDictionary.id)) {
                                reviewMarkEntity = (ReviewMarkEntity) item;
                                break;
                            }
                        }
                        if (reviewMarkEntity != null) {
                            // It is the loaded entity, not the review's MarkDictionary, that
                            // enters marks, stamped with PLUS; the cons loop below does the same
                            // with MINUS.
                            marks.add(ReviewMarkEntity.copyWithState(reviewMarkEntity, ReviewMarkSelectedState.PLUS));
                        }
                    }
                }
            }
            CarReview reviewForCons = presenter.getCurrentReview();
            if (reviewForCons != null) {
                List cons = reviewForCons.cons;
                if (cons != null) {
                    for (MarkDictionary markDictionary : (List<MarkDictionary>) cons) {
                        ReviewMarkEntity reviewMarkEntity = null;
                        for (Object item : (Iterable) data) {
                            if (Objects.equals(((ReviewMarkEntity) item).id, markDictionary.id)) {
                                reviewMarkEntity = (ReviewMarkEntity) item;
                                break;
                            }
                        }
                        if (reviewMarkEntity != null) {
                            marks.add(ReviewMarkEntity.copyWithState(reviewMarkEntity, ReviewMarkSelectedState.MINUS));
                        }
                    }
                }
            }
            CarReviewStorage storage = presenter.reviewStorage;
            // The stored draft for the presenter's createMode is overlaid on the marks derived
            // from the review.
            CarReviewState state = storage.getState(presenter.createMode);
            if (state != null) {
                List savedMarks = state.marks;
                if (savedMarks != null) {
                    // Each saved mark replaces the first element of marks equal to it, keeping its
                    // position, or is appended when none is equal. For example, marks [A, B] with
                    // saved [B2, C], where B2 equals B, become [A, B2, C].
                    for (ReviewMarkEntity savedMark : (List<ReviewMarkEntity>) savedMarks) {
                        int index = -1;
                        for (int i = 0; i < marks.size(); i++) {
                            if (Objects.equals(marks.get(i), savedMark)) {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            marks.add(savedMark);
                        } else {
                            // Removing and re-inserting at the same index puts the saved mark in
                            // the old slot instead of at the end.
                            marks.remove(index);
                            marks.add(index, savedMark);
                        }
                    }
                }
            }
            CarReviewState newState;
            // Only with an existing review is a new state assembled; otherwise the stored state is
            // reused unchanged.
            if ((Boolean) presenter.hasReview.getValue()) {
                CarReviewState savedState = storage.getState(presenter.createMode);
                ReviewCarStateEntity car;
                Dictionary selectedEngineType;
                String selectedEngineId;
                // The engine type id chosen in the stored car, or null when the state, its car or
                // its selected engine type is missing.
                if (savedState != null && (car = savedState.car) != null && (selectedEngineType = car.getSelectedEngineType()) != null) {
                    selectedEngineId = selectedEngineType.getId();
                } else {
                    selectedEngineId = null;
                }
                CarReview reviewForEngine = presenter.getCurrentReview();
                AdvertSpecifications specs;
                AdvertEngine engine;
                String reviewEngineType;
                if (reviewForEngine != null && (specs = reviewForEngine.specs) != null && (engine = specs.engine) != null) {
                    reviewEngineType = engine.type;
                } else {
                    reviewEngineType = null;
                }
                ArrayList<ReviewMarkEntity> filteredMarks;
                // Matching ids, including both null, keep every mark. Otherwise only marks whose
                // engines contain the stored id survive: with stored id "a" and review type "b", a
                // mark with engines ["a"] is kept and one with ["b"] dropped.
                if (Objects.equals(selectedEngineId, reviewEngineType)) {
                    filteredMarks = marks;
                } else {
                    // keep only marks that apply to the engine type selected in the stored state
                    filteredMarks = new ArrayList<>();
                    for (ReviewMarkEntity mark : marks) {
                        Iterable engines = (Iterable) mark.engines;
                        // The stored engine id is looked up again for each mark, with the same
                        // null fallbacks as above.
                        CarReviewState currentState = storage.getState(presenter.createMode);
                        ReviewCarStateEntity currentCar;
                        Dictionary currentEngineType;
                        String currentEngineId;
                        if (currentState != null && (currentCar = currentState.car) != null && (currentEngineType = currentCar.getSelectedEngineType()) != null) {
                            currentEngineId = currentEngineType.getId();
                        } else {
                            currentEngineId = null;
                        }
                        if (CollectionsKt.contains(engines, currentEngineId)) {
                            filteredMarks.add(mark);
                        }
                    }
                }
                // With no stored state there is nothing to copy, so newState is null and nothing
                // is saved or shown.
                CarReviewState stateToCopy = storage.getState(presenter.createMode);
                if (stateToCopy != null) {
                    CarReview reviewForSummary = presenter.getCurrentReview();
                    String summary = reviewForSummary != null ? reviewForSummary.summary : null;
                    // A missing summary or text is stored as an empty string rather than null.
                    String summaryOrEmpty = summary == null ? "" : summary;
                    CarReview reviewForText = presenter.getCurrentReview();
                    String text = reviewForText != null ? reviewForText.text : null;
                    String textOrEmpty = text == null ? "" : text;
                    // The review's rating is passed as is and may be null, in which case the
                    // ratings block below is skipped.
                    CarReview reviewForRating = presenter.getCurrentReview();
                    // mask 1 keeps the stored car
                    newState = CarReviewState.copy(stateToCopy, null, summaryOrEmpty, textOrEmpty, dictionary, videoCopies,
                            reviewForRating != null ? reviewForRating.rating : null, filteredMarks, 1);
                } else {
                    newState = null;
                }
            } else {
                // Without a review the stored state is still saved again and pushed to the view
                // below.
                newState = storage.getState(presenter.createMode);
            }
            // A null state skips saving and every view update; progress is not hidden on this
            // path.
            if (newState != null) {
                storage.saveState(newState, presenter.createMode);
                List savedVideos = newState.videos;
                if (savedVideos == null) {
                    savedVideos = emptyList;
                }
                // Only the first video's URL reaches the presenter; with no videos, videoUrl keeps
                // its previous value.
                if (!savedVideos.isEmpty()) {
                    presenter.videoUrl = ((CarReviewVideo) CollectionsKt.first(savedVideos)).getUrl();
                }
                presenter.cons = newState.reviewSummary;
                presenter.pros = newState.reviewText;
                presenter.dictionary = newState.tenure;
                // newState.marks is iterated without a check, so it must be non-null here; each
                // mark's id and selection state is replayed into the presenter.
                for (ReviewMarkEntity reviewMarkEntity : (List<ReviewMarkEntity>) newState.marks) {
                    presenter.updateMark(reviewMarkEntity.id, reviewMarkEntity.reviewMarkSelectedState, false);
                }
                Map rating = newState.rating;
                if (rating != null) {
                    // Rebuilds every primary rating with the score found under its id, defaulting
                    // to 0. For example, rating {"comfort": 4} turns entity "comfort" into 4.0f
                    // and any other id into 0.0f.
                    ArrayList<RatingEntity> updatedRatings = new ArrayList<>();
                    ArrayList<RatingEntity> primaryMarks = presenter.primaryMarks;
                    for (RatingEntity ratingEntity : primaryMarks) {
                        String id = ratingEntity.id;
                        Integer value = (Integer) rating.get(id);
                        float score = value != null ? value.intValue() : 0;
                        String title = ratingEntity.title;
                        updatedRatings.add(new RatingEntity(id, title, score));
                    }
                    // Clearing and refilling keeps the same list object, so every holder of
                    // presenter.primaryMarks sees the new scores.
                    primaryMarks.clear();
                    primaryMarks.addAll(updatedRatings);
                }
                // Sent last, so the view gets formState and newState after the presenter fields
                // above are set.
                presenter.getViewState().updateState(presenter.formState, newState);
            }
        } else if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            // The error is logged before being shown; in the view state, showError shares the
            // "state" tag with updateState and hideProgress.
            Logs.INSTANCE.d(error);
            presenter.getViewState().showError(error);
        } else if (result instanceof Empty) {
            // Marks, storage and presenter fields stay untouched for Empty.
            presenter.getViewState().hideProgress();
        }
    }
}
