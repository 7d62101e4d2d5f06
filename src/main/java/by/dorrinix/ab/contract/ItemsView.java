/*
 * Single callback that delivers a list of orders and the current order.
 */
package by.dorrinix.ab.contract;

import advert.AdvertsOrder;

import java.util.List;

import moxy.MvpView;

public interface ItemsView extends MvpView {
    void showItems(List<AdvertsOrder> orders, AdvertsOrder current);
}
