/*
 * Implements the screen's view interface by turning each call into a Moxy ViewCommand and
 * forwarding it to every attached view. Each method builds a command holding its arguments, hands
 * it to viewCommands.beforeApply, stops if no view is attached, otherwise calls the same method on
 * each view and then calls afterApply. Commands kept in the queue are replayed through their apply
 * methods when a view attaches later. The strategy class and tag given to each command decide
 * whether it is kept, replaced by a newer one or dropped after delivery.
 */
package by.dorrinix.ab.activity.subscriptions;

import java.util.List;

import app.advert.entity.AdvertEntity;
import analytics.Analytics;
import app.feature.entity.FeatureEntity;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SubscriptionsViewState extends MvpViewState<SubscriptionsView> implements SubscriptionsView {

    @Override
    public void showCount(String count) {
        ShowCountCommand command = new ShowCountCommand(count);
        // beforeApply runs before the no-view check, so the command can still be queued for later
        // replay while no view is attached.
        viewCommands.beforeApply(command);
        // With no view attached the method stops here, so neither the views nor afterApply are
        // reached.
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showCount(count);
        }
        // afterApply lets the command's strategy update the queue after delivery; under
        // OneExecutionStateStrategy this removes the command.
        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);
        // If no view is attached, the error is kept only in the queue and is shown when a view
        // attaches.
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showError(error);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSnackbarError(Integer message, String code) {
        ShowSnackbarErrorCommand command = new ShowSnackbarErrorCommand(message, code);
        viewCommands.beforeApply(command);
        // Under SkipStrategy the snackbar is never queued, so a call made while no view is
        // attached is lost.
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showSnackbarError(message, code);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void closeScreen() {
        CloseScreenCommand command = new CloseScreenCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.closeScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressCreate(boolean show) {
        ShowProgressCommand command = new ShowProgressCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showProgressCreate(show);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSubscriptions(List<FeatureEntity> subscriptions, AdvertEntity advert) {
        ShowSubscriptionsCommand command = new ShowSubscriptionsCommand(subscriptions, advert);
        viewCommands.beforeApply(command);
        // Returning early means the list reaches a view only through replay of the queued command.
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showSubscriptions(subscriptions, advert);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentScreen(long id, String serviceName, Integer period, String price, String platform, Analytics product) {
        ShowPaymentScreenCommand command = new ShowPaymentScreenCommand(id, serviceName, period, price, platform, product);
        viewCommands.beforeApply(command);
        // A payment screen requested while no view is attached stays queued until a view attaches.
        if (hasNotView()) { return; }
        for (SubscriptionsView view : views) {
            view.showPaymentScreen(id, serviceName, period, price, platform, product);
        }
        viewCommands.afterApply(command);
    }

    public class ShowCountCommand extends ViewCommand<SubscriptionsView> {
        public final String count;

        public ShowCountCommand(String count) {
            // AddToEndSingleStrategy keeps only the newest showCount in the queue, so a view that
            // reattaches sees the last count and not the earlier ones.
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showCount(count);
        }
    }

    public class ShowContentCommand extends ViewCommand<SubscriptionsView> {

        public ShowContentCommand() {
            // showContent, showError and showSubscriptions share the "state" tag under
            // AddToEndSingleTagStrategy, so each replaces the others in the queue. A view that
            // reattaches gets only the latest of the three; for example, error then content
            // replays content alone.
            super("state", AddToEndSingleTagStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showContent();
        }
    }

    public class ShowErrorCommand extends ViewCommand<SubscriptionsView> {
        public final Throwable error;

        public ShowErrorCommand(Throwable error) {
            // Shares the "state" tag, so a later showContent or showSubscriptions removes this
            // error from the queue.
            super("state", AddToEndSingleTagStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showError(error);
        }
    }

    public class ShowSnackbarErrorCommand extends ViewCommand<SubscriptionsView> {
        public final Integer message;
        public final String code;

        public ShowSnackbarErrorCommand(Integer message, String code) {
            // SkipStrategy never queues the command, so only views attached at the moment of the
            // call see the snackbar.
            super("showSnackbarError", SkipStrategy.class);
            this.message = message;
            this.code = code;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showSnackbarError(message, code);
        }
    }

    public class CloseScreenCommand extends ViewCommand<SubscriptionsView> {
        public CloseScreenCommand() {
            // Not queued either: closing reaches only views attached when it is called and is not
            // repeated on reattach.
            super("closeScreen", SkipStrategy.class);
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.closeScreen();
        }
    }

    public class ShowProgressCommand extends ViewCommand<SubscriptionsView> {
        public final boolean show;

        public ShowProgressCommand(boolean show) {
            // Only the latest progress flag survives, so a reattached view gets true or false as
            // last set.
            super("showProgressCreate", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showProgressCreate(show);
        }
    }

    public class ShowSubscriptionsCommand extends ViewCommand<SubscriptionsView> {
        public final List<FeatureEntity> subscriptions;
        public final AdvertEntity advert;

        public ShowSubscriptionsCommand(List<FeatureEntity> subscriptions, AdvertEntity advert) {
            // Also under the "state" tag, so the displayed list replaces and is replaced by
            // content or error on replay.
            super("state", AddToEndSingleTagStrategy.class);
            this.subscriptions = subscriptions;
            this.advert = advert;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showSubscriptions(subscriptions, advert);
        }
    }

    public class ShowPaymentScreenCommand extends ViewCommand<SubscriptionsView> {
        public final long id;
        public final String serviceName;
        public final Integer period;
        public final String price;
        public final String platform;
        public final Analytics product;

        public ShowPaymentScreenCommand(long id, String serviceName, Integer period, String price, String platform, Analytics product) {
            // OneExecutionStateStrategy keeps the command until it is delivered once and then
            // drops it, so the payment screen opens once, even if the view was away when
            // requested.
            super("showPaymentScreen", OneExecutionStateStrategy.class);
            this.id = id;
            this.serviceName = serviceName;
            this.period = period;
            this.price = price;
            this.platform = platform;
            this.product = product;
        }

        @Override
        public void apply(SubscriptionsView view) {
            view.showPaymentScreen(id, serviceName, period, price, platform, product);
        }
    }

}
