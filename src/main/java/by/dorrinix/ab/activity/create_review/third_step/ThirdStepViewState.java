/*
 * Stands between the presenter and any attached ThirdStepView, forwarding each interface call and
 * recording it as a Moxy ViewCommand, so that a view attaching later can be brought up to date.
 * Every method builds its command and hands it to viewCommands.beforeApply, which lets the
 * command's strategy update the queue. It then calls the same method directly on each attached
 * view and finally calls afterApply. With no view attached, the direct calls and afterApply are
 * skipped, and the queue replays the command later. Which commands survive depends on the tag and
 * strategy class given to each ViewCommand constructor.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.car_review.CarReview;
import by.dorrinix.ab.repository.model.car_review.CarReviewState;
import by.dorrinix.ab.repository.model.car_review.mark.ReviewMarkEntity;

import java.util.HashMap;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.review.entity.RatingEntity;

import common.ReviewsWithStats;

public class ThirdStepViewState extends MvpViewState<ThirdStepView> implements ThirdStepView {
    /**
     * OneExecutionStateStrategy keeps the command queued until a view applies it; afterApply then
     * removes it, so the created review is delivered once rather than on every reattach.
     */
    public class HandleReviewCreatedCommand extends ViewCommand<ThirdStepView> {
        public final CarReview review;

        public HandleReviewCreatedCommand(CarReview carReview) {
            super("handleReviewCreated", OneExecutionStateStrategy.class);
            this.review = carReview;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.handleReviewCreated(this.review);
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier queued command of this class before appending, so
     * only the latest link with its start and end times is replayed; null times are kept as given.
     */
    public class UpdateYoutubeLinkCommand extends ViewCommand<ThirdStepView> {
        public final Integer endTime;
        public final String link;
        public final Integer startTime;

        public UpdateYoutubeLinkCommand(String link, Integer startTime, Integer endTime) {
            super("updateYoutubeLink", AddToEndSingleStrategy.class);
            this.link = link;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateYoutubeLink(this.link, this.startTime, this.endTime);
        }
    }

    /**
     * Only the newest ratings list stays queued; the list is held as given, so later changes to
     * that list object show up on replay.
     */
    public class UpdateRatingsCommand extends ViewCommand<ThirdStepView> {
        public final List<RatingEntity> ratings;

        public UpdateRatingsCommand(List<RatingEntity> list) {
            super("updateRatings", AddToEndSingleStrategy.class);
            this.ratings = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateRatings(this.ratings);
        }
    }

    /**
     * The same latest-only rule applies to the mark list, which is also held as given.
     */
    public class UpdateMarksCommand extends ViewCommand<ThirdStepView> {
        public final List<ReviewMarkEntity> marks;

        public UpdateMarksCommand(List<ReviewMarkEntity> list) {
            super("updateMarks", AddToEndSingleStrategy.class);
            this.marks = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateMarks(this.marks);
        }
    }

    /**
     * A new review text replaces the queued one, so a restored view gets only the last text.
     */
    public class UpdateReviewCommand extends ViewCommand<ThirdStepView> {
        public final String text;

        public UpdateReviewCommand(String text) {
            super("updateReview", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateReview(this.text);
        }
    }

    /**
     * Only the last flag is kept: showFullscreenProgress(true) followed by
     * showFullscreenProgress(false) replays just false. Its tag is not "state", so hideProgress
     * does not evict it.
     */
    public class ShowFullscreenProgressCommand extends ViewCommand<ThirdStepView> {
        public final boolean visible;

        public ShowFullscreenProgressCommand(boolean visible) {
            super("showFullscreenProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.showFullscreenProgress(this.visible);
        }
    }

    /**
     * The latest tenure wins; a null dictionary is queued and replayed like any other value.
     */
    public class UpdateSelectedTenureCommand extends ViewCommand<ThirdStepView> {
        public final Dictionary tenure;

        public UpdateSelectedTenureCommand(Dictionary dictionary) {
            super("updateSelectedTenure", AddToEndSingleStrategy.class);
            this.tenure = dictionary;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateSelectedTenure(this.tenure);
        }
    }

    /**
     * The summary and its limit are stored together, so they are replayed as a pair, and a newer
     * call replaces both.
     */
    public class UpdateShortSummaryCommand extends ViewCommand<ThirdStepView> {
        public final Integer limit;
        public final String summary;

        public UpdateShortSummaryCommand(String summary, Integer limit) {
            super("updateShortSummary", AddToEndSingleStrategy.class);
            this.summary = summary;
            this.limit = limit;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateShortSummary(this.summary, this.limit);
        }
    }

    /**
     * Shares the "state" tag with ShowErrorCommand and UpdateStateCommand under
     * AddToEndSingleTagStrategy, so queuing any of the three removes queued commands with that
     * tag. For example, updateState followed by hideProgress leaves only hideProgress for a view
     * that attaches later.
     */
    public class HideProgressCommand extends ViewCommand<ThirdStepView> {
        public HideProgressCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.hideProgress();
        }
    }

    /**
     * As a member of the "state" group, an error replaces a queued state or hide-progress command
     * and is itself replaced by the next of them, so a reattached view gets at most one of the
     * three.
     */
    public class ShowErrorCommand extends ViewCommand<ThirdStepView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.showError(this.error);
        }
    }

    /**
     * SkipStrategy never enters the queue: the snackbar reaches only the views attached at call
     * time, is lost if there are none, and is not replayed on reattach.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<ThirdStepView> {
        public final Integer code;
        public final String message;

        public ShowSnackbarErrorCommand(Integer code, String message) {
            super("showSnackbarError", SkipStrategy.class);
            this.code = code;
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.showSnackbarError(this.code, this.message);
        }
    }

    /**
     * Only one removal stays queued: removing field "a" and then field "b" replays only the
     * removal of "b".
     */
    public class RemoveCreateReviewErrorCommand extends ViewCommand<ThirdStepView> {
        public final String fieldName;

        public RemoveCreateReviewErrorCommand(String fieldName) {
            super("removeCreateReviewError", AddToEndSingleStrategy.class);
            this.fieldName = fieldName;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.removeCreateReviewError(this.fieldName);
        }
    }

    /**
     * It takes no arguments, so repeated calls collapse to one queued clear. It does not remove a
     * queued ShowCreateReviewErrorsCommand, so their order in the queue decides what a reattached
     * view ends with.
     */
    public class ClearErrorsCommand extends ViewCommand<ThirdStepView> {
        public ClearErrorsCommand() {
            super("clearErrors", AddToEndSingleStrategy.class);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.clearErrors();
        }
    }

    /**
     * Delivered once, like the created result; it differs only in calling handleReviewEdited.
     */
    public class HandleReviewEditedCommand extends ViewCommand<ThirdStepView> {
        public final CarReview review;

        public HandleReviewEditedCommand(CarReview carReview) {
            super("handleReviewEdited", OneExecutionStateStrategy.class);
            this.review = carReview;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.handleReviewEdited(this.review);
        }
    }

    /**
     * The field-error map is held as given, and only the newest map stays queued.
     */
    public class ShowCreateReviewErrorsCommand extends ViewCommand<ThirdStepView> {
        public final HashMap<String, String> errors;

        public ShowCreateReviewErrorsCommand(HashMap<String, String> hashMap) {
            super("showCreateReviewErrors", AddToEndSingleStrategy.class);
            this.errors = hashMap;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.showCreateReviewErrors(this.errors);
        }
    }

    /**
     * Latest-only for its class, so a reattaching view receives validateUser again with the last
     * id passed.
     */
    public class ValidateUserCommand extends ViewCommand<ThirdStepView> {
        public final String userId;

        public ValidateUserCommand(String userId) {
            super("validateUser", AddToEndSingleStrategy.class);
            this.userId = userId;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.validateUser(this.userId);
        }
    }

    /**
     * Its tag and class differ from ShowCreateReviewErrorsCommand, so a single ReviewsWithStats
     * error and an error map can both be queued at once.
     */
    public class ShowCreateReviewErrorCommand extends ViewCommand<ThirdStepView> {
        public final ReviewsWithStats error;

        public ShowCreateReviewErrorCommand(ReviewsWithStats reviewsWithStats) {
            super("showCreateReviewError", AddToEndSingleStrategy.class);
            this.error = reviewsWithStats;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.showCreateReviewError(this.error);
        }
    }

    /**
     * The third member of the "state" tag group; on replay a view receives the same Step3Entity
     * and CarReviewState objects passed in.
     */
    public class UpdateStateCommand extends ViewCommand<ThirdStepView> {
        public final Step3Entity model;
        public final CarReviewState state;

        public UpdateStateCommand(Step3Entity step3Entity, CarReviewState carReviewState) {
            super("state", AddToEndSingleTagStrategy.class);
            this.model = step3Entity;
            this.state = carReviewState;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ThirdStepView thirdStepView) {
            thirdStepView.updateState(this.model, this.state);
        }
    }

    /**
     * With no view attached, afterApply is skipped, so the one-shot command stays queued until a
     * view attaches and consumes it.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void handleReviewCreated(CarReview carReview) {
        HandleReviewCreatedCommand handleReviewCreatedCommand = new HandleReviewCreatedCommand(carReview);
        this.viewCommands.beforeApply(handleReviewCreatedCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.handleReviewCreated(carReview);
            }
            this.viewCommands.afterApply(handleReviewCreatedCommand);
        }
    }

    /**
     * beforeApply runs before the views are called, so the queue already holds the new link even
     * if a view call throws.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateYoutubeLink(String link, Integer startTime, Integer endTime) {
        UpdateYoutubeLinkCommand updateYoutubeLinkCommand = new UpdateYoutubeLinkCommand(link, startTime, endTime);
        this.viewCommands.beforeApply(updateYoutubeLinkCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateYoutubeLink(link, startTime, endTime);
            }
            this.viewCommands.afterApply(updateYoutubeLinkCommand);
        }
    }

    /**
     * Every attached view receives the same list instance that the command stores.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateRatings(List<RatingEntity> list) {
        UpdateRatingsCommand updateRatingsCommand = new UpdateRatingsCommand(list);
        this.viewCommands.beforeApply(updateRatingsCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateRatings(list);
            }
            this.viewCommands.afterApply(updateRatingsCommand);
        }
    }

    /**
     * The queued command replaces any older mark list even when no view is attached.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateMarks(List<ReviewMarkEntity> list) {
        UpdateMarksCommand updateMarksCommand = new UpdateMarksCommand(list);
        this.viewCommands.beforeApply(updateMarksCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateMarks(list);
            }
            this.viewCommands.afterApply(updateMarksCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateReview(String text) {
        UpdateReviewCommand updateReviewCommand = new UpdateReviewCommand(text);
        this.viewCommands.beforeApply(updateReviewCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateReview(text);
            }
            this.viewCommands.afterApply(updateReviewCommand);
        }
    }

    /**
     * The flag is captured in the command, so a detached screen is restored with the last
     * requested visibility.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void showFullscreenProgress(boolean visible) {
        ShowFullscreenProgressCommand showFullscreenProgressCommand = new ShowFullscreenProgressCommand(visible);
        this.viewCommands.beforeApply(showFullscreenProgressCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.showFullscreenProgress(visible);
            }
            this.viewCommands.afterApply(showFullscreenProgressCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateSelectedTenure(Dictionary dictionary) {
        UpdateSelectedTenureCommand updateSelectedTenureCommand = new UpdateSelectedTenureCommand(dictionary);
        this.viewCommands.beforeApply(updateSelectedTenureCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateSelectedTenure(dictionary);
            }
            this.viewCommands.afterApply(updateSelectedTenureCommand);
        }
    }

    /**
     * A null limit is passed unchanged to both the queue and the views.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateShortSummary(String summary, Integer limit) {
        UpdateShortSummaryCommand updateShortSummaryCommand = new UpdateShortSummaryCommand(summary, limit);
        this.viewCommands.beforeApply(updateShortSummaryCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateShortSummary(summary, limit);
            }
            this.viewCommands.afterApply(updateShortSummaryCommand);
        }
    }

    /**
     * Through the shared tag, this call evicts a queued error or state command, although hiding
     * progress carries none of that data.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.hideProgress();
            }
            this.viewCommands.afterApply(hideProgressCommand);
        }
    }

    /**
     * The same Throwable object is queued and shown; ThirdStepResultHandler calls this after
     * logging a Failure.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.showError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * beforeApply and afterApply still run, but under SkipStrategy they leave the queue unchanged,
     * so the direct loop is the only delivery.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void showSnackbarError(Integer code, String message) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(code, message);
        this.viewCommands.beforeApply(showSnackbarErrorCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.showSnackbarError(code, message);
            }
            this.viewCommands.afterApply(showSnackbarErrorCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void removeCreateReviewError(String fieldName) {
        RemoveCreateReviewErrorCommand removeCreateReviewErrorCommand = new RemoveCreateReviewErrorCommand(fieldName);
        this.viewCommands.beforeApply(removeCreateReviewErrorCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.removeCreateReviewError(fieldName);
            }
            this.viewCommands.afterApply(removeCreateReviewErrorCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void clearErrors() {
        ClearErrorsCommand clearErrorsCommand = new ClearErrorsCommand();
        this.viewCommands.beforeApply(clearErrorsCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.clearErrors();
            }
            this.viewCommands.afterApply(clearErrorsCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void validateUser(String userId) {
        ValidateUserCommand validateUserCommand = new ValidateUserCommand(userId);
        this.viewCommands.beforeApply(validateUserCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.validateUser(userId);
            }
            this.viewCommands.afterApply(validateUserCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void showCreateReviewErrors(HashMap<String, String> hashMap) {
        ShowCreateReviewErrorsCommand showCreateReviewErrorsCommand = new ShowCreateReviewErrorsCommand(hashMap);
        this.viewCommands.beforeApply(showCreateReviewErrorsCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.showCreateReviewErrors(hashMap);
            }
            this.viewCommands.afterApply(showCreateReviewErrorsCommand);
        }
    }

    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void showCreateReviewError(ReviewsWithStats reviewsWithStats) {
        ShowCreateReviewErrorCommand showCreateReviewErrorCommand = new ShowCreateReviewErrorCommand(reviewsWithStats);
        this.viewCommands.beforeApply(showCreateReviewErrorCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.showCreateReviewError(reviewsWithStats);
            }
            this.viewCommands.afterApply(showCreateReviewErrorCommand);
        }
    }

    /**
     * ThirdStepResultHandler calls this once a state is available; through the shared tag it
     * replaces a queued showError or hideProgress.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void updateState(Step3Entity step3Entity, CarReviewState carReviewState) {
        UpdateStateCommand updateStateCommand = new UpdateStateCommand(step3Entity, carReviewState);
        this.viewCommands.beforeApply(updateStateCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.updateState(step3Entity, carReviewState);
            }
            this.viewCommands.afterApply(updateStateCommand);
        }
    }

    /**
     * Stays queued while detached and is removed after its first application, as with
     * handleReviewCreated.
     */
    @Override // by.dorrinix.ab.activity.create_review.third_step.ThirdStepView
    public void handleReviewEdited(CarReview carReview) {
        HandleReviewEditedCommand handleReviewEditedCommand = new HandleReviewEditedCommand(carReview);
        this.viewCommands.beforeApply(handleReviewEditedCommand);
        if (!hasNotView()) {
            for (ThirdStepView thirdStepView : this.views) {
                thirdStepView.handleReviewEdited(carReview);
            }
            this.viewCommands.afterApply(handleReviewEditedCommand);
        }
    }
}
