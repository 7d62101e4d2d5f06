/*
 * Consumes network Result objects on behalf of a FavoriteSearchesPresenter, and the variant fixed
 * at construction picks one of two handlers. Variant 0 handles deletion of user filters: Empty
 * shows the delete progress, Failure hides it and hands the error to the presenter, and Success
 * reports any partial error, drops the returned filters from the presenter's cached FilterResult
 * and passes them to the view. Any other variant handles loading filters: Empty shows the empty
 * state, Failure logs and shows the error, and Success passes the FilterResult to onFiltersLoaded.
 * A Result of any other subtype is ignored by both handlers.
 */
package by.dorrinix.ab.activity.favorites.search;

import by.dorrinix.advert.R;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.errors.ReadFailureException;
import filters.FilterResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import logging.Logs;

import moxy.MvpView;

import functional.Consumer;
import common.ReviewsWithStats;

public final class FavoriteSearchesResultConsumer implements Consumer {
    /**
     * Selects the handler in consume: 0 is the delete handler, and every other value is the load
     * handler.
     */
    public final int variant;
    public final FavoriteSearchesPresenter presenter;

    public FavoriteSearchesResultConsumer(FavoriteSearchesPresenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Both branches make the same call, so the variant only matters inside consume.
        switch (this.variant) {
            case 0:
                consume((Result) obj);
                return;
            default:
                consume((Result) obj);
                return;
        }
    }

    public final void consume(Result result) {
        int variant = this.variant;
        FavoriteSearchesPresenter favoriteSearchesPresenter = this.presenter;
        switch (variant) {
            case 0:
                // Intrinsics throws at once if the Result is null, before any view call is made.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    favoriteSearchesPresenter.getViewState().showProgressDelete(true);
                    return;
                }
                if (result instanceof Failure) {
                    favoriteSearchesPresenter.getViewState().showProgressDelete(false);
                    FavoriteSearchesPresenter.handleError(favoriteSearchesPresenter, ((Failure) result).error);
                    return;
                }
                if (result instanceof Success) {
                    // The Success value is a pair: first is the list of filters returned by the
                    // deletion, and second is a Throwable or null.
                    ReviewsWithStats reviewsWithStats = (ReviewsWithStats) ((Success) result).value;
                    List list = (List) reviewsWithStats.getFirst();
                    Throwable error = (Throwable) reviewsWithStats.getSecond();
                    if (error != null) {
                        Logs.tree.log(error);
                        // Picks the snackbar text. An empty list with a ReadFailureException gives
                        // the no-internet message, and any other error gives the generic delete
                        // error. For example, one filter returned plus a ReadFailureException
                        // still shows the delete error.
                        if (list.isEmpty() && error instanceof ReadFailureException) {
                            MvpView viewState = favoriteSearchesPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            ((FavoriteSearchesView) viewState).showSnackbarError(R.string.message_error_no_internet_available, null);
                        } else {
                            MvpView viewState = favoriteSearchesPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            ((FavoriteSearchesView) viewState).showSnackbarError(R.string.user_filter_delete_error, null);
                        }
                    }
                    // Progress is hidden on every Success, after any snackbar, whether or not an
                    // error came with it.
                    favoriteSearchesPresenter.getViewState().showProgressDelete(false);
                    FilterResult current = favoriteSearchesPresenter.getFilters();
                    List currentFilters;
                    ArrayList remaining;
                    // Copies the cached user filters into a new mutable list so the old
                    // FilterResult's list is not altered. With no cached result or a null
                    // userFilters, it starts from an empty list.
                    if (current != null && (currentFilters = current.userFilters) != null) {
                        remaining = (ArrayList) CollectionsKt.toMutableList((Collection) currentFilters);
                    } else {
                        remaining = new ArrayList<>();
                    }
                    // removeAll matches by equals. For example, cached [A, B, C] minus returned
                    // [B] leaves [A, C].
                    remaining.removeAll((Collection) list);
                    FilterResult previous = favoriteSearchesPresenter.getFilters();
                    // The cached result is rebuilt with the remaining filters. If nothing was
                    // cached, the presenter's filters stay null.
                    favoriteSearchesPresenter.setFilters(previous != null ? FilterResult.copy(previous, remaining, null, 6) : null);
                    // The view receives the list from the deletion result, not the remaining list.
                    favoriteSearchesPresenter.getViewState().updateUserFilters(list);
                    return;
                }
                return;
            default:
                // Load handler: the same null check applies, and each branch returns after one
                // view or presenter call.
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Empty) {
                    favoriteSearchesPresenter.getViewState().showEmptyState();
                    return;
                }
                if (result instanceof Failure) {
                    Logger tree = Logs.tree;
                    Throwable error = ((Failure) result).error;
                    // The error is logged before the view shows it.
                    tree.log(error);
                    favoriteSearchesPresenter.getViewState().showError(error);
                    return;
                }
                if (result instanceof Success) {
                    Object data = ((Success) result).value;
                    // Throws if Success carried a null value, so onFiltersLoaded never receives
                    // null.
                    Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                    favoriteSearchesPresenter.onFiltersLoaded((FilterResult) data);
                    return;
                }
                return;
        }
    }
}
