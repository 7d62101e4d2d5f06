/*
 * Drives the payment screen. It listens for realtime payment events on the user's channels and
 * publishes results to the UI through shared flows. Status events and status loads go to
 * PaymentTasks only once channelKey is set, and the key is passed on as the payment id. initialize
 * starts a reset through PaymentTasks. sendResult logs the outcome with the stored analytics
 * fields. A main-thread Handler holds timeoutTask, and onCleared removes it.
 */
package by.dorrinix.payment.feature.payment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import by.dorrinix.core.common.DelayedRunnable;

import analytics.Analytics;
import analytics.AnalyticsReporter;

import by.dorrinix.abtest.util.AnalyticsTracker;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.payment.core.interactor.PaymentInteractor2;
import by.dorrinix.payment.core.payment.centrifuge.Channels;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;
import app.input.CreditCardUtils.CardTypes;
import by.dorrinix.payment.feature.base.BaseViewModel;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;

import app.payment.PaygateKeys;

import realtime.PaymentEventListener;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import util.ListUtils;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;

public final class PaymentViewModel extends BaseViewModel implements PaymentEventListener {
    public static final int DEFAULT_FLAGS2 = 0;
    public final AnalyticsReporter analytics;
    public final OnlinerAccountManager authInteractor;
    /**
     * Each mutable flow is written inside the view model and exposed to the UI through the
     * matching read-only flow built in the constructor.
     */
    public final MutableSharedFlow cancelChannel;
    /**
     * True when a failed payment is reset: the screen shows the payment error and clears the card
     * form.
     */
    public final MutableSharedFlow cancelEvents;
    public final SharedFlow cancelFlow;
    public CardTypes cardType;
    public String cardHolder;
    public final MutableSharedFlow errorChannel;
    public final SharedFlow errorFlow;
    public final MutableSharedFlow smsChannel;
    public final SharedFlow smsFlow;
    public final Handler mainHandler;
    public PaymentChoose paymentChoice;
    public final MutableSharedFlow approvalChannel;
    public final SharedFlow approvalFlow;
    public Analytics paymentFields;
    public final PaymentInteractor2 paymentInteractor;
    public String paymentId;
    public final ArrayList pendingItems;
    public final MutableSharedFlow resultChannel;
    public final SharedFlow resultFlow;
    public String resultGroup;
    public String resultName;
    /**
     * The card network the validation errors are reported for; nothing sets it yet, so errors go
     * out without one.
     */
    public String netName;
    public final MutableSharedFlow statusChannel;
    public final SharedFlow statusFlow;
    public final DelayedRunnable timeoutTask;
    public String orderNumber;
    public String amount;
    public String merchantName;
    public String currency;
    public String returnUrl;
    public Long userId;

    public PaymentViewModel(PaymentInteractor2 paymentInteractor2, OnlinerAccountManager onlinerAccountManager, AnalyticsReporter analyticsSink) {
        super(onlinerAccountManager);
        this.paymentInteractor = paymentInteractor2;
        this.authInteractor = onlinerAccountManager;
        this.analytics = analyticsSink;
        // With no replay and no extra buffer, a subscriber that arrives late misses earlier
        // values, and emit suspends until every current subscriber has taken the value.
        MutableSharedFlow statusSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.statusChannel = statusSource;
        // asSharedFlow gives the UI a view it can collect but not emit into.
        this.statusFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(statusSource);
        MutableSharedFlow smsSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.smsChannel = smsSource;
        this.smsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(smsSource);
        MutableSharedFlow approvalSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.approvalChannel = approvalSource;
        this.approvalFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(approvalSource);
        MutableSharedFlow resultSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.resultChannel = resultSource;
        this.resultFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(resultSource);
        MutableSharedFlow errorSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.errorChannel = errorSource;
        this.errorFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(errorSource);
        MutableSharedFlow cancelSource = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.cancelChannel = cancelSource;
        this.cancelFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(cancelSource);
        // Unlike the others, cancelEvents gets no read-only counterpart here.
        this.cancelEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.pendingItems = new ArrayList();
        // Tied to the main looper, so timeoutTask runs on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new DelayedRunnable(this, 22);
    }

    /**
     * The three connection callbacks are left empty, so connection state changes trigger nothing
     * here.
     */
    @Override
    public final void onConnected() {
    }

    @Override
    public final void onConnecting() {
    }

    @Override
    public final void onDisconnected() {
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        // Removes any pending timeoutTask, so it cannot run after the view model is cleared.
        this.mainHandler.removeCallbacks(this.timeoutTask);
    }

    @Override
    public final ArrayList getUserChannels() {
        User user = this.authInteractor.getUser();
        // When no user is logged in, the id is null and is passed on as null.
        Long id = user != null ? Long.valueOf(user.id) : null;
        ArrayList arrayList = new ArrayList();
        // Builds a new list on every call from the keys for the USER channel type.
        arrayList.addAll(PaygateKeys.buildPaygateKeys(Channels.UserType.USER, id));
        return arrayList;
    }

    @Override
    public final PaymentEventListener getSubscriber() {
        // The view model itself receives the realtime events.
        return this;
    }

    @Override
    public final Function0 getTracker() {
        // Returns a new lambda on each call, bound to this instance.
        return new CancelPendingCallbacksLambda(this);
    }

    @Override
    public final void onStatus(Status status) {
        String paymentId = this.channelKey;
        // Events that arrive before channelKey is set are dropped.
        if (paymentId == null) {
            return;
        }
        PaymentTasks.launchTransactionStatus(this, status, paymentId);
    }

    @Override
    public final void initialize() {
        PaymentTasks.launchReset(this);
    }

    /**
     * Does nothing until channelKey is set; after that, it launches an order-status request for
     * that key.
     */
    public final void loadPaymentStatus() {
        String paymentId = this.channelKey;
        if (paymentId == null) {
            return;
        }
        PaymentTasks.launchOrderStatus(this, paymentId);
    }

    /**
     * Logs nothing unless both resultGroup and resultName are set. Each paymentFields param is
     * copied into the bundle, so every param value must be a String for the cast. Then "status" is
     * written last.
     */
    public final void sendResult(boolean success) {
        String group = this.resultGroup;
        if (group == null) {
            return;
        }
        String name = this.resultName;
        if (name == null) {
            return;
        }
        Bundle bundle = new Bundle();
        Analytics analytics = this.paymentFields;
        Set<String> keySet = analytics != null && analytics.params != null ? analytics.params.keySet() : null;
        if (keySet == null) {
            // With no fields, the empty set makes the loop below run zero times, and the bundle
            // carries only the status.
            keySet = (Set) EmptySet.INSTANCE;
        }
        for (String key : keySet) {
            Analytics analytics2 = this.paymentFields;
            bundle.putString(key, analytics2 != null && analytics2.params != null ? (String) analytics2.params.get(key) : null);
        }
        // Written after the params, so a param that is also named "status" is overwritten. For
        // example, params {plan=pro} with success=false log {plan=pro, status=failed}.
        bundle.putString("status", success ? "success" : "failed");
        ((AnalyticsTracker) this.analytics).logEvent(group, name, bundle);
    }
}
