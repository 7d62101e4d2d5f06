/*
 * Moxy view state for the favorites screen. Each call records its command, then forwards it to
 * every attached view. With no view attached, it returns after recording so the command can wait
 * for one. showContent is kept as lasting state, while the login prompt and closing are delivered
 * once.
 */
package by.dorrinix.ab.activity.favorites;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FavoritesViewState extends MvpViewState<FavoritesView> implements FavoritesView {
    @Override
    public void closeScreen() {
        FavoritesCloseScreenCommand command = new FavoritesCloseScreenCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoritesView favoritesView : this.views) {
            favoritesView.closeScreen();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoritesView favoritesView : this.views) {
            favoritesView.showContent();
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLogin() {
        ShowLoginCommand command = new ShowLoginCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FavoritesView favoritesView : this.views) {
            favoritesView.showLogin();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoginCommand extends ViewCommand<FavoritesView> {

        public ShowLoginCommand() {
            // OneExecutionStateStrategy delivers the login prompt once, so a recreated view does
            // not open it again.
            super("showLogin", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView viewInstance) {
            viewInstance.showLogin();
        }
    }

    public class ShowContentCommand extends ViewCommand<FavoritesView> {

        public ShowContentCommand() {
            // "state" with AddToEndSingleTagStrategy keeps the latest such command for replay, so
            // a view attaching later still shows the content.
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(FavoritesView viewInstance) {
            viewInstance.showContent();
        }
    }

    public class FavoritesCloseScreenCommand extends ViewCommand<FavoritesView> {

        public FavoritesCloseScreenCommand() {
            // Delivered once under its own "closeScreen" tag and not replayed after it runs.
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(FavoritesView viewInstance) {
            viewInstance.closeScreen();
        }
    }
}
