/*
 * Mirrors ItemsTearDownView calls as Moxy commands. Each method queues its command through
 * viewCommands.beforeApply, forwards the call to every attached view, and then calls afterApply.
 * When no view is attached, the command stays queued and is replayed when a view attaches. Both
 * commands use AddToEndSingleStrategy. A newer tearDown replaces a queued tearDown, and a newer
 * showItems replaces a queued showItems, while one of each can be queued at once.
 */
package by.dorrinix.ab.contract;

import advert.AdvertsOptions;
import advert.AdvertsOrder;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ItemsTearDownViewState extends MvpViewState<ItemsTearDownView> implements ItemsTearDownView {

    @Override
    public void tearDown(AdvertsOptions currentAdvertsOptions) {
        // The command keeps the options object so a view that attaches later receives the same
        // options.
        TearDownCommand tearDownCommand = new TearDownCommand(currentAdvertsOptions);
        this.viewCommands.beforeApply(tearDownCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ItemsTearDownView tearDownView : views) {
            tearDownView.tearDown(currentAdvertsOptions);
        }

        this.viewCommands.afterApply(tearDownCommand);
    }

    @Override
    public void showItems(List<AdvertsOrder> orders, AdvertsOrder current) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(orders, current);
        this.viewCommands.beforeApply(showItemsCommand);

        // Returning here skips afterApply, which leaves the latest showItems queued for the next
        // view.
        if (this.hasNotView()) {
            return;
        }

        for (ItemsTearDownView tearDownView : views) {
            tearDownView.showItems(orders, current);
        }

        this.viewCommands.afterApply(showItemsCommand);
    }

    public class TearDownCommand extends ViewCommand<ItemsTearDownView> {
        public final AdvertsOptions options;

        public TearDownCommand(AdvertsOptions options) {
            super("tearDown", AddToEndSingleStrategy.class);
            this.options = options;
        }

        @Override
        public void apply(ItemsTearDownView tearDownView) {
            tearDownView.tearDown(this.options);
        }
    }

    public class ShowItemsCommand extends ViewCommand<ItemsTearDownView> {
        public final List<AdvertsOrder> orders;
        public final AdvertsOrder current;

        public ShowItemsCommand(List<AdvertsOrder> orders, AdvertsOrder current) {
            super("show", AddToEndSingleStrategy.class);
            this.orders = orders;
            this.current = current;
        }

        @Override
        public void apply(ItemsTearDownView itemsView) {
            itemsView.showItems(this.orders, this.current);
        }
    }
}
