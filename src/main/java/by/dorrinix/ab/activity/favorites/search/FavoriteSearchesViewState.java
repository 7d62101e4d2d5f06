/*
 * Moxy view-state proxy for FavoriteSearchesView. Each interface call is wrapped in a ViewCommand,
 * registered with viewCommands through beforeApply, forwarded to every attached view, and then
 * reported through afterApply. The strategy class on each command decides what the queue keeps for
 * views that attach later. The three screen-state commands share the tag "state", so under
 * AddToEndSingleTagStrategy showing the empty state, an error or a filter replaces whichever of
 * them was queued before.
 */
package by.dorrinix.ab.activity.favorites.search;

import by.dorrinix.ab.repository.model.user_filter.UserFilter;

import java.util.Iterator;
import java.util.List;

import filters.FilterResult;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FavoriteSearchesViewState extends MvpViewState<FavoriteSearchesView> implements FavoriteSearchesView {
    /**
     * AddToEndSingleStrategy drops any queued command of this class before adding the new one, so
     * at most one ask is replayed.
     */
    public class AskNotificationSettingsCommand extends ViewCommand<FavoriteSearchesView> {
        public AskNotificationSettingsCommand() {
            super("askNotificationSettings", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.askNotificationSettings();
        }
    }

    /**
     * OneExecutionStateStrategy keeps the command only until it has been applied once. If no view
     * is attached, it waits and then runs on the next attach only.
     */
    public class StartAdvertsScreenCommand extends ViewCommand<FavoriteSearchesView> {
        public StartAdvertsScreenCommand() {
            super("startAdvertsScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.startAdvertsScreen();
        }
    }

    /**
     * Shares the tag "state" with ShowErrorCommand and ShowFilterCommand, so only the latest of
     * the three is replayed.
     */
    public class ShowEmptyStateCommand extends ViewCommand<FavoriteSearchesView> {
        public ShowEmptyStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.showEmptyState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<FavoriteSearchesView> {
        /**
         * Kept so the command can re-apply the same error to a view that attaches later.
         */
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.showError(this.error);
        }
    }

    public class ShowFilterCommand extends ViewCommand<FavoriteSearchesView> {
        /**
         * The filter held for replay. It shares the "state" tag, so a later empty or error state
         * replaces it.
         */
        public final FilterResult filter;

        public ShowFilterCommand(FilterResult filterResult) {
            super("state", AddToEndSingleTagStrategy.class);
            this.filter = filterResult;
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.showFilter(this.filter);
        }
    }

    /**
     * Only the most recent visibility value stays queued, so a view that attaches later gets the
     * last true or false.
     */
    public class ShowProgressDeleteCommand extends ViewCommand<FavoriteSearchesView> {
        public final boolean visible;

        public ShowProgressDeleteCommand(boolean visible) {
            super("showProgressDelete", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.showProgressDelete(this.visible);
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so a snackbar raised while no view is attached is
     * never shown.
     */
    public class ShowSnackbarErrorCommand extends ViewCommand<FavoriteSearchesView> {
        public final Integer messageRes;
        public final String message;

        public ShowSnackbarErrorCommand(Integer num, String str) {
            super("showSnackbarError", SkipStrategy.class);
            this.messageRes = num;
            this.message = str;
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.showSnackbarError(this.messageRes, this.message);
        }
    }

    /**
     * The latest list replaces any earlier queued update of this class.
     */
    public class UpdateUserFiltersCommand extends ViewCommand<FavoriteSearchesView> {
        public final List<UserFilter> filters;

        public UpdateUserFiltersCommand(List<UserFilter> list) {
            super("updateUserFilters", AddToEndSingleStrategy.class);
            this.filters = list;
        }

        @Override
        public void apply(FavoriteSearchesView favoriteSearchesView) {
            favoriteSearchesView.updateUserFilters(this.filters);
        }
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void askNotificationSettings() {
        AskNotificationSettingsCommand askNotificationSettingsCommand = new AskNotificationSettingsCommand();
        // beforeApply runs before the view check so the command is queued by its strategy even
        // when no view is attached.
        this.viewCommands.beforeApply(askNotificationSettingsCommand);
        // With no view, the method returns before afterApply. A OneExecution command, for example,
        // then stays queued until a view attaches.
        if (this.hasNotView()) {
            return;
        }
        // Each attached view gets the call directly. The command object is used only for the
        // queue.
        for (FavoriteSearchesView favoriteSearchesView : this.views) {
            favoriteSearchesView.askNotificationSettings();
        }
        // afterApply runs only after real delivery. For OneExecutionStateStrategy this is what
        // removes the command from the queue.
        this.viewCommands.afterApply(askNotificationSettingsCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void showEmptyState() {
        ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
        // Queued under the "state" tag, so any queued error or filter state is removed first.
        this.viewCommands.beforeApply(showEmptyStateCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showEmptyState();
        }
        this.viewCommands.afterApply(showEmptyStateCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // Queued before delivery, so a view that attaches later also receives this error.
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(error);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void showFilter(FilterResult filterResult) {
        ShowFilterCommand showFilterCommand = new ShowFilterCommand(filterResult);
        // Queued first so a view that attaches later also receives the same FilterResult.
        this.viewCommands.beforeApply(showFilterCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showFilter(filterResult);
        }
        this.viewCommands.afterApply(showFilterCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void showProgressDelete(boolean visible) {
        ShowProgressDeleteCommand showProgressDeleteCommand = new ShowProgressDeleteCommand(visible);
        // Queued first, replacing any earlier progress command, so the last value wins on
        // reattach.
        this.viewCommands.beforeApply(showProgressDeleteCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showProgressDelete(visible);
        }
        this.viewCommands.afterApply(showProgressDeleteCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void showSnackbarError(Integer num, String str) {
        ShowSnackbarErrorCommand showSnackbarErrorCommand = new ShowSnackbarErrorCommand(num, str);
        // SkipStrategy ignores beforeApply, so this line queues nothing.
        this.viewCommands.beforeApply(showSnackbarErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showSnackbarError(num, str);
        }
        this.viewCommands.afterApply(showSnackbarErrorCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void startAdvertsScreen() {
        StartAdvertsScreenCommand startAdvertsScreenCommand = new StartAdvertsScreenCommand();
        // Queued first. If no view is attached, navigation waits for the next attach and then runs
        // once.
        this.viewCommands.beforeApply(startAdvertsScreenCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().startAdvertsScreen();
        }
        this.viewCommands.afterApply(startAdvertsScreenCommand);
    }

    @Override // by.dorrinix.ab.activity.favorites.search.FavoriteSearchesView
    public void updateUserFilters(List<UserFilter> list) {
        UpdateUserFiltersCommand updateUserFiltersCommand = new UpdateUserFiltersCommand(list);
        // Queued first so the same list reaches a view that attaches later.
        this.viewCommands.beforeApply(updateUserFiltersCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<FavoriteSearchesView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().updateUserFilters(list);
        }
        this.viewCommands.afterApply(updateUserFiltersCommand);
    }
}
