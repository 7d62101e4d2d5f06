/*
 * Turns every ReviewView call into a Moxy view command and forwards the call to the attached
 * views, so a view that attaches later or is recreated can be brought up to date. Each interface
 * method builds its command and passes it to viewCommands.beforeApply, where the command's
 * strategy can queue it. It returns there when no view is attached. Otherwise it calls the same
 * method on each attached view and then calls afterApply. The strategy decides what is replayed:
 * the three state calls share the tag "state" and replace one another, toolbar progress keeps only
 * its latest value, navigation-style calls run once, and tab, share and snackbar calls are not
 * kept.
 */
package by.dorrinix.ab.activity.review;

import by.dorrinix.ab.repository.model.car_review.CarReview;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import app.review.AuthorTab;
import app.review.ReviewDetailsEntity;

/**
 * The views set and the viewCommands queue come from MvpViewState. Every override below keeps the
 * same order: before-apply, view check, forward, after-apply. If beforeApply ran after the view
 * check, calls made while no view is attached would not be queued.
 */
public class ReviewViewState extends MvpViewState<ReviewView> implements ReviewView {
    /**
     * With no view attached, the early return skips afterApply, so this one-shot command stays
     * queued and opens the edit screen once a view attaches. With a view attached, it runs now and
     * afterApply removes it from the queue.
     */
    @Override
    public void showEditScreen(CarReview carReview) {
        ReviewViewState.ShowEditScreenCommand showEditScreenCommand = new ReviewViewState.ShowEditScreenCommand(carReview);
        viewCommands.beforeApply(showEditScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showEditScreen(carReview);
        }

        viewCommands.afterApply(showEditScreenCommand);
    }

    /**
     * Skip strategy: a tab change made while no view is attached is lost, and nothing is replayed
     * to a view that attaches later.
     */
    @Override
    public void updateSelectedAuthorTab(AuthorTab tab) {
        ReviewViewState.UpdateSelectedAuthorTabCommand updateSelectedAuthorTabCommand = new ReviewViewState.UpdateSelectedAuthorTabCommand(tab);
        viewCommands.beforeApply(updateSelectedAuthorTabCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.updateSelectedAuthorTab(tab);
        }

        viewCommands.afterApply(updateSelectedAuthorTabCommand);
    }

    /**
     * Because of the shared "state" tag, this command replaces any queued error or item state. For
     * example, after showState and then showStateItem, a view attaching later receives only the
     * showStateItem command.
     */
    @Override
    public void showState() {
        ReviewViewState.ShowStateCommand showStateCommand = new ReviewViewState.ShowStateCommand();
        viewCommands.beforeApply(showStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showState();
        }

        viewCommands.afterApply(showStateCommand);
    }

    /**
     * The command is never stored, so an error reported while no view is attached is dropped and
     * not shown later.
     */
    @Override
    public void showSnackbarError(Integer code, String error) {
        ReviewViewState.ShowSnackbarErrorCommand showSnackbarErrorCommand = new ReviewViewState.ShowSnackbarErrorCommand(code, error);
        viewCommands.beforeApply(showSnackbarErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showSnackbarError(code, error);
        }

        viewCommands.afterApply(showSnackbarErrorCommand);
    }

    /**
     * Runs once: the command waits in the queue until a view receives it and is then removed, so
     * the username check is not repeated when a view reattaches.
     */
    @Override
    public void validateUser(String username) {
        ReviewViewState.ValidateUserCommand validateUserCommand = new ReviewViewState.ValidateUserCommand(username);
        viewCommands.beforeApply(validateUserCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.validateUser(username);
        }

        viewCommands.afterApply(validateUserCommand);
    }

    /**
     * Same skip behaviour as the author tab but under its own tag; both methods take an AuthorTab
     * value.
     */
    @Override
    public void updateSelectedManufacturerTab(AuthorTab tab) {
        ReviewViewState.UpdateSelectedManufacturerTabCommand updateSelectedManufacturerTabCommand = new ReviewViewState.UpdateSelectedManufacturerTabCommand(tab);
        viewCommands.beforeApply(updateSelectedManufacturerTabCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.updateSelectedManufacturerTab(tab);
        }

        viewCommands.afterApply(updateSelectedManufacturerTabCommand);
    }

    /**
     * One-shot, like showEditScreen: the comments screen is opened by the first view that receives
     * the command.
     */
    @Override
    public void openComments() {
        ReviewViewState.OpenCommentsCommand openCommentsCommand = new ReviewViewState.OpenCommentsCommand();
        viewCommands.beforeApply(openCommentsCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.openComments();
        }

        viewCommands.afterApply(openCommentsCommand);
    }

    /**
     * Not stored, so a share requested while no view is attached never happens; the text is
     * forwarded unchanged.
     */
    @Override
    public void shareReview(String text) {
        ReviewViewState.ShareReviewCommand shareReviewCommand = new ReviewViewState.ShareReviewCommand(text);
        viewCommands.beforeApply(shareReviewCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.shareReview(text);
        }

        viewCommands.afterApply(shareReviewCommand);
    }

    /**
     * Only the latest progress command is kept. Calling true and then false leaves a single false
     * command, so a reattached view shows no progress.
     */
    @Override
    public void showToolbarProgress(boolean show) {
        ReviewViewState.ShowToolbarProgressCommand showToolbarProgressCommand = new ReviewViewState.ShowToolbarProgressCommand(show);
        viewCommands.beforeApply(showToolbarProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showToolbarProgress(show);
        }

        viewCommands.afterApply(showToolbarProgressCommand);
    }

    @Override
    public void showReviewStatsScreen() {
        ReviewViewState.ShowReviewStatsScreenCommand showReviewStatsScreenCommand = new ReviewViewState.ShowReviewStatsScreenCommand();
        viewCommands.beforeApply(showReviewStatsScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showReviewStatsScreen();
        }

        viewCommands.afterApply(showReviewStatsScreenCommand);
    }

    /**
     * One-shot, like the other navigation calls. If it is issued twice before a view attaches,
     * both commands stay queued and run in order, because this strategy does not merge duplicates.
     */
    @Override
    public void openReviews() {
        ReviewViewState.OpenReviewsCommand openReviewsCommand = new ReviewViewState.OpenReviewsCommand();
        viewCommands.beforeApply(openReviewsCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.openReviews();
        }

        viewCommands.afterApply(openReviewsCommand);
    }

    /**
     * Also under the "state" tag. details and favoriteId travel in one command, so the replayed
     * item keeps the favorite id it was shown with.
     */
    @Override
    public void showStateItem(ReviewDetailsEntity details, Long favoriteId) {
        ReviewViewState.ShowStateItemCommand showStateItemCommand = new ReviewViewState.ShowStateItemCommand(details, favoriteId);
        viewCommands.beforeApply(showStateItemCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showStateItem(details, favoriteId);
        }

        viewCommands.afterApply(showStateItemCommand);
    }

    /**
     * A login request made while no view is attached waits in the queue, is shown when a view
     * attaches, and is then removed.
     */
    @Override
    public void showLogin() {
        ReviewViewState.ShowLoginCommand showLoginCommand = new ReviewViewState.ShowLoginCommand();
        viewCommands.beforeApply(showLoginCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showLogin();
        }

        viewCommands.afterApply(showLoginCommand);
    }

    /**
     * One-shot as well, so adverts are requested again only if the presenter calls this again.
     */
    @Override
    public void showAdverts() {
        ReviewViewState.ShowAdvertsCommand showAdvertsCommand = new ReviewViewState.ShowAdvertsCommand();
        viewCommands.beforeApply(showAdvertsCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showAdverts();
        }

        viewCommands.afterApply(showAdvertsCommand);
    }

    /**
     * If this is the latest state call, a reattached view sees only the error, not any content
     * shown before it.
     */
    @Override
    public void showStateError(Integer errorCode, String userMessage) {
        ReviewViewState.ShowStateErrorCommand showStateErrorCommand = new ReviewViewState.ShowStateErrorCommand(errorCode, userMessage);
        viewCommands.beforeApply(showStateErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ReviewView reviewView : views) {
            reviewView.showStateError(errorCode, userMessage);
        }

        viewCommands.afterApply(showStateErrorCommand);
    }

    /**
     * Carries no data. Its "state" tag, shared with the error and item commands, is what lets
     * AddToEndSingleTagStrategy keep only one of the three.
     */
    public class ShowStateCommand extends ViewCommand<ReviewView> {
        public ShowStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showState();
        }
    }

    /**
     * Stores the code and the message so the same pair is replayed on attach; the fields named
     * integer and message hold errorCode and userMessage.
     */
    public class ShowStateErrorCommand extends ViewCommand<ReviewView> {
        public final Integer integer;
        public final String message;

        public ShowStateErrorCommand(Integer errorCode, String userMessage) {
            super("state", AddToEndSingleTagStrategy.class);
            this.integer = errorCode;
            this.message = userMessage;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showStateError(this.integer, this.message);
        }
    }

    /**
     * Holds the entity and the favorite id by reference; apply passes both back unchanged.
     */
    public class ShowStateItemCommand extends ViewCommand<ReviewView> {
        public final ReviewDetailsEntity item;
        public final Long id;

        public ShowStateItemCommand(ReviewDetailsEntity item, Long favoriteId) {
            super("state", AddToEndSingleTagStrategy.class);
            this.item = item;
            this.id = favoriteId;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showStateItem(this.item, this.id);

        }
    }

    /**
     * SkipStrategy never stores this command, so replay never reaches apply; the fields only
     * record the arguments of the call.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<ReviewView> {
        public final Integer code;
        public final String error;

        public ShowSnackbarErrorCommand(Integer code, String error) {
            super("showSnackbarError", SkipStrategy.class);
            this.code = code;
            this.error = error;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showSnackbarError(this.code, this.error);
        }
    }

    /**
     * The tab value is kept only for apply; like the other skipped commands, it is never replayed.
     */
    public class UpdateSelectedAuthorTabCommand extends ViewCommand<ReviewView> {
        public final AuthorTab tab;

        public UpdateSelectedAuthorTabCommand(AuthorTab tab) {
            super("updateSelectedAuthorTab", SkipStrategy.class);
            this.tab = tab;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.updateSelectedAuthorTab(this.tab);
        }
    }

    public class UpdateSelectedManufacturerTabCommand extends ViewCommand<ReviewView> {
        public final AuthorTab tab;

        public UpdateSelectedManufacturerTabCommand(AuthorTab tab) {
            super("updateSelectedManufacturerTab", SkipStrategy.class);
            this.tab = tab;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.updateSelectedManufacturerTab(this.tab);
        }
    }

    public class ShareReviewCommand extends ViewCommand<ReviewView> {
        public final String text;

        public ShareReviewCommand(String text) {
            super("shareReview", SkipStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.shareReview(this.text);
        }
    }

    /**
     * Takes no arguments; the one-shot strategy removes it after the first view receives it.
     */
    public class ShowAdvertsCommand extends ViewCommand<ReviewView> {
        public ShowAdvertsCommand() {
            super("showAdverts", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showAdverts();
        }
    }

    /**
     * Keeps the CarReview to hand over to the edit screen whenever the command is applied.
     */
    public class ShowEditScreenCommand extends ViewCommand<ReviewView> {
        public final CarReview carReview;

        public ShowEditScreenCommand(CarReview carReview) {
            super("showEditScreen", OneExecutionStateStrategy.class);
            this.carReview = carReview;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showEditScreen(this.carReview);
        }
    }

    /**
     * The login field holds the username passed to validateUser.
     */
    public class ValidateUserCommand extends ViewCommand<ReviewView> {
        public final String login;

        public ValidateUserCommand(String login) {
            super("validateUser", OneExecutionStateStrategy.class);
            this.login = login;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.validateUser(this.login);
        }
    }

    /**
     * AddToEndSingleStrategy matches commands by class, so the tag string plays no part in which
     * progress command replaces which.
     */
    public class ShowToolbarProgressCommand extends ViewCommand<ReviewView> {
        public final boolean visible;

        public ShowToolbarProgressCommand(boolean visible) {
            super("showToolbarProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showToolbarProgress(this.visible);
        }
    }

    public class ShowLoginCommand extends ViewCommand<ReviewView> {
        public ShowLoginCommand() {
            super("showLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showLogin();
        }
    }

    public class OpenReviewsCommand extends ViewCommand<ReviewView> {
        public OpenReviewsCommand() {
            super("openReviews", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.openReviews();
        }
    }

    public class OpenCommentsCommand extends ViewCommand<ReviewView> {
        public OpenCommentsCommand() {
            super("openComments", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.openComments();
        }
    }

    /**
     * The last one-shot navigation command: it is queued until it is applied to a view, then
     * removed.
     */
    public class ShowReviewStatsScreenCommand extends ViewCommand<ReviewView> {
        public ShowReviewStatsScreenCommand() {
            super("showReviewStatsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ReviewView mvpView) {
            mvpView.showReviewStatsScreen();
        }
    }

}
