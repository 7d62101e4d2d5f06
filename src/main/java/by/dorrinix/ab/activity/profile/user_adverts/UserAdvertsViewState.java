/*
 * Records each presenter call to UserAdvertsView as a Moxy ViewCommand and forwards it to the
 * attached views, so a view that attaches later gets queued commands replayed through each
 * command's apply. Each public method builds its command and passes it to
 * viewCommands.beforeApply, where the command's strategy updates the queue. It stops there if no
 * view is attached; otherwise it calls the same method on each view in views and then calls
 * afterApply. Commands tagged "state" replace one another, as do the three "footer" commands, so
 * the queue holds at most one of each group.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import java.util.List;

import analytics.Analytics;

import app.advert.entity.AdvertEntity;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class UserAdvertsViewState extends MvpViewState<UserAdvertsView> implements UserAdvertsView {
    /**
     * Tag "state" with AddToEndSingleTagStrategy: queuing it removes every queued command tagged
     * "state" (load error, append, hide loading, set loading). Example: showAdverts(list, false,
     * false, true) followed by setLoading(true) leaves only SetLoadingCommand(true) queued, so a
     * view attached afterwards gets setLoading(true) and not the list.
     */
    public class ShowAdvertsCommand extends ViewCommand<UserAdvertsView> {
        /**
         * Arguments are kept as given and passed unchanged to showAdverts on replay.
         */
        public final List<AdvertEntity> adverts;
        public final boolean fromCache;
        public final boolean hasNext;
        public final boolean refreshing;

        public ShowAdvertsCommand(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache, boolean hasNext) {
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = adverts;
            this.refreshing = refreshing;
            this.fromCache = fromCache;
            this.hasNext = hasNext;
        }

        /**
         * Called by Moxy when replaying the queued command to a newly attached view.
         */
        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showAdverts(this.adverts, this.refreshing, this.fromCache, this.hasNext);
        }
    }

    /**
     * Shares the "state" tag, so a load error replaces a queued list or loading flag and is itself
     * replaced by the next state command.
     */
    public class ShowLoadErrorCommand extends ViewCommand<UserAdvertsView> {
        public final Throwable error;

        public ShowLoadErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showLoadError(this.error);
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it has been applied once. Issued with
     * no view attached, it waits and runs on the next attach, and afterApply then removes it so
     * later attaches do not repeat it.
     */
    public class ShowSubscriptionsCommand extends ViewCommand<UserAdvertsView> {
        public ShowSubscriptionsCommand() {
            super("showSubscriptions", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showSubscriptions();
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier queued command of this same class. Example:
     * updateFabVisibility(false) then updateFabVisibility(true) leaves only true to replay.
     */
    public class UpdateFabVisibilityCommand extends ViewCommand<UserAdvertsView> {
        public final boolean visible;

        public UpdateFabVisibilityCommand(boolean visible) {
            super("updateFabVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.updateFabVisibility(this.visible);
        }
    }

    /**
     * Also tagged "state": a queued append replaces a queued full showAdverts, so a view attached
     * afterwards replays only the appended page with its refreshing and fromCache flags.
     */
    public class AppendAdvertsCommand extends ViewCommand<UserAdvertsView> {
        public final List<AdvertEntity> adverts;
        public final boolean fromCache;
        public final boolean refreshing;

        public AppendAdvertsCommand(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache) {
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = adverts;
            this.refreshing = refreshing;
            this.fromCache = fromCache;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.appendAdverts(this.adverts, this.refreshing, this.fromCache);
        }
    }

    /**
     * One execution, like ShowSubscriptionsCommand: a payment screen requested while no view is
     * attached opens on the next attach and is then dropped from the queue.
     */
    public class ShowPaymentScreenCommand extends ViewCommand<UserAdvertsView> {
        public final long advertId;
        public final int kind;
        public final String label;
        public final Analytics paymentParams;
        public final String subtitle;
        public final String title;

        public ShowPaymentScreenCommand(long advertId, String title, int kind, String subtitle, String label, Analytics paymentParams) {
            super("showPaymentScreen", OneExecutionStateStrategy.class);
            this.advertId = advertId;
            this.title = title;
            this.kind = kind;
            this.subtitle = subtitle;
            this.label = label;
            this.paymentParams = paymentParams;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showPaymentScreen(this.advertId, this.title, this.kind, this.subtitle, this.label, this.paymentParams);
        }
    }

    /**
     * SkipStrategy never stores the command, so a login request made while no view is attached is
     * lost rather than replayed.
     */
    public class LoginCommand extends ViewCommand<UserAdvertsView> {
        public final AdvertEntity advert;

        public LoginCommand(AdvertEntity advert) {
            super("login", SkipStrategy.class);
            this.advert = advert;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.login(this.advert);
        }
    }

    /**
     * Tagged "state", so hiding the loading indicator replaces whatever list, error or loading
     * command was queued.
     */
    public class HideLoadingCommand extends ViewCommand<UserAdvertsView> {
        public HideLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.hideLoading();
        }
    }

    /**
     * Skipped like LoginCommand: the message reaches only the views attached at the moment of the
     * call.
     */
    public class ShowErrorMessageCommand extends ViewCommand<UserAdvertsView> {
        public final Integer errorCode;
        public final String message;

        public ShowErrorMessageCommand(Integer errorCode, String message) {
            super("showSnackbarError", SkipStrategy.class);
            this.errorCode = errorCode;
            this.message = message;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showErrorMessage(this.errorCode, this.message);
        }
    }

    /**
     * The three footer commands share the tag "footer", so progress, error and hidden replace one
     * another and only the latest footer state is replayed. They leave the "state" group
     * untouched.
     */
    public class ShowFooterProgressCommand extends ViewCommand<UserAdvertsView> {
        public ShowFooterProgressCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showFooterProgress();
        }
    }

    public class ShowFooterErrorCommand extends ViewCommand<UserAdvertsView> {
        public final Throwable error;

        public ShowFooterErrorCommand(Throwable error) {
            super("footer", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showFooterError(this.error);
        }
    }

    public class HideFooterCommand extends ViewCommand<UserAdvertsView> {
        public HideFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.hideFooter();
        }
    }

    /**
     * AddToEndSingleStrategy by class: only the most recent userId is replayed.
     */
    public class ValidateUserCommand extends ViewCommand<UserAdvertsView> {
        public final String userId;

        public ValidateUserCommand(String userId) {
            super("validateUser", AddToEndSingleStrategy.class);
            this.userId = userId;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.validateUser(this.userId);
        }
    }

    /**
     * Tagged "state"; see ShowAdvertsCommand for how it displaces a queued list.
     */
    public class SetLoadingCommand extends ViewCommand<UserAdvertsView> {
        public final boolean loading;

        public SetLoadingCommand(boolean loading) {
            super("state", AddToEndSingleTagStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.setLoading(this.loading);
        }
    }

    /**
     * Replaced by class, not by tag, so the toolbar progress flag is replayed independently of the
     * "state" group.
     */
    public class SetToolbarProgressCommand extends ViewCommand<UserAdvertsView> {
        public final boolean loading;

        public SetToolbarProgressCommand(boolean loading) {
            super("showToolbarProgress", AddToEndSingleStrategy.class);
            this.loading = loading;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.setToolbarProgress(this.loading);
        }
    }

    /**
     * beforeApply runs before the attached check, so the command is queued even with no view. The
     * loop calls views directly rather than through apply, and afterApply lets the one-execution
     * strategy drop the command once it has run.
     */
    @Override
    public void showSubscriptions() {
        ShowSubscriptionsCommand showSubscriptionsCommand = new ShowSubscriptionsCommand();
        this.viewCommands.beforeApply(showSubscriptionsCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showSubscriptions();
        }
        this.viewCommands.afterApply(showSubscriptionsCommand);
    }

    /**
     * Queuing this drops a queued showAdverts, hideLoading, setLoading or showLoadError, because
     * they all share the "state" tag.
     */
    @Override
    public void appendAdverts(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache) {
        AppendAdvertsCommand appendAdvertsCommand = new AppendAdvertsCommand(adverts, refreshing, fromCache);
        this.viewCommands.beforeApply(appendAdvertsCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.appendAdverts(adverts, refreshing, fromCache);
        }
        this.viewCommands.afterApply(appendAdvertsCommand);
    }

    /**
     * Uses its own class-based replacement, so the refreshing indicator survives a later "state"
     * command.
     */
    public class ShowRefreshingCommand extends ViewCommand<UserAdvertsView> {
        public final boolean refreshing;

        public ShowRefreshingCommand(boolean refreshing) {
            super("showRefreshing", AddToEndSingleStrategy.class);
            this.refreshing = refreshing;
        }

        @Override
        public void apply(UserAdvertsView userAdvertsView) {
            userAdvertsView.showRefreshing(this.refreshing);
        }
    }

    /**
     * Only the last refreshing value is kept; true followed by false replays false.
     */
    @Override
    public void showRefreshing(boolean refreshing) {
        ShowRefreshingCommand showRefreshingCommand = new ShowRefreshingCommand(refreshing);
        this.viewCommands.beforeApply(showRefreshingCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showRefreshing(refreshing);
        }
        this.viewCommands.afterApply(showRefreshingCommand);
    }

    @Override
    public void updateFabVisibility(boolean visible) {
        UpdateFabVisibilityCommand updateFabVisibilityCommand = new UpdateFabVisibilityCommand(visible);
        this.viewCommands.beforeApply(updateFabVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.updateFabVisibility(visible);
        }
        this.viewCommands.afterApply(updateFabVisibilityCommand);
    }

    /**
     * All six arguments are stored, so a deferred replay opens the payment screen with the same
     * values as a direct call.
     */
    @Override
    public void showPaymentScreen(long advertId, String title, int kind, String subtitle, String label, Analytics paymentParams) {
        ShowPaymentScreenCommand showPaymentScreenCommand = new ShowPaymentScreenCommand(advertId, title, kind, subtitle, label, paymentParams);
        this.viewCommands.beforeApply(showPaymentScreenCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showPaymentScreen(advertId, title, kind, subtitle, label, paymentParams);
        }
        this.viewCommands.afterApply(showPaymentScreenCommand);
    }

    /**
     * With SkipStrategy, beforeApply stores nothing, so when no view is attached this call has no
     * effect at all.
     */
    @Override
    public void login(AdvertEntity advert) {
        LoginCommand loginCommand = new LoginCommand(advert);
        this.viewCommands.beforeApply(loginCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.login(advert);
        }
        this.viewCommands.afterApply(loginCommand);
    }

    /**
     * Replaces any queued "state" command, so a view attaching after this receives only
     * hideLoading.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.hideLoading();
        }
        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The Throwable is held in the queue until a later "state" command replaces it.
     */
    @Override
    public void showLoadError(Throwable error) {
        ShowLoadErrorCommand showLoadErrorCommand = new ShowLoadErrorCommand(error);
        this.viewCommands.beforeApply(showLoadErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showLoadError(error);
        }
        this.viewCommands.afterApply(showLoadErrorCommand);
    }

    /**
     * Like login, nothing is kept for later views.
     */
    @Override
    public void showErrorMessage(Integer errorCode, String message) {
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(errorCode, message);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showErrorMessage(errorCode, message);
        }
        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    /**
     * Replaces a queued footer error or hide command.
     */
    @Override
    public void showFooterProgress() {
        ShowFooterProgressCommand showFooterProgressCommand = new ShowFooterProgressCommand();
        this.viewCommands.beforeApply(showFooterProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showFooterProgress();
        }
        this.viewCommands.afterApply(showFooterProgressCommand);
    }

    /**
     * A later showFooterProgress or hideFooter removes this error from the queue.
     */
    @Override
    public void showFooterError(Throwable error) {
        ShowFooterErrorCommand showFooterErrorCommand = new ShowFooterErrorCommand(error);
        this.viewCommands.beforeApply(showFooterErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showFooterError(error);
        }
        this.viewCommands.afterApply(showFooterErrorCommand);
    }

    /**
     * After this only hideFooter is queued under "footer", so a re-attached view starts with no
     * footer.
     */
    @Override
    public void hideFooter() {
        HideFooterCommand hideFooterCommand = new HideFooterCommand();
        this.viewCommands.beforeApply(hideFooterCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.hideFooter();
        }
        this.viewCommands.afterApply(hideFooterCommand);
    }

    /**
     * A second call with another userId removes the first from the queue.
     */
    @Override
    public void validateUser(String userId) {
        ValidateUserCommand validateUserCommand = new ValidateUserCommand(userId);
        this.viewCommands.beforeApply(validateUserCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.validateUser(userId);
        }
        this.viewCommands.afterApply(validateUserCommand);
    }

    /**
     * The value given is queued under "state"; setLoading(false) after an error replaces that
     * error for later views.
     */
    @Override
    public void setLoading(boolean loading) {
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(loading);
        this.viewCommands.beforeApply(setLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.setLoading(loading);
        }
        this.viewCommands.afterApply(setLoadingCommand);
    }

    /**
     * Independent of setLoading: both flags can be replayed together.
     */
    @Override
    public void setToolbarProgress(boolean loading) {
        SetToolbarProgressCommand setToolbarProgressCommand = new SetToolbarProgressCommand(loading);
        this.viewCommands.beforeApply(setToolbarProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.setToolbarProgress(loading);
        }
        this.viewCommands.afterApply(setToolbarProgressCommand);
    }

    /**
     * Queuing this drops any earlier queued append, so a view attaching afterwards replays the
     * whole list with its hasNext flag.
     */
    @Override
    public void showAdverts(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache, boolean hasNext) {
        ShowAdvertsCommand showAdvertsCommand = new ShowAdvertsCommand(adverts, refreshing, fromCache, hasNext);
        this.viewCommands.beforeApply(showAdvertsCommand);
        if (hasNotView()) {
            return;
        }
        for (UserAdvertsView userAdvertsView : this.views) {
            userAdvertsView.showAdverts(adverts, refreshing, fromCache, hasNext);
        }
        this.viewCommands.afterApply(showAdvertsCommand);
    }
}
