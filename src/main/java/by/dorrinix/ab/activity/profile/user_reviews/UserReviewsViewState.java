/*
 * Records each UserReviewsView call as a Moxy command, so a view that attaches later receives a
 * replay of the current screen, and forwards the call to every attached view. Each method builds
 * its command and gives it to beforeApply, where the command's strategy decides what stays queued.
 * It then calls the attached views and finally afterApply. Commands sharing the "state" tag
 * replace one another, so only the latest of loading, reviews, added reviews, empty or error is
 * replayed. The "footer" tag does the same for footer loading, footer error and hidden footer.
 */
package by.dorrinix.ab.activity.profile.user_reviews;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.review.entity.ReviewEntity;

public class UserReviewsViewState extends MvpViewState<UserReviewsView> implements UserReviewsView {

    /**
     * Shares the footer tag with the footer loading and error commands, so replay restores only
     * the newest footer state.
     */
    public class HideFooterCommand extends ViewCommand<UserReviewsView> {
        public HideFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.hideFooter();
        }
    }

    /**
     * Tagged state: it replaces, and is replaced by, showReviews, showLoading, showEmpty and
     * showError. It holds the list reference it is given, so later changes to that list show up on
     * replay.
     */
    public class AddReviewsCommand extends ViewCommand<UserReviewsView> {
        public final boolean isLastPage;
        public final List<ReviewEntity> reviews;

        public AddReviewsCommand(List<ReviewEntity> reviews, boolean isLastPage) {
            super("state", AddToEndSingleTagStrategy.class);
            this.reviews = reviews;
            this.isLastPage = isLastPage;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.addReviews(this.reviews, this.isLastPage);
        }
    }

    /**
     * A state-tagged command, so replay shows the error only if no newer state command followed
     * it.
     */
    public class ShowErrorCommand extends ViewCommand<UserReviewsView> {
        public final Throwable throwable;

        public ShowErrorCommand(Throwable throwable) {
            super("state", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showError(this.throwable);
        }
    }

    /**
     * SkipStrategy keeps it out of the queue. The snackbar reaches only views attached at call
     * time and is never replayed.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<UserReviewsView> {
        public final Integer messageRes;
        public final String message;

        public ShowSnackbarErrorCommand(Integer messageRes, String message) {
            super("showSnackbarError", SkipStrategy.class);
            this.messageRes = messageRes;
            this.message = message;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showSnackbarError(this.messageRes, this.message);
        }
    }

    /**
     * Footer-tagged, so a later hideFooter or footer error drops it from the queue.
     */
    public class ShowFooterLoadingCommand extends ViewCommand<UserReviewsView> {
        public ShowFooterLoadingCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showFooterLoading();
        }
    }

    /**
     * Footer-tagged; the error stays queued for replay until another footer command replaces it.
     */
    public class ShowFooterErrorCommand extends ViewCommand<UserReviewsView> {
        public final Throwable throwable;

        public ShowFooterErrorCommand(Throwable throwable) {
            super("footer", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showFooterError(this.throwable);
        }
    }

    /**
     * State-tagged, so the loading screen is replayed only while no reviews, empty or error state
     * has come after it.
     */
    public class ShowLoadingCommand extends ViewCommand<UserReviewsView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showLoading();
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this type, so a re-attached view is
     * asked to validate again with the last phone passed, which may be null.
     */
    public class ValidateUserCommand extends ViewCommand<UserReviewsView> {
        public final String phone;

        public ValidateUserCommand(String phone) {
            super("validateUser", AddToEndSingleStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.validateUser(this.phone);
        }
    }

    /**
     * State-tagged; isOwnProfile is kept so replay shows the same variant of the empty screen.
     */
    public class ShowEmptyCommand extends ViewCommand<UserReviewsView> {
        public final boolean isOwnProfile;

        public ShowEmptyCommand(boolean isOwnProfile) {
            super("state", AddToEndSingleTagStrategy.class);
            this.isOwnProfile = isOwnProfile;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showEmpty(this.isOwnProfile);
        }
    }

    /**
     * Only the newest command of this type stays queued, so replay restores the last visible flag
     * alone.
     */
    public class ShowToolbarProgressCommand extends ViewCommand<UserReviewsView> {
        public final boolean visible;

        public ShowToolbarProgressCommand(boolean visible) {
            super("showToolbarProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showToolbarProgress(this.visible);
        }
    }

    /**
     * State-tagged, so showing the full list drops any queued loading, empty, error or
     * added-reviews command.
     */
    public class ShowReviewsCommand extends ViewCommand<UserReviewsView> {
        public final List<ReviewEntity> reviews;

        public ShowReviewsCommand(List<ReviewEntity> reviews) {
            super("state", AddToEndSingleTagStrategy.class);
            this.reviews = reviews;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showReviews(this.reviews);
        }
    }

    /**
     * Only the newest command of this type stays queued, so a re-attached view gets the last FAB
     * visibility.
     */
    public class UpdateFabVisibilityCommand extends ViewCommand<UserReviewsView> {
        public final boolean visible;

        public UpdateFabVisibilityCommand(boolean visible) {
            super("updateFabVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.updateFabVisibility(this.visible);
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command queued until it has run once; afterApply then
     * removes it.
     */
    public class ShowEditScreenCommand extends ViewCommand<UserReviewsView> {
        public final CarReview review;

        public ShowEditScreenCommand(CarReview carReview) {
            super("showEditScreen", OneExecutionStateStrategy.class);
            this.review = carReview;
        }

        @Override
        public void apply(UserReviewsView userReviewsView) {
            userReviewsView.showEditScreen(this.review);
        }
    }

    /**
     * beforeApply runs even when no view is attached, so the command is queued for replay.
     * afterApply runs only after delivery; one-shot commands rely on it to leave the queue.
     */
    @Override
    public void addReviews(List<ReviewEntity> reviews, boolean isLastPage) {
        AddReviewsCommand addReviewsCommand = new AddReviewsCommand(reviews, isLastPage);
        this.viewCommands.beforeApply(addReviewsCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).addReviews(reviews, isLastPage);
            }
            this.viewCommands.afterApply(addReviewsCommand);
        }
    }

    @Override
    public void updateFabVisibility(boolean visible) {
        UpdateFabVisibilityCommand updateFabVisibilityCommand = new UpdateFabVisibilityCommand(visible);
        this.viewCommands.beforeApply(updateFabVisibilityCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).updateFabVisibility(visible);
            }
            this.viewCommands.afterApply(updateFabVisibilityCommand);
        }
    }

    /**
     * With no view attached, afterApply is skipped and the command stays queued. The first view to
     * attach then opens the edit screen and the command is removed, so it opens once.
     */
    @Override
    public void showEditScreen(CarReview carReview) {
        ShowEditScreenCommand showEditScreenCommand = new ShowEditScreenCommand(carReview);
        this.viewCommands.beforeApply(showEditScreenCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showEditScreen(carReview);
            }
            this.viewCommands.afterApply(showEditScreenCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * With no attached view the snackbar is lost, because SkipStrategy never keeps it in the
     * queue.
     */
    @Override
    public void showSnackbarError(Integer messageRes, String message) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(messageRes, message);
        this.viewCommands.beforeApply(showSnackbarErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showSnackbarError(messageRes, message);
            }
            this.viewCommands.afterApply(showSnackbarErrorCommand);
        }
    }

    @Override
    public void showFooterLoading() {
        ShowFooterLoadingCommand showFooterLoadingCommand = new ShowFooterLoadingCommand();
        this.viewCommands.beforeApply(showFooterLoadingCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showFooterLoading();
            }
            this.viewCommands.afterApply(showFooterLoadingCommand);
        }
    }

    /**
     * Queues the error under the footer tag before delivery, replacing a queued footer loading or
     * hide command.
     */
    @Override
    public void showFooterError(Throwable error) {
        ShowFooterErrorCommand showFooterErrorCommand = new ShowFooterErrorCommand(error);
        this.viewCommands.beforeApply(showFooterErrorCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showFooterError(error);
            }
            this.viewCommands.afterApply(showFooterErrorCommand);
        }
    }

    @Override
    public void hideFooter() {
        HideFooterCommand hideFooterCommand = new HideFooterCommand();
        this.viewCommands.beforeApply(hideFooterCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).hideFooter();
            }
            this.viewCommands.afterApply(hideFooterCommand);
        }
    }

    @Override
    public void validateUser(String phone) {
        ValidateUserCommand validateUserCommand = new ValidateUserCommand(phone);
        this.viewCommands.beforeApply(validateUserCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).validateUser(phone);
            }
            this.viewCommands.afterApply(validateUserCommand);
        }
    }

    @Override
    public void showEmpty(boolean isOwnProfile) {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand(isOwnProfile);
        this.viewCommands.beforeApply(showEmptyCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showEmpty(isOwnProfile);
            }
            this.viewCommands.afterApply(showEmptyCommand);
        }
    }

    /**
     * Both true and false are queued the same way, so the newest call decides what a re-attached
     * view shows.
     */
    @Override
    public void showToolbarProgress(boolean visible) {
        ShowToolbarProgressCommand showToolbarProgressCommand = new ShowToolbarProgressCommand(visible);
        this.viewCommands.beforeApply(showToolbarProgressCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showToolbarProgress(visible);
            }
            this.viewCommands.afterApply(showToolbarProgressCommand);
        }
    }

    @Override
    public void showReviews(List<ReviewEntity> reviews) {
        ShowReviewsCommand showReviewsCommand = new ShowReviewsCommand(reviews);
        this.viewCommands.beforeApply(showReviewsCommand);
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                ((UserReviewsView) iterator.next()).showReviews(reviews);
            }
            this.viewCommands.afterApply(showReviewsCommand);
        }
    }
}
