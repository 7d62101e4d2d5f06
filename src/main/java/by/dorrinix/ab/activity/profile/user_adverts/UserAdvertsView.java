/*
 * Declares the calls the user adverts presenter makes on its view: showing and appending the list,
 * loading, refreshing and footer states, errors, login, user validation, and opening the payment
 * and subscription screens. UserAdvertsViewState implements it to queue and replay these calls.
 */
package by.dorrinix.ab.activity.profile.user_adverts;

import java.util.List;

import analytics.Analytics;

import app.advert.entity.AdvertEntity;

import moxy.MvpView;

public interface UserAdvertsView extends MvpView {
    void appendAdverts(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache);

    void hideFooter();

    void hideLoading();

    void login(AdvertEntity advert);

    void setLoading(boolean loading);

    void setToolbarProgress(boolean loading);

    void showAdverts(List<AdvertEntity> adverts, boolean refreshing, boolean fromCache, boolean hasNext);

    void showErrorMessage(Integer errorCode, String message);

    void showFooterError(Throwable error);

    void showFooterProgress();

    void showLoadError(Throwable error);

    /**
     * kind and paymentParams go unchanged to the payment screen request.
     */
    void showPaymentScreen(long advertId, String title, int kind, String subtitle, String label, Analytics paymentParams);

    void showSubscriptions();

    void showRefreshing(boolean refreshing);

    void updateFabVisibility(boolean visible);

    void validateUser(String userId);
}
