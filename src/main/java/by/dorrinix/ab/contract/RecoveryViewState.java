/*
 * Converts RecoveryView calls into Moxy commands, queues them in viewCommands, and forwards each
 * one to every attached view; with no view attached, a call stops after queuing. The strategies
 * differ by command and decide what a view that attaches later receives. ShowSendProgressCommand
 * uses AddToEndSingleStrategy, so only the latest progress flag is kept. ShowEmailFieldCommand and
 * EnableSendButtonCommand use AddToEndStrategy and accumulate, so replay repeats every queued call
 * in order. showError, showSuccessMessage and finishSuccess use OneExecutionStateStrategy, which
 * removes the command in afterApply once it has run.
 */
package by.dorrinix.ab.contract;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RecoveryViewState extends MvpViewState<RecoveryView> implements RecoveryView {

    @Override
    public void showEmailField(String text) {
        ShowEmailFieldCommand showEmailFieldCommand = new ShowEmailFieldCommand(text);
        // Queued with AddToEndStrategy, so two calls made before a view attaches are both
        // replayed, with the later text applied last.
        this.viewCommands.beforeApply(showEmailFieldCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.showEmailField(text);
        }

        this.viewCommands.afterApply(showEmailFieldCommand);
    }

    @Override
    public void finishSuccess() {
        FinishSuccessCommand finishSuccessCommand = new FinishSuccessCommand();
        this.viewCommands.beforeApply(finishSuccessCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.finishSuccess();
        }

        // Removes finishSuccess from the queue so a recreated view is not finished a second time.
        this.viewCommands.afterApply(finishSuccessCommand);
    }

    @Override
    public void showSendProgress(boolean show) {
        ShowSendProgressCommand showSendProgressCommand = new ShowSendProgressCommand(show);
        // Replaces any queued progress command; for example, showSendProgress(true) then
        // showSendProgress(false) replays only false.
        this.viewCommands.beforeApply(showSendProgressCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.showSendProgress(show);
        }

        this.viewCommands.afterApply(showSendProgressCommand);
    }

    @Override
    public void enableSendButton(boolean enabled) {
        EnableSendButtonCommand enableSendButtonCommand = new EnableSendButtonCommand(enabled);
        // Each call is appended, so true, false, true before attach replays all three in order and
        // ends enabled.
        this.viewCommands.beforeApply(enableSendButtonCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.enableSendButton(enabled);
        }

        this.viewCommands.afterApply(enableSendButtonCommand);
    }

    @Override
    public void showSuccessMessage() {
        ShowSuccessMessageCommand showSuccessMessageCommand = new ShowSuccessMessageCommand();
        // One-shot command; if no view is attached, it waits in the queue and runs on the next
        // attach.
        this.viewCommands.beforeApply(showSuccessMessageCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.showSuccessMessage();
        }

        // afterApply removes this one-shot command, so a later reattach does not show the message
        // again.
        this.viewCommands.afterApply(showSuccessMessageCommand);
    }

    @Override
    public void showError(String message, Integer line) {
        // The line argument is an Integer, so it can be null; it is passed through unchanged.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message, line);
        this.viewCommands.beforeApply(showErrorCommand);

        if (this.hasNotView()) {
            return;
        }

        for (RecoveryView recoveryView : views) {
            recoveryView.showError(message, line);
        }

        // The error is removed from the queue here, so it is not shown again after a reattach.
        this.viewCommands.afterApply(showErrorCommand);
    }

    public class ShowEmailFieldCommand extends ViewCommand<RecoveryView> {
        public final String text;

        public ShowEmailFieldCommand(String text) {
            super("showEmailField", AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.showEmailField(this.text);
        }
    }

    public class ShowSendProgressCommand extends ViewCommand<RecoveryView> {
        public final boolean show;

        public ShowSendProgressCommand(boolean show) {
            super("showSendProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.showSendProgress(this.show);
        }
    }

    public class EnableSendButtonCommand extends ViewCommand<RecoveryView> {
        public final boolean enabled;

        public EnableSendButtonCommand(boolean enabled) {
            super("enableSendButton", AddToEndStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.enableSendButton(this.enabled);
        }
    }

    public class ShowErrorCommand extends ViewCommand<RecoveryView> {
        public final String message;
        public final Integer line;

        public ShowErrorCommand(String message, Integer line) {
            // OneExecutionStateStrategy keeps the command only until it has been applied.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
            this.line = line;
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.showError(this.message, this.line);
        }
    }

    public class ShowSuccessMessageCommand extends ViewCommand<RecoveryView> {
        public ShowSuccessMessageCommand() {
            super("showSuccessMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.showSuccessMessage();
        }
    }

    public class FinishSuccessCommand extends ViewCommand<RecoveryView> {
        public FinishSuccessCommand() {
            super("finishSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RecoveryView recoveryView) {
            recoveryView.finishSuccess();
        }
    }
}
