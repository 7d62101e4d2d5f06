/*
 * Implements OrderView as a Moxy view state: showOrder queues a ShowOrderCommand, forwards it to
 * every attached view when one is attached, and replays it to views that attach later.
 */
package by.dorrinix.ab.activity.reviews_filter.order;

import order.OrderOption;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderViewState extends MvpViewState<OrderView> implements OrderView {
    @Override
    public void showOrder(List<OrderOption> items, OrderOption selected) {
        ViewCommand<OrderView> viewCommand = new ShowOrderCommand(items, selected);
        this.viewCommands.beforeApply(viewCommand);
        if (!hasNotView()) {
            for (OrderView view : views) {
                view.showOrder(items, selected);
            }
            this.viewCommands.afterApply(viewCommand);
        }
    }

    public class ShowOrderCommand extends ViewCommand<OrderView> {
        public final List<OrderOption> items;
        public final OrderOption selected;

        public ShowOrderCommand(List<OrderOption> items, OrderOption selected) {
            // AddToEndSingleStrategy replaces the previously queued ShowOrderCommand, so after two
            // showOrder calls a new view gets only the second list and selection.
            super("show", AddToEndSingleStrategy.class);
            this.items = items;
            this.selected = selected;
        }

        @Override
        public void apply(OrderView viewCommand) {
            viewCommand.showOrder(this.items, this.selected);
        }
    }
}
