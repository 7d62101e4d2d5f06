/*
 * Ties the chat connection to the app's activity lifecycle. The callbacks keep a
 * created-minus-destroyed activity count and the resumed and background flags. They post a
 * disconnect 1.5 s after an activity is destroyed, cancel it when one resumes, and launch a
 * ResumeTask on resume unless the shared client's i equals 2. As a connection listener, the
 * tracker subscribes the project's channels for the current user and starts message collection.
 * Network connectivity changes are observed from construction on.
 */
package by.dorrinix.chat.centrifuge.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import by.dorrinix.core.common.DelayedRunnable;
import app.reviews.StreamStep;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.centrifuge.CentrifugeManager;
import by.dorrinix.chat.centrifuge.ChatSocket;
import by.dorrinix.chat.fcm.AuthClientResolver;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import disposables.DisposableUtils;

import io.reactivex.rxjava3.internal.functions.Functions;

import views.BundleDumper;
import network.NetworkObserver;

import org.koin.core.Koin;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import logging.Logs;

import realtime.PaymentEventListener;

import schedulers.IoSchedulers;


import schedulers.SchedulersHolder;

import util.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import org.koin.core.context.GlobalContext;

public final class ChatActivityTracker implements Application.ActivityLifecycleCallbacks, PaymentEventListener, CoroutineScope, KoinComponent {
    /**
     * A Job with no parent, on the IO dispatcher; ResumeTask is launched in it.
     */
    public final CoroutineContext scopeContext;
    /**
     * Bound to the main looper, so the delayed disconnect runnable runs on the main thread.
     */
    public final Handler mainHandler;
    public final ChatSocket chatSocket;
    public boolean isResumed;
    public boolean isInBackground;
    public final DelayedRunnable disconnectRunnable;
    /**
     * Incremented in onActivityCreated and decremented in onActivityDestroyed, not in the start or
     * stop callbacks.
     */
    public int startedActivityCount;
    /**
     * The account manager, resolved lazily and once, even under concurrent first reads.
     */
    public final Lazy userLazy;
    public Disposable chatSubscription;

    public ChatActivityTracker(final Application context, final ChatSocket chatSocket2) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.chatSocket = chatSocket2;
        this.scopeContext = JobKt.Job(null).plus(Dispatchers.getIO());
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.userLazy = ListUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, new AuthClientResolver(this));
        if (this.chatSubscription != null) {
            DisposableUtils.dispose(this.chatSubscription);
        }
        // Connectivity updates are observed on SchedulersHolder.io and handed to StreamStep on
        // IoSchedulers' scheduler. Errors go to RxJava's global error handler.
        LambdaObserver subscription = new LambdaObserver(new StreamStep(this, 21), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        NetworkObserver.observeNetworkConnectivity(context).subscribeOn(SchedulersHolder.io).observeOn(IoSchedulers.scheduler()).subscribeWith(subscription);
        this.chatSubscription = subscription;
        // This runnable is what onActivityDestroyed posts and onActivityResumed removes.
        this.disconnectRunnable = new DelayedRunnable(this, 19);
    }

    // Bits 2 and 8 of the mask reset the matching flag to false.
    public static void updateFlags(ChatActivityTracker chatActivityTracker, boolean resumed, boolean inBackground, int mask) {
        // Example: onActivityResumed passes mask 13, so 13 & 8 clears inBackground while 13 & 2 =
        // 0 keeps resumed true. onActivityCreated's mask 7 keeps inBackground true and clears
        // resumed.
        if ((mask & 8) != 0) {
            inBackground = false;
        }
        if ((mask & 2) != 0) {
            resumed = false;
        }
        chatActivityTracker.isResumed = resumed;
        chatActivityTracker.isInBackground = inBackground;
    }

    @Override
    public final void onConnected() {
        ChatSocket chatSocket2 = this.chatSocket;
        if (chatSocket2 != null) {
            // Channels are built from the socket's project and the user id, which is null when no
            // user is returned.
            User user = ((OnlinerAccountManager) this.userLazy.getValue()).getUser();
            Long id = user != null ? Long.valueOf(user.id) : null;
            CentrifugeManager.subscribeChannels(this, BundleDumper.buildChannels(chatSocket2.project, id));
        }
        ChatSocket chatSocket3 = this.chatSocket;
        if (chatSocket3 != null) {
            // collectMessages replaces any earlier collection job.
            chatSocket3.collectMessages();
        }
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void onConnecting() {
    }

    public final void disconnectFromChat() {
        ChatSocket chatSocket2 = this.chatSocket;
        if (chatSocket2 != null) {
            User user = ((OnlinerAccountManager) this.userLazy.getValue()).getUser();
            Long id = user != null ? Long.valueOf(user.id) : null;
            // Mask 12 has bit 4 set, so withdrawResult is false whatever is passed. This tracker
            // is the subscriber that is unregistered.
            ChatSocket.disconnect$default(chatSocket2, BundleDumper.buildChannels(chatSocket2.project, id), this, false, 12);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scopeContext;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each created activity raises the count, sets isInBackground and clears isResumed (mask
        // 7).
        this.startedActivityCount++;
        updateFlags(this, false, true, 7);
        Logs.instance.debug("onActivityCreated");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedActivityCount--;
        // Mask 11 clears both flags, as mask 14 does on pause.
        updateFlags(this, false, false, 11);
        // The disconnect is posted for 1500 ms later. An activity resumed before then removes it,
        // so the socket stays connected across that gap.
        this.mainHandler.postDelayed(this.disconnectRunnable, 1500L);
        Logs.instance.debug("onActivityDestroyed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        updateFlags(this, false, false, 14);
        Logs.instance.debug("onActivityPaused");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Cancels a disconnect still pending from an earlier destroy.
        this.mainHandler.removeCallbacks(this.disconnectRunnable);
        updateFlags(this, true, false, 13);
        this.isResumed = true;
        // With a socket and a client whose i equals 2, only the log runs. Otherwise, including
        // when there is no socket, a ResumeTask is launched in this tracker's scope.
        if (this.chatSocket != null) {
            gn.e_2 client = CentrifugeManager.client;
            if (client != null && client.i == 2) {
                Logs.instance.debug("onActivityResumed");
                return;
            }
        }
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeTask(this, null));
        Logs.instance.debug("onActivityResumed");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
