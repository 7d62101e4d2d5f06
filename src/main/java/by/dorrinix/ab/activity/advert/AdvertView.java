/*
 * Declares the operations a presenter can request from the advert screen: loading and progress
 * indicators, login and navigation, phone, chat, sharing, leasing and review display, and advert
 * data with its dictionaries. As a Moxy MvpView it is implemented both by the real screen and by
 * AdvertViewState, which records each call as a command and forwards it to attached screens.
 */
package by.dorrinix.ab.activity.advert;

import by.dorrinix.ab.repository.model.Dictionary;
import app.advert.entity.AdvertEntity;
import common.ReviewsWithStats;
import app.review.ReviewsModelDetailsEntity;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface AdvertView extends MvpView {

    void validateUser();

    void showReviewsScreen();

    void showReviewStatsScreen();

    void showLogin();

    void showSubscriptions();

    void loginAndBookmark();

    void showRefreshing();

    void showLoading();

    void showLoadingScreen();

    void showLeasingStub();

    void showProgress();

    void showOpenActions();

    void setUpSharing(String url);

    void updatePromoteLayout(AdvertEntity advertEntity, String url);

    void showSpinner();

    void showDefault();

    void showReviewStats(ReviewsModelDetailsEntity reviewsModelDetailsEntity);

    void showState();

    void showError(Throwable th);

    void showMessage(Integer errorTextId, String text, int number);

    void restoreState();

    void hideOpenActions();

    void showVinProgress(boolean visible);

    void startChat(String id);

    /**
     * AdvertViewState stores every call under one shared tag, so only the newest call, whatever
     * its position, is replayed to a newly attached screen.
     */
    void setPhoneVisibility(int position, boolean visible);

    void showDictionaries(AdvertEntity advertEntity, Map<String, ? extends List<Dictionary>> dictionaries, boolean flag, String source);

    void showPhone(String str);

    void updateAdvert(AdvertEntity advertEntity);

    void hideProgress();

    void hideLoading();

    void hideRefreshing();

    void showLeasingOffers(List<ReviewsWithStats> list);

    void hideLeasing();
}
