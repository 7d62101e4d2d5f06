/*
 * Base view model for payment screens that sets up eight event streams, subscribes to
 * AnalyticsTracker.events when onInit runs, and manages realtime channel subscriptions through
 * CentrifugeManager. Subclasses supply the listener and the channel list through getSubscriber and
 * getUserChannels. subscribeChannels registers them, checkSubscription does so at once or from a
 * launched DeferredSubscription coroutine depending on the client state, reload repeats it
 * directly, and onCleared unregisters. Both getters are called again at each of these points, so
 * onCleared unregisters whatever they return at clearing time.
 */
package by.dorrinix.payment.feature.base;

import app.reviews.StreamStep;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.centrifuge.CentrifugeManager;

import by.dorrinix.payment.core.payment.centrifuge.events.Status;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import gn.e_2;

import eventobservers.EventObservers;

import app.payment.EventSender;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import androidx.collection.ArraySet;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.internal.functions.Functions;

import analytics.AnalyticsTracker;

import realtime.PaymentEventListener;
import functions.ErrorConsumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Base for payment screens. Each private MutableSharedFlow has a SharedFlow wrapper meant for observers.
 */
public abstract class BaseViewModel extends by.dorrinix.core.mvvm.BaseViewModel {

    /**
     * Always 0: assigned once in the static initializer and never changed here.
     */
    public static final int DEFAULT_FLAGS;

    public final MutableSharedFlow errorEvents;
    public final SharedFlow errorEventsShared;
    public final MutableSharedFlow statusEvents;
    public final SharedFlow statusEventsShared;
    public final SharedFlow navigationEventsShared;
    public final MutableSharedFlow messageEvents;
    public final SharedFlow messageEventsShared;
    public final MutableSharedFlow successEvents;
    public final SharedFlow successEventsShared;
    public final MutableSharedFlow progressEvents;
    public final SharedFlow progressEventsShared;
    public final MutableSharedFlow resultEvents;
    public final SharedFlow resultEventsShared;
    public final MutableSharedFlow updateEvents;
    public final SharedFlow updateEventsShared;

    public final OnlinerAccountManager authProvider;

    public String channelKey;

    public BaseViewModel(OnlinerAccountManager onlinerAccountManager) {
        this.authProvider = onlinerAccountManager;

        // Zero replay and zero extra buffer with SUSPEND: emit waits until every current collector
        // takes the value, and a value emitted with no collectors is lost, so screens must collect
        // before events are sent.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.errorEvents = flow;
        // flow is reused, so each SharedFlow must wrap it before the next reassignment. Otherwise two
        // fields would share one flow.
        this.errorEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.successEvents = flow;
        this.successEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.statusEvents = flow;
        this.statusEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.messageEvents = flow;
        this.messageEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.resultEvents = flow;
        this.resultEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.navigationEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.progressEvents = flow;
        this.progressEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
        flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.updateEvents = flow;
        this.updateEventsShared = kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
    }

    public abstract void initialize();

    @Override
    public void onInit() {
        Observable events = AnalyticsTracker.events;
        // StreamStep receives each analytics event as the onNext handler, while the completion and
        // subscription callbacks passed below are no-ops.
        StreamStep handler = new StreamStep(this, 24);
        io.reactivex.rxjava3.functions.Consumer errorConsumer = Functions.ON_ERROR_MISSING;
        // Status bus errors go to Functions.ON_ERROR_MISSING instead of reaching onNext handling.
        LambdaObserver observer = new LambdaObserver(handler, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        events.subscribe(observer);
        // LambdaObserver is itself a Disposable, so adding it to disposables lets that container
        // end the subscription.
        this.disposables.add(observer);
    }

    public abstract void onStatus(Status status);

    /**
     * Empty default; subclasses override it when they need the message.
     */
    public void onMessage(String message) {}

    public abstract ArrayList getUserChannels();

    public abstract PaymentEventListener getSubscriber();

    public Function0 getTracker() {
        // The default tracker does nothing; subclasses may return a real action.
        return NoOpActionKt.getNoOpAction();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        EventSender eventSender = EventSender.instance;
        PaymentEventListener subscriber = this.getSubscriber();
        ArrayList arrayList = this.getUserChannels();
        // These checks throw if a subclass returns null, so unregister is never reached with null
        // arguments.
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Intrinsics.checkNotNullParameter(arrayList, "channels");
        CentrifugeManager.INSTANCE.unregister(subscriber, eventSender, arrayList, false);
    }

    public void reload() {
        // Unlike checkSubscription, this subscribes right away, whatever the client state.
        this.subscribeChannels();
    }

    public final void checkSubscription() {
        EventSender eventSender = EventSender.instance;
        CentrifugeManager centrifugeManager = CentrifugeManager.INSTANCE;
        // The client may be null, which also sends control to the launched coroutine.
        e_2 client = CentrifugeManager.client;
        // In client state 2 subscribe at once, otherwise leave it to a coroutine.
        if (client != null && client.i == 2) {
            this.subscribeChannels();
        } else {
            // Launched in this view model's own scope, with no extra context and the default
            // start, so it runs without blocking the caller.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeferredSubscription(this, null));
        }
    }

    public final void subscribeChannels() {
        EventSender eventSender = EventSender.instance;
        PaymentEventListener subscriber = this.getSubscriber();
        ArrayList arrayList = this.getUserChannels();
        ArraySet observerList = EventObservers.create();
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        Intrinsics.checkNotNullParameter(arrayList, "userChannels");
        // A new observer set from EventObservers.create is added to the static
        // EventSender.eventList on every call.
        EventSender.eventList.addAll(observerList);
        CentrifugeManager centrifugeManager = CentrifugeManager.INSTANCE;
        // The subscriber is registered and the sender retained before the channels are subscribed.
        centrifugeManager.addSubscriber(subscriber);
        centrifugeManager.retain(eventSender);
        CentrifugeManager.subscribeChannels(subscriber, arrayList);
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
