/*
 * Moxy view state that records each ReviewView call as a command and forwards it to every attached
 * view.
 */
package by.dorrinix.ab.activity.type_review;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ReviewViewState extends MvpViewState<ReviewView> implements ReviewView {


    /**
     * beforeApply runs even when no view is attached, so the command's strategy decides whether
     * the call is replayed later. Under SkipStrategy, an error shown while no view is attached is
     * not kept.
     */
    @Override
    public void showSnackError(int message) {
        ShowSnackErrorCommand command = new ShowSnackErrorCommand(message);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReviewView view: views) {
            view.showSnackError(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void closeWithResult(String result) {
        CloseWithResultCommand command = new CloseWithResultCommand(result);
        this.viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ReviewView view: views) {
            view.closeWithResult(result);
        }

        this.viewCommands.afterApply(command);
    }


    /**
     * Not retained for views that attach later, so such a view never sees this snackbar.
     */
    public class ShowSnackErrorCommand extends ViewCommand<ReviewView> {

        public final int message;


        public ShowSnackErrorCommand(int message) {
            super("showSnackError", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ReviewView view) {
            view.showSnackError(message);
        }
    }

    /**
     * OneExecutionStateStrategy keeps the close command until a view has applied it once, so a
     * view that reattaches still closes, but only once.
     */
    public class CloseWithResultCommand extends ViewCommand<ReviewView> {


        public final String result;

        public CloseWithResultCommand(String result) {
            super("closeScreen", OneExecutionStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ReviewView view) {
            view.closeWithResult(result);
        }
    }
}
