/*
 * Lists the display calls the review-listing presenter can make on its screen. They cover loading
 * and error states, the review list and pagination, a paging footer, the review count, the
 * selected tab, the options menu, the filter, stats, adverts and snackbars.
 */
package by.dorrinix.ab.activity.review_listing;

import app.review.AuthorTab;

import review.ReviewListingEntity;

import moxy.MvpView;

public interface ReviewListingView extends MvpView {

    void hideLoading();

    void hideFooter();

    void showReviewStatsScreen();

    /**
     * code is a boxed Integer, so callers may pass null for it.
     */
    void showSnackbarError(Integer code, String message);

    void showReviewsFilter(int filterIndex);

    void showAdverts();

    void showReviewsCount(int count);

    void updateSelectedTab(AuthorTab authorTab);

    void refreshOptionsMenu(boolean isAppearing);

    void showLoading();

    void showError(Throwable error);

    void showReviewList(ReviewListingEntity reviewListingEntity, boolean needToClear, boolean needToScrollToTheTop);

    void showFooterLoading();

    void showFooterError(Throwable error);

    void showPagination(ReviewListingEntity reviewListingEntity);
}
