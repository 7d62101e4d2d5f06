/*
 * Screen contract driven by a presenter: full-screen states (adverts list, empty, nothing found,
 * error), a separate footer with show, hide and error states, and one-off snackbar errors.
 */
package by.dorrinix.app.activity.favorites.adverts;

import app.advert.entity.AdvertEntity;

import java.util.List;

import moxy.MvpView;

public interface FavoriteAdvertsView extends MvpView {

    void showAdverts(List<AdvertEntity> adverts, boolean isRefresh);

    void showEmptyState();

    void showError(Throwable t);

    void showSnackbarError(Integer code, String message);

    void showFooter();

    void showFooterError(Throwable t);

    void showNothingFound();

    void hideFooter();

    void appendAdverts(List<AdvertEntity> adverts);
}
