/*
 * Records each display call the review-listing presenter makes as a Moxy ViewCommand, so the
 * screen can be rebuilt after it detaches and reattaches. Every public method follows one pattern.
 * It builds a command that holds the arguments and hands it to viewCommands.beforeApply, which
 * keeps or drops it by its strategy. Only if a view is attached does it call the same method on
 * every attached view and then let afterApply finish the strategy's bookkeeping. The tag given to
 * each command decides which earlier commands it replaces, so the queue holds the latest screen
 * state rather than the whole call history.
 */
package by.dorrinix.ab.activity.review_listing;

import app.review.AuthorTab;

import review.ReviewListingEntity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements ReviewListingView itself, so a presenter can call it like a real view. From
 * MvpViewState, views holds the attached views and viewCommands holds the replay queue.
 */
public class ReviewListingViewState extends MvpViewState<ReviewListingView> implements ReviewListingView {
    /**
     * Shares the "state" tag with the error, hide-loading, review-list and pagination commands.
     * Under AddToEndSingleTagStrategy, a new command removes any queued command with the same tag
     * before it is appended, so at most one of these five is replayed.
     */
    public class ShowLoadingCommand extends ViewCommand<ReviewListingView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ReviewListingView view) {
            view.showLoading();
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply runs before any view is touched, so the command is queued even when no view
        // is attached, and a view that attaches later gets it replayed.
        this.viewCommands.beforeApply(showLoadingCommand);
        // With no view attached the method ends here without afterApply, and the command stays in
        // the queue for the next attach.
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showLoading();
            }
            // afterApply runs only after every view has executed the command; this is the point
            // where one-shot strategies drop it from the queue.
            this.viewCommands.afterApply(showLoadingCommand);
            return;
        }
    }

    /**
     * Example of the shared tag: calling showLoading and then showError while detached leaves only
     * ShowErrorCommand queued, so on reattach the view shows the error without first showing the
     * loader.
     */
    public class ShowErrorCommand extends ViewCommand<ReviewListingView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showError(this.error);
        }
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showError(error);
            }
            this.viewCommands.afterApply(showErrorCommand);
            return;
        }
    }

    /**
     * Also tagged "state", so hiding the loader erases a queued loading or error command, and a
     * reattached view receives only hideLoading.
     */
    public class HideLoadingCommand extends ViewCommand<ReviewListingView> {
        public HideLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.hideLoading();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
            return;
        }
    }

    /**
     * Stores the listing and both flags, so a replay calls showReviewList with exactly the values
     * of the last call; an earlier list command is replaced, not stacked.
     */
    public class ShowReviewListCommand extends ViewCommand<ReviewListingView> {
        public final boolean needToClear;
        public final boolean needToScrollToTheTop;
        public final ReviewListingEntity listing;

        public ShowReviewListCommand(ReviewListingEntity reviewListingEntity, boolean needToClear, boolean needToScrollToTheTop) {
            super("state", AddToEndSingleTagStrategy.class);
            this.listing = reviewListingEntity;
            this.needToClear = needToClear;
            this.needToScrollToTheTop = needToScrollToTheTop;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showReviewList(this.listing, this.needToClear, this.needToScrollToTheTop);
        }
    }

    /**
     * Each attached view receives the same reviewListingEntity instance, and the command holds
     * that same reference.
     */
    @Override
    public void showReviewList(ReviewListingEntity reviewListingEntity, boolean needToClear, boolean needToScrollToTheTop) {
        ShowReviewListCommand showReviewListCommand = new ShowReviewListCommand(reviewListingEntity, needToClear, needToScrollToTheTop);
        this.viewCommands.beforeApply(showReviewListCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showReviewList(reviewListingEntity, needToClear, needToScrollToTheTop);
            }
            this.viewCommands.afterApply(showReviewListCommand);
            return;
        }
    }

    /**
     * The "footer" tag is separate from "state", so footer commands replace only each other. For
     * example, showFooterLoading then hideFooter leaves just HideFooterCommand queued, alongside
     * the latest state command.
     */
    public class ShowFooterLoadingCommand extends ViewCommand<ReviewListingView> {
        public ShowFooterLoadingCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showFooterLoading();
        }
    }

    @Override
    public void showFooterLoading() {
        ShowFooterLoadingCommand showFooterLoadingCommand = new ShowFooterLoadingCommand();
        this.viewCommands.beforeApply(showFooterLoadingCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showFooterLoading();
            }
            this.viewCommands.afterApply(showFooterLoadingCommand);
            return;
        }
    }

    /**
     * A footer error replaces a queued footer-loading or hide-footer command, so a reattached view
     * sees only the error footer.
     */
    public class ShowFooterErrorCommand extends ViewCommand<ReviewListingView> {
        public final Throwable error;

        public ShowFooterErrorCommand(Throwable error) {
            super("footer", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showFooterError(this.error);
        }
    }

    @Override
    public void showFooterError(Throwable error) {
        ShowFooterErrorCommand showFooterErrorCommand = new ShowFooterErrorCommand(error);
        this.viewCommands.beforeApply(showFooterErrorCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showFooterError(error);
            }
            this.viewCommands.afterApply(showFooterErrorCommand);
            return;
        }
    }

    public class HideFooterCommand extends ViewCommand<ReviewListingView> {
        public HideFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.hideFooter();
        }
    }

    @Override
    public void hideFooter() {
        HideFooterCommand hideFooterCommand = new HideFooterCommand();
        this.viewCommands.beforeApply(hideFooterCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.hideFooter();
            }
            this.viewCommands.afterApply(hideFooterCommand);
            return;
        }
    }

    /**
     * Uses the "state" tag rather than "footer", so showing pagination replaces a queued
     * review-list, loading or error command, and a later showReviewList replaces it in turn.
     */
    public class ShowPaginationCommand extends ViewCommand<ReviewListingView> {
        public final ReviewListingEntity listing;

        public ShowPaginationCommand(ReviewListingEntity reviewListingEntity) {
            super("state", AddToEndSingleTagStrategy.class);
            this.listing = reviewListingEntity;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showPagination(this.listing);
        }
    }

    @Override
    public void showPagination(ReviewListingEntity reviewListingEntity) {
        ShowPaginationCommand showPaginationCommand = new ShowPaginationCommand(reviewListingEntity);
        this.viewCommands.beforeApply(showPaginationCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showPagination(reviewListingEntity);
            }
            this.viewCommands.afterApply(showPaginationCommand);
            return;
        }
    }

    /**
     * OneExecutionStateStrategy appends the command and removes it in afterApply, so the stats
     * screen opens once. If no view is attached, the command waits in the queue; once delivered,
     * it is not replayed on the next attach.
     */
    public class ShowReviewStatsScreenCommand extends ViewCommand<ReviewListingView> {
        public ShowReviewStatsScreenCommand() {
            super("showReviewStatsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showReviewStatsScreen();
        }
    }

    @Override
    public void showReviewStatsScreen() {
        ShowReviewStatsScreenCommand showReviewStatsScreenCommand = new ShowReviewStatsScreenCommand();
        this.viewCommands.beforeApply(showReviewStatsScreenCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showReviewStatsScreen();
            }
            this.viewCommands.afterApply(showReviewStatsScreenCommand);
            return;
        }
    }

    /**
     * SkipStrategy neither stores nor removes the command, so a snackbar raised while no view is
     * attached is lost, and one already shown is never replayed.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<ReviewListingView> {
        public final Integer code;
        public final String message;

        public ShowSnackbarErrorCommand(Integer code, String message) {
            super("showSnackbarError", SkipStrategy.class);
            this.code = code;
            this.message = message;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showSnackbarError(this.code, this.message);
        }
    }

    @Override
    public void showSnackbarError(Integer code, String message) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(code, message);
        this.viewCommands.beforeApply(showSnackbarErrorCommand);
        // code may be null; it is passed unchanged to each view.
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showSnackbarError(code, message);
            }
            this.viewCommands.afterApply(showSnackbarErrorCommand);
            return;
        }
    }

    /**
     * One-shot like the stats screen: opening the filter is delivered once and is not repeated
     * when the view is recreated.
     */
    public class ShowReviewsFilterCommand extends ViewCommand<ReviewListingView> {
        public final int filterIndex;

        public ShowReviewsFilterCommand(int filterIndex) {
            super("showReviewsFilter", OneExecutionStateStrategy.class);
            this.filterIndex = filterIndex;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showReviewsFilter(this.filterIndex);
        }
    }

    @Override
    public void showReviewsFilter(int filterIndex) {
        ShowReviewsFilterCommand showReviewsFilterCommand = new ShowReviewsFilterCommand(filterIndex);
        this.viewCommands.beforeApply(showReviewsFilterCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showReviewsFilter(filterIndex);
            }
            this.viewCommands.afterApply(showReviewsFilterCommand);
            return;
        }
    }

    /**
     * Also one-shot, so each showAdverts call reaches a view once, either at once or on the next
     * attach.
     */
    public class ShowAdvertsCommand extends ViewCommand<ReviewListingView> {
        public ShowAdvertsCommand() {
            super("showAdverts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showAdverts();
        }
    }

    @Override
    public void showAdverts() {
        ShowAdvertsCommand showAdvertsCommand = new ShowAdvertsCommand();
        this.viewCommands.beforeApply(showAdvertsCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showAdverts();
            }
            this.viewCommands.afterApply(showAdvertsCommand);
            return;
        }
    }

    /**
     * AddToEndSingleStrategy removes earlier commands of the same class, so only the latest count
     * is kept. For example, showReviewsCount(10) then showReviewsCount(12) while detached replays
     * just 12.
     */
    public class ShowReviewsCountCommand extends ViewCommand<ReviewListingView> {
        public final int count;

        public ShowReviewsCountCommand(int count) {
            super("showReviewsCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.showReviewsCount(this.count);
        }
    }

    @Override
    public void showReviewsCount(int count) {
        ShowReviewsCountCommand showReviewsCountCommand = new ShowReviewsCountCommand(count);
        this.viewCommands.beforeApply(showReviewsCountCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.showReviewsCount(count);
            }
            this.viewCommands.afterApply(showReviewsCountCommand);
            return;
        }
    }

    /**
     * UpdateSelectedTabCommand uses SkipStrategy, so the selected tab reaches only the views
     * attached at call time and is not restored on reattach.
     */
    @Override
    public void updateSelectedTab(AuthorTab authorTab) {
        UpdateSelectedTabCommand updateSelectedTabCommand = new UpdateSelectedTabCommand(authorTab);
        this.viewCommands.beforeApply(updateSelectedTabCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.updateSelectedTab(authorTab);
            }
            this.viewCommands.afterApply(updateSelectedTabCommand);
        }
    }

    public class UpdateSelectedTabCommand extends ViewCommand<ReviewListingView> {
        public final AuthorTab tab;

        public UpdateSelectedTabCommand(AuthorTab authorTab) {
            super("updateSelectedTab", SkipStrategy.class);
            this.tab = authorTab;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.updateSelectedTab(this.tab);
        }
    }

    /**
     * Only the latest isAppearing value is kept, by command class, so a reattached view rebuilds
     * its options menu from the most recent call.
     */
    public class RefreshOptionsMenuCommand extends ViewCommand<ReviewListingView> {
        public final boolean isAppearing;

        public RefreshOptionsMenuCommand(boolean isAppearing) {
            super("refreshOptionsMenu", AddToEndSingleStrategy.class);
            this.isAppearing = isAppearing;
        }

        @Override
        public void apply(ReviewListingView reviewListingView) {
            reviewListingView.refreshOptionsMenu(this.isAppearing);
        }
    }

    @Override
    public void refreshOptionsMenu(boolean isAppearing) {
        RefreshOptionsMenuCommand refreshOptionsMenuCommand = new RefreshOptionsMenuCommand(isAppearing);
        this.viewCommands.beforeApply(refreshOptionsMenuCommand);
        if (!this.hasNotView()) {
            for (ReviewListingView reviewListingView : this.views) {
                reviewListingView.refreshOptionsMenu(isAppearing);
            }
            this.viewCommands.afterApply(refreshOptionsMenuCommand);
            return;
        }
    }
}
