/*
 * Serves advert submission in two roles. As a function, it turns an auth token into a create or
 * modify request Observable. As a consumer, it handles the Result emitted for such a request or
 * for an options load. Both roles work on shared presenter state: the advert draft in storage, the
 * photos in photoStorage, and the map in mapHolder, which is sent with the form and cleared after
 * a successful publish or edit. The index field picks the branch in both methods.
 */
package by.dorrinix.ab.fragment.seller;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.ab.repository.model.form.AdvertFormNew;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;
import app.adverts.data.AdvertsComponents;
import app.adverts.data.HttpErrorMapper;
import app.adverts.data.UploadCallbacks;
import collections.CollectionUtils;
import functional.Consumer;
import functional.UnaryFunction;
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext;
import logging.Logs;
import app.review.mapping.ReviewFormMapper;
import mode.CreateMode;
import common.ReviewsWithStats;
import rx.RxErrorTransformer;

import util.RxUtils;
import advert.seller.AdvertState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// index 0: publish a new advert, 1: modify an existing one, other: load seller options.
public final class AdvertSubmitHandler implements UnaryFunction, Consumer {

    /**
     * In buildPublishRequest every value except 0 means a modification, while handleResult
     * reserves 1 for edits and sends every other value to the options branch.
     */
    public final int index;
    public final AdvertCreationSellerPresenter presenter;

    public AdvertSubmitHandler(AdvertCreationSellerPresenter presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    /**
     * Unchecked cast: a value that is not a Result throws ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        handleResult((Result) obj);
    }

    /**
     * Receives the token string; a non-String input throws ClassCastException before any request
     * is built.
     */
    @Override
    public Object apply(Object obj) {
        return buildPublishRequest((String) obj);
    }

    public void handleResult(Result it) {
        switch (index) {
            case 0:
                AdvertCreationSellerPresenter presenter = this.presenter;
                if (it instanceof Success) {
                    // On success the event is tracked with a null error. Then the shared map is
                    // emptied so a later request does not resend its entries, and the view moves
                    // from progress to the user's advert list.
                    AdvertCreationSellerPresenter.trackCreation(presenter, "publish_ad", null, "ad_insertion");
                    presenter.mapHolder.map.clear();
                    presenter.getViewState().hideProgress();
                    presenter.getViewState().showUserAdverts();
                } else {
                    // A result that is neither Success nor Failure falls through with no tracking
                    // and no view change.
                    if (it instanceof Failure) {
                        Throwable th = ((Failure) it).error;
                        // The same event name is tracked with the error attached before the error
                        // goes to the presenter's creation error handler.
                        AdvertCreationSellerPresenter.trackCreation(presenter, "publish_ad", th, "ad_insertion");
                        AdvertCreationSellerPresenter.handleCreationError(presenter, th);
                    }
                }
                return;
            case 1:
                AdvertCreationSellerPresenter presenter2 = this.presenter;
                if (it instanceof Success) {
                    AdvertCreationSellerPresenter.trackCreation(presenter2, "edit_ad", null, "ad_edit");
                    presenter2.getViewState().hideProgress();
                    presenter2.getViewState().showUserAdverts();
                    presenter2.mapHolder.map.clear();
                } else {
                    if (it instanceof Failure) {
                        Throwable th2 = ((Failure) it).error;
                        AdvertCreationSellerPresenter.trackCreation(presenter2, "edit_ad", th2, "ad_edit");
                        AdvertCreationSellerPresenter.handleCreationError(presenter2, th2);
                    }
                }
                return;
            default:
                AdvertCreationSellerPresenter presenter3 = this.presenter;
                if (it instanceof Success) {
                    // The success value is cast to Map and stored in params before showSeller is
                    // called, so params is already set when the view is asked to show the seller
                    // form.
                    presenter3.params = (Map) ((Success) it).value;
                    presenter3.getViewState().showSeller();
                } else {
                    if (it instanceof Failure) {
                        // A failed options load is only logged; no progress or error command is
                        // sent to the view.
                        Logs.logger.d(((Failure) it).error);
                    }
                }
                return;
        }
    }

    public Observable buildPublishRequest(String token) {
        switch (index) {
            case 0:
                AdvertsComponents advertsComponents = this.presenter.advertsComponents;
                AdvertState advertState = this.presenter.storage.value;
                // Only the pairs that getNonEmptyPairs returns for the creation mode are sent, and
                // each pair's second element becomes one image entry.
                ArrayList reviews = this.presenter.photoStorage.getNonEmptyPairs(CreateMode.ADVERT_CREATION);
                ArrayList arrayList = reviews;
                // Presized from sizeOrDefault of the source list; the loop below fills it in the
                // same order.
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList));
                // Each photo gives its uploaded images map, in list order.
                for (ReviewsWithStats review : (ArrayList<ReviewsWithStats>) reviews) {
                    arrayList2.add(review.getSecond());
                }
                HashMap map = this.presenter.mapHolder.map;
                // Puts the token into a bearer header value; for example, token abc123 gives
                // "Bearer abc123".
                String format = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                AdvertFormNew advertFormNew = ReviewFormMapper.createAdvertFormNew(advertState, arrayList2, map);
                // The API response goes through flatMap with CHECK_RESPONSE_A first and then
                // through the component's error transformer.
                Observable t = RxErrorTransformer.transformObservable(((Observable) advertsComponents.advertsApi.createAdvert(format, advertFormNew)).flatMap(UploadCallbacks.CHECK_RESPONSE_A), advertsComponents.errorTransformer);
                // ObservableOnErrorNext swaps any error from that chain for the Observable that
                // HttpErrorMapper returns; this branch passes 0 to the mapper and the modify
                // branch passes 1.
                return new ObservableOnErrorNext(t, new HttpErrorMapper(advertsComponents, 0));
            // Every index other than 0 builds a modification, using the modification photo mode
            // and CHECK_RESPONSE_B.
            default:
                AdvertsComponents advertsComponents2 = this.presenter.advertsComponents;
                AdvertState advertState2 = this.presenter.storage.value;
                ArrayList reviews2 = this.presenter.photoStorage.getNonEmptyPairs(CreateMode.ADVERT_MODIFICATION);
                ArrayList arrayList3 = reviews2;
                ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList3));
                for (ReviewsWithStats review2 : (ArrayList<ReviewsWithStats>) reviews2) {
                    arrayList4.add(review2.getSecond());
                }
                HashMap map2 = this.presenter.mapHolder.map;
                String format2 = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
                AdvertFormNew advertFormNew2 = ReviewFormMapper.createAdvertFormNew(advertState2, arrayList4, map2);
                // modifyAdvert also receives the draft's advert field, alongside the header and
                // the form.
                Observable t2 = RxErrorTransformer.transformObservable(((Observable) advertsComponents2.advertsApi.modifyAdvert(format2, advertState2.advert, advertFormNew2)).flatMap(UploadCallbacks.CHECK_RESPONSE_B), advertsComponents2.errorTransformer);
                return new ObservableOnErrorNext(t2, new HttpErrorMapper(advertsComponents2, 1));
        }
    }

}
