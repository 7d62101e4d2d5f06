/*
 * Moxy view contract for displaying a price option's title, subtitle and type.
 */
package by.dorrinix.adverts.fragment.price_option;

import moxy.MvpView;

public interface PriceOptionView extends MvpView {
    void showPriceOptions(String title, String subtitle, int type);
}
