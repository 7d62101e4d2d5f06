/*
 * Consumes a network Result and turns it into updates on the presenter's FavoriteAdvertsView
 * state. Kind 0 handles pages of adverts. For Empty and Failure it picks a full-screen or footer
 * state, depending on whether the presenter already holds adverts, and for Success it adds the
 * page to the presenter's list. Any other kind handles the filters map: on Success it stores the
 * map on the presenter and then calls loadNextPage, so the page request follows a successful
 * dictionary load.
 */
package by.dorrinix.app.activity.favorites.adverts;

import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import functional.Consumer;
import logging.Logs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.advert.entity.AdvertsEntity;

public final class FavoriteAdvertsResponseHandler implements Consumer {

    public final int kind;
    public final FavoriteAdvertsPresenter presenter;
    public final boolean isRefresh;

    public FavoriteAdvertsResponseHandler(FavoriteAdvertsPresenter presenter, boolean isRefresh, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void accept(Object t) {
        handleResponse((Result) t);
    }

    /**
     * A Result that is none of Empty, Failure or Success changes nothing, and the default branch
     * also ignores Empty.
     */
    public final void handleResponse(Result it) {
        boolean isRefresh = this.isRefresh;
        switch (this.kind) {
            case 0: {
                if (it instanceof Empty) {
                    // When nothing is loaded yet, the empty result fills the screen; otherwise
                    // only the footer changes, so the adverts already shown stay visible.
                    if (this.presenter.adverts.isEmpty()) {
                        this.presenter.getViewState().showEmptyState();
                    } else {
                        this.presenter.getViewState().showFooter();
                    }
                } else if (it instanceof Failure) {
                    Failure failure = (Failure) it;
                    Logs.logger.debug(failure.error);
                    // Failures follow the same split: a full-screen error for an empty list, a
                    // footer error once items are shown.
                    if (this.presenter.adverts.isEmpty()) {
                        this.presenter.getViewState().showError(failure.error);
                    } else {
                        this.presenter.getViewState().showFooterError(failure.error);
                    }
                } else if (it instanceof Success) {
                    AdvertsEntity advertsEntity = (AdvertsEntity) ((Success) it).value;
                    List adverts = advertsEntity.adverts;
                    Page page = advertsEntity.page;
                    // Nothing on the only page and nothing loaded before: show the "nothing found" state
                    if (adverts.isEmpty() && page.isLastPage() && this.presenter.adverts.isEmpty() && page.isFirstPage()) {
                        this.presenter.adverts.clear();
                        this.presenter.getViewState().showNothingFound();
                    } else {
                        // The latest page is recorded before the list grows, whether or not this
                        // page carried any adverts.
                        this.presenter.page = page;
                        ArrayList list = this.presenter.adverts;
                        // Emptiness is read before addAll, so the first batch goes through
                        // showAdverts and later ones through appendAdverts. For example, 0 held
                        // and 20 arriving calls showAdverts with 20; another 20 then calls
                        // hideFooter and appendAdverts with all 40.
                        boolean isEmpty = list.isEmpty();
                        list.addAll(adverts);
                        if (isEmpty) {
                            this.presenter.getViewState().showAdverts(list, isRefresh);
                        } else {
                            this.presenter.getViewState().hideFooter();
                            // The whole accumulated list is passed, not just the new page.
                            this.presenter.getViewState().appendAdverts(list);
                        }
                    }
                }
                break;
            }
            default: {
                if (it instanceof Failure) {
                    // The failure is logged as an error with a fixed message before it replaces
                    // the screen with an error state.
                    Logs.logger.error(((Failure) it).error, "Dictionaries fetching failed.", new Object[0]);
                    this.presenter.getViewState().showError(((Failure) it).error);
                } else if (it instanceof Success) {
                    // The cast map replaces the presenter's filters before the next page is
                    // requested with the same refresh flag.
                    this.presenter.filters = (Map) ((Success) it).value;
                    this.presenter.loadNextPage(isRefresh);
                }
            }
        }
    }
}
