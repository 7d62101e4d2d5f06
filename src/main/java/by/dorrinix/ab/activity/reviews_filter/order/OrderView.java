/*
 * Declares one view call that shows a list of OrderOption entries together with one selected
 * option.
 */
package by.dorrinix.ab.activity.reviews_filter.order;

import order.OrderOption;

import java.util.List;

import moxy.MvpView;

public interface OrderView extends MvpView {
    void showOrder(List<OrderOption> list, OrderOption orderOption);
}
