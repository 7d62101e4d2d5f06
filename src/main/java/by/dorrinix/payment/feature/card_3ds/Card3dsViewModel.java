/*
 * View model for the 3DS card screen. It holds a status state flow that starts at
 * Card3dsState.NOTHING, and its constructor subscribes to AnalyticsTracker.events. Each incoming
 * item goes to StreamStep, while handleStatus passes a Status and this view model on to
 * CardStatusLambda.launch.
 */
package by.dorrinix.payment.feature.card_3ds;

import app.reviews.StreamStep;

import by.dorrinix.core.mvvm.BaseViewModel;
import by.dorrinix.payment.core.payment.centrifuge.events.Status;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import kotlinx.coroutines.flow.MutableStateFlow;

import analytics.AnalyticsTracker;
import functions.ErrorConsumer;
import util.ListUtils;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Card3dsViewModel extends BaseViewModel {
    public final MutableStateFlow statusFlow;

    public Card3dsViewModel() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(Card3dsState.NOTHING);
        this.statusFlow = mutableStateFlow;

        // Subscribe to payment status updates for the lifetime of the view model
        Observable currentPaymentStatusObservable =
                AnalyticsTracker.events;

        // StreamStep receives this view model and the integer 25, and it handles each emitted
        // event.
        StreamStep handler = new StreamStep(this, 25);
        // No error handler is supplied, so any stream error goes to RxJava's missing-handler
        // consumer.
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;

        io.reactivex.rxjava3.internal.observers.LambdaObserver consumerObserver =
                new io.reactivex.rxjava3.internal.observers.LambdaObserver(handler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        currentPaymentStatusObservable.subscribe(consumerObserver);

        // Putting the observer in disposables lets it be disposed along with the view model's
        // other subscriptions.
        this.disposables.add(consumerObserver);
    }

    /**
     * Holds no logic of its own: the status and the view model go straight to
     * CardStatusLambda.launch.
     */
    public static final void handleStatus(Card3dsViewModel card3dsViewModel, Status status) {
        CardStatusLambda.launch(status, card3dsViewModel);
    }
}
