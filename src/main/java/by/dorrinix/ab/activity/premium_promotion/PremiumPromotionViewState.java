/*
 * Keeps a PremiumPromotionView in step through Moxy's view state. Each method wraps its argument
 * in a command, queues it with beforeApply, forwards the call to every attached view, then calls
 * afterApply. All three commands share the tag "state" under AddToEndSingleTagStrategy. A newer
 * message, error or loading command therefore removes the queued one, and only the latest is
 * replayed to a view attached later.
 */
package by.dorrinix.ab.activity.premium_promotion;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;

public class PremiumPromotionViewState extends MvpViewState<PremiumPromotionView> implements PremiumPromotionView {
    @Override
    public void showMessage(String str) {
        ShowMessageCommand command = new ShowMessageCommand(str);
        viewCommands.beforeApply(command);
        // With no view attached the command stays queued for replay, and the early return skips
        // afterApply.
        if (hasNotView()) {
            return;
        }
        for (PremiumPromotionView showMessage : this.views) {
            showMessage.showMessage(str);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable throwable) {
        ShowErrorCommand command = new ShowErrorCommand(throwable);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PremiumPromotionView showError : this.views) {
            showError.showError(throwable);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PremiumPromotionView showLoading : this.views) {
            showLoading.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    public class ShowLoadingCommand extends ViewCommand<PremiumPromotionView> {
        public ShowLoadingCommand() {
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(PremiumPromotionView premiumPromotionView) {
            premiumPromotionView.showLoading();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PremiumPromotionView> {
        /**
         * Kept so apply can pass the same Throwable to a view that attaches after the error.
         */
        public final Throwable error;

        public ShowErrorCommand(Throwable th) {
            super("state", AddToEndSingleTagStrategy.class);
            this.error = th;
        }

        @Override
        public void apply(PremiumPromotionView premiumPromotionView) {
            premiumPromotionView.showError(this.error);
        }
    }

    public class ShowMessageCommand extends ViewCommand<PremiumPromotionView> {
        public final String message;

        public ShowMessageCommand(String str) {
            // Because of the shared "state" tag, a message replaces a queued loading or error
            // command, so a later view sees the message rather than the loading state.
            super("state", AddToEndSingleTagStrategy.class);
            this.message = str;
        }

        @Override
        public void apply(PremiumPromotionView premiumPromotionView) {
            premiumPromotionView.showMessage(this.message);
        }
    }
}
