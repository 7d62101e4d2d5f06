/*
 * Queues each showItems call as a Moxy command and forwards it to every attached view. With no
 * view attached, the command waits and is replayed on attach. AddToEndSingleStrategy keeps only
 * the newest ShowItemsCommand, so replay shows the latest orders and current selection.
 */
package by.dorrinix.ab.contract;

import advert.AdvertsOrder;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ItemsViewState extends MvpViewState<ItemsView> implements ItemsView {

    @Override
    public void showItems(List<AdvertsOrder> orders, AdvertsOrder current) {
        // The command keeps the orders list and current order as given references for replay.
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(orders, current);
        this.viewCommands.beforeApply(showItemsCommand);

        if (this.hasNotView()) {
            return;
        }

        for (ItemsView itemsView : views) {
            itemsView.showItems(orders, current);
        }

        this.viewCommands.afterApply(showItemsCommand);
    }

    public class ShowItemsCommand extends ViewCommand<ItemsView> {
        public final List<AdvertsOrder> orders;
        public final AdvertsOrder current;

        public ShowItemsCommand(List<AdvertsOrder> orders, AdvertsOrder current) {
            super("show", AddToEndSingleStrategy.class);
            this.orders = orders;
            this.current = current;
        }

        @Override
        public void apply(ItemsView itemsView) {
            itemsView.showItems(this.orders, this.current);
        }
    }
}
