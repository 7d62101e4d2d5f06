/*
 * Handles the Result stream of a bookmark toggle for one advert, for either of two presenters
 * picked by index: 0 casts to AdvertsActivityPresenter and any other value to
 * UserAdvertsPresenter. The item and the bookmarked flag captured at construction drive every
 * update. Empty passes the item's stored flag with true as the last argument, Failure restores or
 * negates that flag depending on the error, and Success records the negated state.
 */
package by.dorrinix.ab.activity.adverts;

import app.advert.entity.AdvertEntity;

import app.bookmarks.BookmarksUpdateEvent;

import app.errors.EmptyServerException;
import app.errors.KeyedErrorException;
import app.errors.NotFoundException;

import by.dorrinix.ab.moxy.BaseMvpPresenter;
import by.dorrinix.ab.activity.profile.user_adverts.UserAdvertsPresenter;

import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;

import logging.Logger;
import logging.Logs;

import analytics.AnalyticsTracker;

import util.RxUtils;

public final class AdvertsResultConsumer implements Consumer {

    public final int index;
    /**
     * Must be an AdvertsActivityPresenter when index is 0 and a UserAdvertsPresenter otherwise, or
     * the cast in handleResult throws ClassCastException.
     */
    public final BaseMvpPresenter presenter;
    public final AdvertEntity item;
    /**
     * Bookmark state before the toggle. The state reported on Success is its negation, so true
     * gives false.
     */
    public final boolean bookmarked;

    public AdvertsResultConsumer(BaseMvpPresenter presenter, AdvertEntity item, boolean bookmarked, int index) {
        this.index = index;
        this.presenter = presenter;
        this.item = item;
        this.bookmarked = bookmarked;
    }

    @Override public final void accept(Object obj) {
        switch (index) {
          case 0:
            handleResult((Result)obj);
            return;
          default:
            handleResult((Result)obj);
            return;
        }
    }

    public final void handleResult(Result result) {
        int i = index;
        Object obj = result;
        switch (i) {
          default: {
            UserAdvertsPresenter advertsPresenter = (UserAdvertsPresenter)presenter;
            Result response = (Result)obj;
            Intrinsics.checkNotNullParameter(response, "it");
            if (response instanceof Empty) {
                // The stored flag comes from upEntity.isBookmarked, or is null when the item has
                // no up entity.
                advertsPresenter.updateWishlistState(item.id, item.upEntity != null ? Boolean.valueOf(item.upEntity.isBookmarked) : null, true);
            } else if (response instanceof Failure) {
                Logger logger = Logs.logger;
                Failure failure = (Failure)response;
                logger.e(failure.error, RxUtils.concat("Remove bookmark ", item.id, " failed."), new Object[0]);

                Throwable error = failure.error;
                boolean flag;
                // KeyedErrorException and NotFoundException set the state to the negation of
                // bookmarked, as a Success would. EmptyServerException asks the view to log in
                // with the item. Any other error restores the stored flag and goes to
                // handleActionError.
                flag = error instanceof KeyedErrorException || error instanceof NotFoundException;
                AdvertEntity item = this.item;

                if (flag) {
                    advertsPresenter.updateWishlistState(item.id, bookmarked ^ true, false);
                } else if (error instanceof EmptyServerException) {
                    advertsPresenter.getViewState().login(item);
                } else {
                    advertsPresenter.updateWishlistState(item.id, item.upEntity != null ? Boolean.valueOf(item.upEntity.isBookmarked) : null, false);
                    advertsPresenter.handleActionError(error);
                }
            } else if (response instanceof Success) {
                // On Success this presenter only sends a BookmarksUpdateEvent with the new state
                // to AnalyticsTracker. It does not call updateWishlistState here.
                AnalyticsTracker.track(new BookmarksUpdateEvent(item.id, !bookmarked));
            }
            return;
          }
          case 0: {
            AdvertsActivityPresenter activityPresenter = (AdvertsActivityPresenter)presenter;
            Result response = (Result)obj;
            Intrinsics.checkNotNullParameter(response, "it");
            if (response instanceof Empty) {
                activityPresenter.updateWishlistState(item.id, item.upEntity != null ? Boolean.valueOf(item.upEntity.isBookmarked) : null, true);
            } else if (response instanceof Failure) {
                Logger logger = Logs.logger;
                Failure failure = (Failure)response;
                logger.e(failure.error, RxUtils.concat("Remove bookmark ", item.id, " failed."), new Object[0]);

                Throwable error = failure.error;
                boolean flag;
                // Same rule as the other branch, but with no login case: EmptyServerException is
                // restored and reported through handleError like any other error.
                flag = error instanceof KeyedErrorException || error instanceof NotFoundException;
                AdvertEntity item = this.item;

                if (flag) {
                    activityPresenter.updateWishlistState(item.id, bookmarked ^ true, false);
                } else {
                    activityPresenter.updateWishlistState(item.id, item.upEntity != null ? Boolean.valueOf(item.upEntity.isBookmarked) : null, false);
                    activityPresenter.handleError(error);
                }
            } else if (response instanceof Success) {
                // Success sets the negated flag directly, so bookmarked true gives false.
                activityPresenter.updateWishlistState(item.id, !bookmarked, false);
            }
            return;
          }
        }
    }

}
