/*
 * Turns each incoming DataMessage into background work. connect wraps the message, the shared
 * Moshi instance and the shared event set in an EventTask. It runs the task as a callable on the
 * IO scheduler and delivers the result on IoSchedulers.scheduler() to EventConsumer's shared
 * handlers. Because eventList is static, every connect call and every task it starts work on the
 * same set.
 */
package app.payment;

import app.events.EventTask;
import realtime.SocketConnector;
import by.dorrinix.ab.storage.MoshiFactory;
import messages.DataMessage;
import app.scheduler.SchedulerProvider;

import schedulers.IoSchedulers;

import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import java.util.Collections;
import java.util.Set;

import androidx.collection.ArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class EventSender implements SocketConnector {
    public static final EventSender instance = new EventSender();
    public static final Moshi moshi = MoshiFactory.INSTANCE.invoke();
    public static final SchedulerProvider transformer = new SchedulerProvider();
    /**
     * The synchronized wrapper lets tasks running at the same time on IO threads add and remove
     * safely; iterating over the set still needs a manual lock on it.
     */
    public static final Set eventList = Collections.synchronizedSet(new ArraySet(0));

    @Override
    public final void connect(DataMessage source) {
        Set eventList = EventSender.eventList;
        Intrinsics.checkNotNullExpressionValue(eventList, "eventList");
        Moshi moshiValue = moshi;
        Intrinsics.checkNotNullParameter(moshiValue, "moshi");
        EventTask task = new EventTask(source, moshiValue, eventList, 0);
        // ObservableFromCallable calls the task once per subscription and emits its result; an
        // exception thrown by the task goes to the error handler instead.
        Observable observable = new ObservableFromCallable(task);
        transformer.getClass();
        // subscribeOn moves the task's work onto the IO scheduler, while observeOn moves the
        // handler callbacks onto IoSchedulers.scheduler().
        Observable observable1 = observable.subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(IoSchedulers.scheduler());
        EventConsumer handler = EventConsumer.eventHandler;
        EventConsumer errorHandler = EventConsumer.errorHandler;
        // The empty action and empty consumer mean completion and the subscribe signal are both
        // ignored.
        observable1.subscribe(new LambdaObserver(handler, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
