/*
 * View model for choosing a payment method that also listens to realtime payment events. onInit
 * starts loading methods through ChoosePaymentTasks and subscribes to AnalyticsTracker.events.
 * Each later message stores its payment URL, clears the current selection and loads the methods
 * again. onStatus reacts to a status: only FAILED leads to initialize and its add-card error task.
 * The shared flows carry one-off events to their collectors.
 */
package by.dorrinix.payment.feature.choose_payment;

import app.reviews.StreamStep;

import app.payment.PaygateKeys;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.payment.core.interactor.PaymentInteractor;
import by.dorrinix.payment.core.payment.centrifuge.Channels;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;
import by.dorrinix.payment.feature.base.BaseViewModel;
import by.dorrinix.payment.feature.payment.controller.PaymentChoose;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.flow.MutableSharedFlow;


import realtime.PaymentEventListener;


import app.payment.model.PaymentMethodContainer;
import analytics.AnalyticsTracker;
import functions.ErrorConsumer;
import util.ListUtils;
import logging.Logger;
import logging.Logs;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class ChoosePaymentViewModel extends BaseViewModel implements PaymentEventListener {

    public final PaymentInteractor paymentInteractor;
    public final OnlinerAccountManager authRepository;

    /**
     * Last URL received through onMessage; it is null until the first message arrives.
     */
    public String paymentUrl;
    public PaymentMethodContainer paymentTypeSelector;
    /**
     * Every onMessage resets this to null, so a choice made before the message does not carry over
     * to the reloaded list.
     */
    public PaymentChoose selectedMethod;
    public final MutableSharedFlow statusChannel;
    public final MutableSharedFlow selectionChannel;
    /**
     * The payment method the user saved as preferred.
     */
    public final MutableSharedFlow transactionChannel;
    public final MutableSharedFlow stepChannel;

    public ChoosePaymentViewModel(PaymentInteractor paymentInteractor, OnlinerAccountManager authRepository) {
        super(authRepository);

        this.paymentInteractor = paymentInteractor;
        this.authRepository = authRepository;
        // Each flow has no replay and no extra buffer. An emit suspends until every current
        // collector takes the value, and with no collectors the value is dropped rather than kept.
        this.statusChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.selectionChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.transactionChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.stepChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    /**
     * The three connection callbacks do nothing; only messages and statuses change this view
     * model.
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
    public final void onInit() {
        super.onInit();
        ChoosePaymentTasks.launchLoadMethods(this);

        // Subscribe to payment status updates for the lifetime of the view model
        Observable currentPaymentStatusObservable = AnalyticsTracker.events;
        // StreamStep receives this view model and the integer 26 and handles each event. With no
        // error handler supplied, errors go to RxJava's missing-handler consumer.
        StreamStep handler = new StreamStep(this, 26);
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.internal.observers.LambdaObserver consumerObserver =
                new io.reactivex.rxjava3.internal.observers.LambdaObserver(handler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        currentPaymentStatusObservable.subscribe(consumerObserver);
        this.disposables.add(consumerObserver);
    }

    @Override
    public final void onMessage(String paymentUrl) {
        this.paymentUrl = paymentUrl;
        this.selectedMethod = null;
        this.checkSubscription();

        ChoosePaymentTasks.launchLoadMethods(this);
    }

    @Override
    public final ArrayList<String> getUserChannels() {
        User authUser = this.authRepository.getUser();
        // When no user is signed in, the id is null and the keys are still built with that null
        // id.
        Long userId = authUser != null ? authUser.id : null;
        ArrayList<String> paygateKeys = new ArrayList();

        paygateKeys.addAll(PaygateKeys.buildPaygateKeys(Channels.UserType.USER, userId));

        ArrayList<String> listOf = new ArrayList();

        // Builds one channel as "$<type>.<id>": for a type value V and id 42 this gives "$V.42".
        // String.format prints a null id as "null".
        String format = String.format("$%s.%d", Arrays.copyOf(new Object[]{Channels.UserType.USER.getValue(), userId}, 2));

        listOf.add(format);

        paygateKeys.addAll(listOf);

        // The list holds the paygate keys first, then the single formatted user channel.
        return paygateKeys;
    }

    @Override
    public final PaymentEventListener getSubscriber() {
        return this;
    }

    @Override
    public final void onStatus(Status status) {
        // A null status throws NullPointerException at this switch. SUCCESSFUL does nothing, and
        // every status except FAILED and SUCCESSFUL only logs.
        switch (status) {
            case FAILED:
                initialize();
                break;
            case SUCCESSFUL:
                break;
            default:
                {
                    Logger logger = Logs.logger;
                    logger.log("Wait transaction");
                    break;
                }
        }
    }

    @Override
    public final void initialize() {
        // Runs on a FAILED status and launches the add-card error task for this view model.
        ChoosePaymentTasks.launchAddCardError(this);
    }
}
