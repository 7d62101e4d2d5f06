/*
 * Declares the premium promotion screen states: error, loading, or a message string.
 */
package by.dorrinix.ab.activity.premium_promotion;

import moxy.MvpView;

public interface PremiumPromotionView extends MvpView {
    void showError(Throwable th);

    void showLoading();

    void showMessage(String str);
}
