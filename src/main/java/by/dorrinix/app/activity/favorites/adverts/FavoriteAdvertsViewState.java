/*
 * Moxy view state standing between the presenter and any attached FavoriteAdvertsView. Each method
 * wraps its call in a command and hands it to viewCommands.beforeApply so the queue can keep it
 * for replay. It then forwards the call to every attached view and reports it through afterApply.
 * Commands tagged "state" replace one another, so only the latest full-screen state survives, and
 * "footer" commands do the same for the footer independently. The snackbar command uses
 * SkipStrategy and is not kept, so it reaches only the views attached at that moment.
 */
package by.dorrinix.app.activity.favorites.adverts;

import app.advert.entity.AdvertEntity;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class FavoriteAdvertsViewState extends MvpViewState<FavoriteAdvertsView> implements FavoriteAdvertsView {

    @Override
    public void showAdverts(List<AdvertEntity> adverts, boolean refresh) {
        ShowAdvertsCommand command = new ShowAdvertsCommand(adverts, refresh);
        // The command is queued before the view check, so it is kept even with no view attached
        // and replayed once one attaches; moving this below the early return would drop it.
        viewCommands.beforeApply(command);

        // With no view, delivery waits for replay and afterApply is not called for this call.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same arguments; the views collection is managed by
        // MvpViewState.
        for (FavoriteAdvertsView view : views) {
            view.showAdverts(adverts, refresh);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        ShowEmptyStateCommand command = new ShowEmptyStateCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSnackbarError(Integer code, String message) {
        ShowSnackbarErrorCommand command = new ShowSnackbarErrorCommand(code, message);
        // Under SkipStrategy, beforeApply does not store this command, so a snackbar raised while
        // no view is attached is never shown.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showSnackbarError(code, message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFooter() {
        ShowFooterCommand command = new ShowFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showFooter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showFooterError(Throwable throwable) {
        ShowFooterErrorCommand command = new ShowFooterErrorCommand(throwable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showFooterError(throwable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showNothingFound() {
        ShowNothingFoundCommand command = new ShowNothingFoundCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.showNothingFound();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideFooter() {
        HideFooterCommand command = new HideFooterCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.hideFooter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void appendAdverts(List<AdvertEntity> adverts) {
        // This shares the "state" tag with showAdverts, so a replay delivers only the last append.
        // The handler passes the presenter's whole accumulated list here, which keeps that replay
        // complete.
        AppendAdvertsCommand command = new AppendAdvertsCommand(adverts);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (FavoriteAdvertsView view : views) {
            view.appendAdverts(adverts);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Keeps the list and refresh flag, so a replay calls showAdverts with the original arguments.
     */
    public class ShowAdvertsCommand extends ViewCommand<FavoriteAdvertsView> {
        public final List<AdvertEntity> adverts;
        public final boolean refresh;

        public ShowAdvertsCommand(List<AdvertEntity> adverts, boolean refresh) {
            // AddToEndSingleTagStrategy removes earlier queued commands tagged "state" and appends
            // this one.
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = adverts;
            this.refresh = refresh;
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showAdverts(adverts, refresh);
        }
    }

    public class ShowEmptyStateCommand extends ViewCommand<FavoriteAdvertsView> {
        public ShowEmptyStateCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showEmptyState();
        }
    }

    public class ShowErrorCommand extends ViewCommand<FavoriteAdvertsView> {
        public final Throwable throwable;

        /**
         * Errors share the "state" tag, so a later list, empty or nothing-found state removes a
         * queued error from replay, and an error removes them.
         */
        public ShowErrorCommand(Throwable throwable) {
            super("state", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showError(throwable);
        }
    }

    public class ShowSnackbarErrorCommand extends ViewCommand<FavoriteAdvertsView> {
        public final Integer code;
        public final String message;

        public ShowSnackbarErrorCommand(Integer code, String message) {
            // Tagged with its own name, but under SkipStrategy the tag has no effect on replay.
            super("showSnackbarError", SkipStrategy.class);
            this.code = code;
            this.message = message;
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showSnackbarError(code, message);
        }
    }

    public class ShowNothingFoundCommand extends ViewCommand<FavoriteAdvertsView> {
        public ShowNothingFoundCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showNothingFound();
        }
    }

    public class ShowFooterCommand extends ViewCommand<FavoriteAdvertsView> {
        public ShowFooterCommand() {
            // Footer commands use their own tag, so they never displace the main state. For
            // example, after showAdverts then showFooter, the queue holds both; a later hideFooter
            // replaces only showFooter.
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showFooter();
        }
    }

    public class ShowFooterErrorCommand extends ViewCommand<FavoriteAdvertsView> {
        public final Throwable throwable;

        public ShowFooterErrorCommand(Throwable throwable) {
            // A footer error replaces a queued footer show or hide, leaving one footer state for
            // replay.
            super("footer", AddToEndSingleTagStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.showFooterError(throwable);
        }
    }

    public class HideFooterCommand extends ViewCommand<FavoriteAdvertsView> {
        public HideFooterCommand() {
            super("footer", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.hideFooter();
        }
    }

    public class AppendAdvertsCommand extends ViewCommand<FavoriteAdvertsView> {
        public final List<AdvertEntity> adverts;

        public AppendAdvertsCommand(List<AdvertEntity> adverts) {
            super("state", AddToEndSingleTagStrategy.class);
            this.adverts = adverts;
        }

        @Override
        public void apply(FavoriteAdvertsView view) {
            view.appendAdverts(adverts);
        }
    }
}
