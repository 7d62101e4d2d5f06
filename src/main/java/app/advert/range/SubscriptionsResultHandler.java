/*
 * Consumes network results for one of three jobs chosen by kind. Kinds 0 and 1 forward a converted
 * range end to a filter listener, and any other kind drives the subscription screen through a
 * presenter. The Object fields target, extra and payload change meaning with kind. For 0 and 1
 * they hold the RangeListener, the RangeHolder and the option list; otherwise they hold the
 * SubscriptionsPresenter, an Integer and a payment-type String. handleResult casts them for its
 * branch, so a handler built with mismatched types throws ClassCastException on first use.
 */
package app.advert.range;

import android.os.Bundle;

import app.advert.entity.AdvertAnalyticEntity;
import app.advert.entity.AdvertEntity;

import app.errors.HttpErrorException;
import app.errors.KeyedErrorException;
import app.errors.NetworkException;
import app.errors.ReadFailureException;

import by.dorrinix.advert.R;
import by.dorrinix.ab.activity.reviews_filter.object.ReviewsFilterObjectFragment;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsPresenter;
import by.dorrinix.ab.activity.subscriptions.SubscriptionsView;
import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.core.backend.HttpErrors;
import by.dorrinix.core.network.Empty;
import by.dorrinix.core.network.Failure;
import by.dorrinix.core.network.Result;
import by.dorrinix.core.network.Success;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import logging.Logs;

// import messages.ErrorMessages;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;

public final class SubscriptionsResultHandler implements Consumer {
    public final Object extra;
    public final String category;
    /**
     * Chooses the branch in handleResult; the six-argument constructor always sets 0.
     */
    public final int kind;
    public final String label;
    public final Object target;

    public final Object payload;
    public final String subcategory;

    /**
     * Builds a kind 0 handler, for results that carry a new from value.
     */
    public SubscriptionsResultHandler(RangeListener rangeListener, String category, String subcategory, RangeHolder rangeHolder, String label, ArrayList options) {
        this.kind = 0;
        this.target = rangeListener;
        this.category = category;
        this.subcategory = subcategory;
        this.extra = rangeHolder;
        this.label = label;
        this.payload = options;
    }

    @Override
    public final void accept(Object obj) {
        // Every kind goes to handleResult, which makes the actual branch choice.
        switch (this.kind) {
            case 0:
                handleResult((Result) obj);
                return;
            case 1:
                handleResult((Result) obj);
                return;
            default:
                handleResult((Result) obj);
                return;
        }
    }

    /**
     * A null result throws in every branch through checkNotNullParameter.
     */
    public final void handleResult(Result result) {
        int kind = this.kind;
        String category = this.category;
        Object payload = this.payload;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                // Only a Success is acted on; Failure and Empty results are ignored for range
                // ends, as is a null listener.
                if (result instanceof Success) {
                    RangeListener rangeListener = (RangeListener) target;
                    if (rangeListener != null) {
                        // A null category is sent as an empty string.
                        if (category == null) {
                            category = "";
                        }
                        // The success value becomes the from end and must be a non-null String.
                        // The till end is read live from the holder's till field, so the new from
                        // value is paired with whatever is typed in till now.
                        Object data = ((Success) result).value;
                        Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                        String title1 = (String) data;
                        String subcategory = this.subcategory;
                        String title2 = ((RangeHolder) extra).tillEditText().getText().toString();
                        String label = this.label;
                        List options = (List) payload;
                        ((ReviewsFilterObjectFragment) rangeListener).onPreferredCheckedChanged(category, title1, subcategory, title2, label, options);
                    }
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                if (result instanceof Success) {
                    RangeListener rangeListener = (RangeListener) target;
                    if (rangeListener != null) {
                        if (category == null) {
                            category = "";
                        }
                        // Mirror of kind 0: the from end is read from the holder's from field, and
                        // the success value becomes the till end.
                        String title1 = ((RangeHolder) extra).fromEditText().getText().toString();
                        String subcategory = this.subcategory;
                        Object data = ((Success) result).value;
                        Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                        String title2 = (String) data;
                        String label = this.label;
                        List options = (List) payload;
                        ((ReviewsFilterObjectFragment) rangeListener).onPreferredCheckedChanged(category, title1, subcategory, title2, label, options);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                // Empty turns the create progress on. Failure and Success both turn it off before
                // showing their outcome.
                if (result instanceof Empty) {
                    ((SubscriptionsPresenter) target).getViewState().showProgressCreate(true);
                } else {
                    boolean isFailure = result instanceof Failure;
                    AdvertAnalyticEntity noAnalytics = null;
                    if (isFailure) {
                        Logger logger = Logs.logger;
                        Throwable error = ((Failure) result).error;
                        logger.debug(error);
                        SubscriptionsPresenter subscriptionsPresenter = (SubscriptionsPresenter) target;
                        subscriptionsPresenter.getViewState().showProgressCreate(false);
                        // The first matching type wins, so an error that is an instance of several
                        // of these classes takes the earliest branch. Each message is given either
                        // as a string resource or as text, with the other argument null.
                        if (error instanceof ReadFailureException) {
                            SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            viewState.showSnackbarError(R.string.message_error_no_internet_available, (String) null);
                        } else if (error instanceof HttpErrorException) {
                            HttpErrors httpErrorsMessages = ((HttpErrorException) error).getHttpErrorsMessages();
                            // An HTTP error shows the text half of its first collected pair. With
                            // no HttpErrors object or an empty list, nothing is shown, though
                            // progress is already off.
                            if (httpErrorsMessages != null) {
                                ArrayList errors = httpErrorsMessages.collectErrors();
                                if (!errors.isEmpty()) {
                                    SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                                    Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                                    viewState.showSnackbarError((Integer) null, (String) ((Pair) errors.get(0)).getSecond());
                                }
                            }
                        } else if (error instanceof KeyedErrorException) {
                            SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            viewState.showSnackbarError((Integer) null, ((KeyedErrorException) error).getMessageError());
                        } else if (error instanceof NetworkException) {
                            SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            viewState.showSnackbarError((Integer) null, error.getMessage());
                        } else {
                            // Any other error shows a snackbar with neither a resource nor text.
                            SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                            Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
                            viewState.showSnackbarError((Integer) null, (String) null);
                        }
                    } else if (result instanceof Success) {
                        SubscriptionsPresenter subscriptionsPresenter = (SubscriptionsPresenter) target;
                        Object data = ((Success) result).value;
                        Intrinsics.checkNotNullExpressionValue(data, "<get-data>(...)");
                        // The success value must be a Number and is read as a long; for example,
                        // an Integer 42 becomes 42L.
                        long longValue = ((Number) data).longValue();
                        String categoryName = this.category;
                        Integer extraValue = (Integer) extra;
                        String subcategory = this.subcategory;
                        String label = this.label;
                        String paymentType = (String) payload;
                        Bundle bundle = new Bundle();
                        bundle.putString("pf_type", paymentType);
                        subscriptionsPresenter.getViewState().showProgressCreate(false);
                        SubscriptionsView viewState = subscriptionsPresenter.getViewState();
                        // Analytics must be set up before a success arrives. Otherwise this throws
                        // after progress has been hidden and before the payment screen opens.
                        if (AnalyticsTracker.instance == null) {
                            throw new RuntimeException("Firebase Analytics wa not set up");
                        }
                        // When the cached settings are null, the analytics params are built with a
                        // null analytic entity.
                        AdvertEntity entity = subscriptionsPresenter.cacheHolder.settings;
                        viewState.showPaymentScreen(longValue, categoryName, extraValue, subcategory, label, AnalyticsTracker.buildAdParams(entity != null ? entity.advertAnalyticEntity : noAnalytics, paymentType));
                    }
                }
                return;
        }
    }

    /**
     * General constructor. kind picks the branch, and target, extra and payload must have the
     * types that branch casts to.
     */
    public SubscriptionsResultHandler(Object target, String category, Object extra, String subcategory, String label, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.category = category;
        this.extra = extra;
        this.subcategory = subcategory;
        this.label = label;
        this.payload = payload;
    }
}
