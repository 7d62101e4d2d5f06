/*
 * Declares the calls the subscriptions presenter can make on its screen. SubscriptionsViewState
 * implements it to forward and replay them, and ResultConsumer drives showContent, showError,
 * showSubscriptions and showCount.
 */
package by.dorrinix.ab.activity.subscriptions;

import java.util.List;

import app.advert.entity.AdvertEntity;
import analytics.Analytics;
import app.feature.entity.FeatureEntity;
import moxy.MvpView;

public interface SubscriptionsView extends MvpView {

    void closeScreen();

    void showCount(String count);

    void showProgressCreate(boolean show);

    void showSubscriptions(List<FeatureEntity> subscriptions, AdvertEntity advert);

    void showPaymentScreen(long id, String serviceName, Integer period, String price, String platform, Analytics product);

    void showContent();

    void showError(Throwable error);

    void showSnackbarError(Integer message, String code);
}
