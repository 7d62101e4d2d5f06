/*
 * Starts a background job built from CallableTask on the io scheduler. Its observer is kept in
 * static state, which is shared by every instance together with the change relay and the other
 * static fields.
 */
package app.util;

import android.content.Context;

import app.chat.history.CallableTask;

import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay3.PublishRelay;

import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;
import schedulers.SchedulersHolder;

public final class PhoneBookSync {
    public static final String[] projection = new String[]{"_id"};
    public static final PublishRelay changeRelay;
    public static ArrayList cachedContacts;
    public static ConsumerSingleObserver subscription;
    public static boolean syncing;
    public final Context context;

    static {
        changeRelay = PublishRelay.create();
    }

    public PhoneBookSync(Context context, CoroutineDispatcher ioContext) {
        // ioContext is only checked for null and is not kept.
        Intrinsics.checkNotNullParameter(ioContext, "ioContext");
        this.context = context;
    }

    public final void refresh() {
        CallableTask task = new CallableTask(this, 1);
        Single source = Single.fromCallable(task);
        Single single = source.subscribeOn(SchedulersHolder.io);
        // Success values are discarded, and errors go to Functions.ON_ERROR_MISSING.
        ConsumerSingleObserver observer = new ConsumerSingleObserver(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
        single.subscribe(observer);
        // Each refresh overwrites the static reference with its own observer.
        subscription = observer;
    }
}
