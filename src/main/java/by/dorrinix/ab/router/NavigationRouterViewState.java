/*
 * Moxy view-state proxy for NavigationRouterView. Each call becomes a ViewCommand that is
 * registered with viewCommands, applied to every attached view, then reported as applied. With no
 * view attached, the method returns after registering and leaves the command queued for Moxy to
 * apply when a view attaches. All three commands use OneExecutionStateStrategy, so a command that
 * has run once is not replayed on later attaches.
 */
package by.dorrinix.ab.router;

import android.net.Uri;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationRouterViewState extends MvpViewState<NavigationRouterView> implements NavigationRouterView {

    @Override
    public void closeScreen() {
        CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
        // Must come before the view check, or a call made while no view is attached would be lost.
        viewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationRouterView view : views) {
            view.closeScreen();
        }
        // Reached only after the views got the call; it lets the strategy drop the command from
        // the queue.
        viewCommands.afterApply(closeScreenCommand);
    }

    @Override
    public void showState(Route state) {
        ShowStateCommand showStateCommand = new ShowStateCommand(state);
        viewCommands.beforeApply(showStateCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationRouterView view : views) {
            view.showState(state);
        }
        viewCommands.afterApply(showStateCommand);
    }

    @Override
    public void showUri(Uri uri) {
        ShowUriCommand showUriCommand = new ShowUriCommand(uri);
        viewCommands.beforeApply(showUriCommand);

        if (hasNotView()) {
            return;
        }

        for (NavigationRouterView view : views) {
            view.showUri(uri);
        }
        viewCommands.afterApply(showUriCommand);
    }

    /**
     * apply is what Moxy calls when it replays a queued command to a view.
     */
    public class CloseScreenCommand extends ViewCommand<NavigationRouterView> {

        public CloseScreenCommand() {
            super("closeScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationRouterView view) {
            view.closeScreen();
        }
    }

    public class ShowStateCommand extends ViewCommand<NavigationRouterView> {
        public final Route state;

        public ShowStateCommand(Route state) {
            super("state", OneExecutionStateStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(NavigationRouterView view) {
            view.showState(state);
        }
    }

    public class ShowUriCommand extends ViewCommand<NavigationRouterView> {
        public final Uri uri;

        public ShowUriCommand(Uri uri) {
            super("state", OneExecutionStateStrategy.class);
            this.uri = uri;
        }

        @Override
        public void apply(NavigationRouterView view) {
            view.showUri(uri);
        }
    }
}
