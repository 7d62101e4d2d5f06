/*
 * View callbacks to tear down with given AdvertsOptions and to show orders with the current one.
 */
package by.dorrinix.ab.contract;

import advert.AdvertsOptions;
import advert.AdvertsOrder;

import java.util.List;

import moxy.MvpView;

public interface ItemsTearDownView extends MvpView {
    void tearDown(AdvertsOptions options);

    void showItems(List<AdvertsOrder> orders, AdvertsOrder current);
}
