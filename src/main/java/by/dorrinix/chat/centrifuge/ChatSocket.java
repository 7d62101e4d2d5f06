/*
 * Owns one chat connection. connect starts the session work off the main thread and routes its
 * events and errors to EventConsumer, and collectMessages runs the message flow in the socket's
 * own IO coroutine scope. disconnect$default undoes both. The Rx connection disposable, the
 * message flow and the collection job are the mutable state these calls share. disconnect clears
 * the flow and cancels the job, so a later collectMessages launches nothing while the flow stays
 * null.
 */
package by.dorrinix.chat.centrifuge;

import analytics.AnalyticsTracker;

import by.dorrinix.ab.router.MessagingServiceCallable;
import by.dorrinix.centrifuge.CentrifugeManager;
import by.dorrinix.chat.core.backend.ChatBackend;
import by.dorrinix.centrifuge.ErrorLogger;
import by.dorrinix.core.network.NetworkFlows;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;

import app.events.DisconnectEvent;

import disposables.DisposableUtils;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import realtime.PaymentEventListener;
import realtime.SocketConnector;

import io.reactivex.rxjava3.core.Observable;
import schedulers.IoSchedulers;

import app.scheduler.SchedulerProvider;

import messages.DataMessage;

import util.ListUtils;

public final class ChatSocket implements SocketConnector, CoroutineScope {
    public final ChatBackend backend;
    public final Moshi moshi;
    public final String project;
    /**
     * A fresh Job with no parent plus the IO dispatcher, so coroutines launched in this scope run
     * on IO threads and are not tied to any outer job.
     */
    public final CoroutineContext coroutineScopeContext;
    public final SchedulerProvider schedulers;
    /**
     * Set by connect and disposed by disconnect.
     */
    public Disposable connectionDisposable;
    public Job messageJob;
    /**
     * This class only clears it, in disconnect; collectMessages reads it.
     */
    public Flow messageFlow;

    public ChatSocket(ChatBackend chatBackend, Moshi moshi2, String str) {
        Intrinsics.checkNotNullParameter(str, "project");
        this.backend = chatBackend;
        this.moshi = moshi2;
        this.project = str;
        this.coroutineScopeContext = JobKt.Job(null).plus(Dispatchers.getIO());
        this.schedulers = new SchedulerProvider();
    }

    // Bit 4 of the mask selects the default for withdrawResult.
    public static void disconnect$default(ChatSocket chatSocket, ArrayList arrayList, PaymentEventListener paymentEventListener, boolean withdrawResult, int i) {
        // Example: mask 8 gives 8 & 4 = 0, so the caller's value is kept; mask 12 gives 4, which
        // forces false.
        if ((i & 4) != 0) {
            withdrawResult = false;
        }
        Intrinsics.checkNotNullParameter(paymentEventListener, "subscriber");
        // The listener is removed from the listed channels in CentrifugeManager before the local
        // connection is disposed. The analytics event records the same withdrawResult.
        CentrifugeManager.INSTANCE.unregister(paymentEventListener, chatSocket, arrayList, withdrawResult);
        Disposable disposable = chatSocket.connectionDisposable;
        if (disposable != null) {
            DisposableUtils.dispose(disposable);
        }
        AnalyticsTracker.track(new DisconnectEvent(withdrawResult));
        // Once the flow is gone, a later collectMessages only leaves messageJob null.
        chatSocket.messageFlow = null;
        Job job = chatSocket.messageJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScopeContext;
    }

    @Override
    public final void connect(DataMessage session) {
        // The callable runs on the I/O scheduler when subscribed, and results arrive on
        // IoSchedulers' scheduler. Events go to messageHandler and errors to errorHandler, with no
        // completion action.
        Observable observable = new ObservableFromCallable(new MessagingServiceCallable(session, this, 1));
        Observable subscribeOn = observable.subscribeOn(SchedulerProvider.ioScheduler()).observeOn(IoSchedulers.scheduler());
        EventConsumer eventConsumer = EventConsumer.messageHandler;
        EventConsumer eventConsumer2 = EventConsumer.errorHandler;
        // The observer is kept so that disconnect can dispose it.
        this.connectionDisposable = (LambdaObserver) subscribeOn.subscribeWith(new LambdaObserver(eventConsumer, eventConsumer2, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    public final void collectMessages() {
        // Cancelling the previous job first keeps at most one collector of the flow per socket.
        if (this.messageJob != null) {
            this.messageJob.cancel(null);
        }
        Flow flow = this.messageFlow;
        Job job = null;
        if (flow != null) {
            // Errors of the message flow are logged; it is collected in this socket's scope.
            job = FlowKt.launchIn(NetworkFlows.catchErrors(new ErrorLogger(), flow), this);
        }
        // messageJob ends up null when there was no flow, so the next call has nothing to cancel.
        this.messageJob = job;
    }
}
