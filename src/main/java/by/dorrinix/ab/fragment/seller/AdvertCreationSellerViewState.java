/*
 * Moxy view state for the seller step. Each presenter call lands here and is wrapped in a command
 * object. The command is recorded in viewCommands according to its strategy and then forwarded to
 * every attached view. When no view is attached, the call returns after recording, so stored
 * commands can be replayed to a view that attaches later. All eight interface methods follow the
 * same order: beforeApply, forward to the views, afterApply.
 */
package by.dorrinix.ab.fragment.seller;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class AdvertCreationSellerViewState extends MvpViewState<AdvertCreationSellerView> implements AdvertCreationSellerView {

    /**
     * Replays showErrorCode with the code captured at call time. The first constructor argument is
     * the command tag, and the second is the strategy class that decides how the command is kept
     * in the queue.
     */
    public class ShowErrorCodeCommand extends ViewCommand<AdvertCreationSellerView> {
        public final int code;

        public ShowErrorCodeCommand(int code) {
            super("showError", AddToEndSingleStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showErrorCode(code);
        }
    }

    public class ShowSellerCommand extends ViewCommand<AdvertCreationSellerView> {
        public ShowSellerCommand() {
            super("showSeller", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showSeller();
        }
    }

    public class HideProgressCommand extends ViewCommand<AdvertCreationSellerView> {
        public HideProgressCommand() {
            super("hideProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<AdvertCreationSellerView> {
        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showProgress();
        }
    }

    public class ValidateUserCommand extends ViewCommand<AdvertCreationSellerView> {
        public ValidateUserCommand() {
            // SkipStrategy keeps no copy of this command, so validateUser reaches only views
            // attached at the moment of the call and is not replayed later.
            super("validateUser", SkipStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.validateUser();
        }
    }

    public class ShowErrorMessageCommand extends ViewCommand<AdvertCreationSellerView> {
        public final String message;

        /**
         * Keeps the message so that a replay shows the same text the presenter passed in.
         */
        public ShowErrorMessageCommand(String str) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showErrorMessage(message);
        }
    }

    public class ShowUserAdvertsCommand extends ViewCommand<AdvertCreationSellerView> {
        public ShowUserAdvertsCommand() {
            super("showUserAdverts", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showUserAdverts();
        }
    }

    public class ShowErrorCommand extends ViewCommand<AdvertCreationSellerView> {
        public ShowErrorCommand() {
            super("showError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdvertCreationSellerView view) {
            view.showError();
        }
    }

    @Override
    public void showSeller() {
        ShowSellerCommand showSellerCommand = new ShowSellerCommand();
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached. AddToEndSingleStrategy drops an earlier queued command of the same type, which
        // leaves one pending showSeller.
        viewCommands.beforeApply(showSellerCommand);
        // With no attached view the method stops here and afterApply is skipped; the queued
        // command is applied once a view attaches.
        if (hasNotView()) {
            return;
        }
        // Calls the view method directly rather than going through the command's apply; both reach
        // the same method.
        for (AdvertCreationSellerView view : views) {
            view.showSeller();
        }
        // afterApply lets the strategy adjust the queue after the views have handled the command.
        viewCommands.afterApply(showSellerCommand);
    }

    @Override
    public void showUserAdverts() {
        ShowUserAdvertsCommand showUserAdvertsCommand = new ShowUserAdvertsCommand();
        viewCommands.beforeApply(showUserAdvertsCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.showUserAdverts();
        }
        viewCommands.afterApply(showUserAdvertsCommand);
    }

    @Override
    public void showErrorMessage(String message) {
        // The message is captured in the command before forwarding, so a view attaching later
        // receives this same string.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.showErrorMessage(message);
        }
        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void validateUser() {
        ValidateUserCommand validateUserCommand = new ValidateUserCommand();
        viewCommands.beforeApply(validateUserCommand);
        // Under SkipStrategy, beforeApply recorded nothing, so with no view attached this call is
        // dropped entirely.
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.validateUser();
        }
        viewCommands.afterApply(validateUserCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand();
        viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.showError();
        }
        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.hideProgress();
        }
        viewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showErrorCode(int code) {
        // The int code travels in the command for replay and reaches only showErrorCode, not
        // showError or showErrorMessage.
        ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(code);
        viewCommands.beforeApply(showErrorCodeCommand);
        if (hasNotView()) {
            return;
        }
        for (AdvertCreationSellerView view : views) {
            view.showErrorCode(code);
        }
        viewCommands.afterApply(showErrorCodeCommand);
    }
}
