/*
 * Declares the calls a presenter makes on the adverts screen: list loading and errors, footer
 * paging progress, the advert count, menu flags, review statistics and navigation.
 * AdvertsActivityViewState implements it as a queuing proxy, so each method's replay rule is set
 * by its command class there.
 */
package by.dorrinix.ab.activity.adverts;

import app.advert.entity.AdvertEntity;
import app.review.ReviewsModelDetailsEntity;

import java.util.List;

import moxy.MvpView;

public interface AdvertsView extends MvpView {

    void showSnackbarError(
            Integer titleRes,
            String message
    );

    void showStatsReviewsScreen();

    void showUserFilterProgress(boolean show);

    void showAdverts(
            List<AdvertEntity> adverts,
            boolean refresh
    );

    void setLoading(boolean refresh);

    void appendAdverts(List<AdvertEntity> adverts);

    void hideLoading();

    void showLoadError(Throwable error);

    void showAdvertsCount(int count);

    void showBookmark(AdvertEntity advert);

    void showFooter();

    void showFooterError(Throwable error);

    void hideFooter();

    void refreshOptionsMenu(
            boolean resetVisible,
            boolean sortResetVisible,
            boolean showReviews
    );

    void showStats(ReviewsModelDetailsEntity stats);

    void showReviewsScreen();

    void loginForUserFilter();
}
