/*
 * Keeps one process-wide real-time connection that all subscribers share, with all state held in
 * static fields. register starts network monitoring for the first subscriber, counts the owner and
 * adds the subscriber. It then either reports the subscriber as connected at once or starts the
 * connection flow. Once connectionFlow is set, subscribeChannels attaches channel updates.
 * unregister reverses this, and when the last subscriber leaves it cancels the jobs, resets the
 * token and owner counts, and winds down the client. Coroutines run on a scope built from the IO
 * dispatcher and a SupervisorJob, so one failed child does not cancel the others. The instance
 * methods are synchronized; the static helpers have no locking of their own.
 */
package by.dorrinix.centrifuge;

import android.app.Application;

import by.dorrinix.centrifuge.core.backend.NotificationsBackend;

import chat.event.SendActionEvent;

import config.CentrifugeConfig;

import decoding.ReplyDecoder;

import di.ServiceLocator;

import kotlinx.coroutines.CoroutineDispatcher;

import encoding.CommandEncoder;

import ext.Extensions;

import logging.Logger;

import realtime.PaymentEventListener;
import realtime.SocketConnector;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;

import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CentrifugeManager {

    /**
     * The last flow passed to connect. subscribeChannels does nothing while it is null.
     */
    public static kotlinx.coroutines.flow.Flow connectionFlow;

    public static Job connectJob;

    public static Job pendingJob;

    public static Job networkJob;

    /**
     * Every use here checks it for null first.
     */
    public static gn.e_2 client;

    /**
     * Only cleared here, when the last subscriber unregisters.
     */
    public static String connectionToken;

    public static boolean started;

    public static final CentrifugeManager INSTANCE = new CentrifugeManager();

    public static final Application application;

    public static final NotificationsBackend backend;

    /**
     * 25 seconds converted to milliseconds, i.e. 25000.
     */
    public static final long pingIntervalMillis;

    // Subscribers currently registered with the manager.
    public static final LinkedHashSet subscribers;

    // Registration count per owner.
    public static final HashMap ownerCounts;

    public static final String domain;

    // Channel name to the subscribers listening on it.
    public static final HashMap channelSubscribers;

    public static final kotlinx.coroutines.internal.ContextScope scope;

    public static final CommandEncoder encoder;

    public static final ReplyDecoder decoder;

    public static final CentrifugeMessageListener listener;

    static {
        // Both ServiceLocator.config and ServiceLocator.backend must be set before the class is
        // first used. Otherwise the UninitializedPropertyAccessException is raised inside the
        // static initializer and class initialization fails.
        CentrifugeConfig config = ServiceLocator.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        application = (Application) config.application;
        NotificationsBackend locatorBackend = ServiceLocator.backend;
        if (locatorBackend == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backend");
            throw null;
        }
        backend = locatorBackend;
        pingIntervalMillis = TimeUnit.SECONDS.toMillis(25L);
        subscribers = new LinkedHashSet<>();
        ownerCounts = new HashMap<>();
        CentrifugeConfig domainConfig = ServiceLocator.config;
        if (domainConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        domain = (String) domainConfig.domain;
        channelSubscribers = new HashMap<>();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        ioDispatcher.getClass();
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(ioDispatcher.plus(job));
        encoder = new CommandEncoder();
        decoder = new ReplyDecoder();
        listener = new CentrifugeMessageListener(3);
    }

    public static void startNetworkMonitoring() {
        // Runs only while the subscriber set is empty. register calls it before adding the
        // subscriber, so monitoring starts with the first subscriber, and unregister cancels
        // networkJob when the last one leaves.
        if (subscribers.isEmpty()) {
            by.dorrinix.core.network.NetworkFlows networkFlows = by.dorrinix.core.network.NetworkFlows.INSTANCE;
            by.dorrinix.core.network.NetworkMonitor observer = new by.dorrinix.core.network.NetworkMonitor(application);
            NetworkStatusHandler transform = new NetworkStatusHandler();
            Flow states = Extensions.transform(observer.getNetworkFlow(), transform);
            networkJob = FlowKt.launchIn(by.dorrinix.core.network.NetworkFlows.catchErrors(new ErrorLogger(), states), scope);
        }
    }

    public static void subscribeChannels(PaymentEventListener subscriber, List list) {
        Intrinsics.checkNotNullParameter(subscriber, "subscriber");
        // Counts the requested channels whose list already contains this subscriber. A channel
        // named twice in the list is counted twice.
        int count = 0;
        for (String channel : (List<String>) list) {
            HashMap channelSubscribers = CentrifugeManager.channelSubscribers;
            if (channelSubscribers.containsKey(channel)) {
                List channelList = (List) channelSubscribers.get(channel);
                if (channelList != null && channelList.contains(subscriber)) {
                    count++;
                }
            }
        }
        // Already subscribed to every requested channel.
        if (count == list.size()) {
            return;
        }
        // Example: the list ["a","b"] with the subscriber already on "a" only gives a count of 1
        // out of 2, so the whole list, including "a", is passed on. An empty list gives 0 == 0 and
        // returns earlier. Without a connection flow the request is dropped.
        kotlinx.coroutines.flow.Flow flow = connectionFlow;
        if (flow != null) {
            // flatMapLatest restarts the channel collection each time connectionFlow emits and
            // drops the previous collection.
            Flow subscribed = Extensions.transform(FlowKt.flatMapLatest(flow, new ChannelStatusFlowCollector(list)), new ChannelStatusUpdater(subscriber));
            by.dorrinix.core.network.NetworkFlows networkFlows = by.dorrinix.core.network.NetworkFlows.INSTANCE;
            FlowKt.launchIn(by.dorrinix.core.network.NetworkFlows.catchErrors(new CentrifugeErrorLogger(), subscribed), scope);
        }
    }

    public static void unsubscribeChannels(PaymentEventListener subscriber, List list) {
        Collection collection = (Collection) list;
        HashMap channelSubscribers = CentrifugeManager.channelSubscribers;
        // The empty case ignores the given subscriber: every channel of every subscriber is
        // unsubscribed on the client, when one exists, and the map is emptied.
        if (collection.isEmpty()) {
            // No channels given: drop every channel.
            for (Map.Entry entry : (Set<Map.Entry>) channelSubscribers.entrySet()) {
                gn.e_2 client = CentrifugeManager.client;
                if (client != null) {
                    client.unsubscribe((String) entry.getKey());
                }
            }
            channelSubscribers.clear();
        } else {
            for (String channel : (List<String>) list) {
                List channelList = (List) channelSubscribers.get(channel);
                // Channels the subscriber is not on are skipped, so an unknown channel causes no
                // client call.
                if (channelList != null && CollectionsKt.contains((Iterable) channelList, subscriber)) {
                    List currentList = (List) channelSubscribers.get(channel);
                    if (currentList != null) {
                        TypeIntrinsics.asMutableCollection((Collection) (Collection) currentList).remove(subscriber);
                    }
                    Collection remaining = (Collection) channelSubscribers.get(channel);
                    // The client unsubscribes only when the last subscriber leaves a channel. For
                    // example, [s1, s2] on "a" minus s1 leaves [s2] and keeps "a"; removing s2
                    // afterwards unsubscribes "a" and drops its key.
                    if (remaining != null && !remaining.isEmpty()) {
                        continue;
                    }
                    gn.e_2 client = CentrifugeManager.client;
                    if (client != null) {
                        client.unsubscribe(channel);
                    }
                    channelSubscribers.remove(channel);
                }
            }
        }
    }

    public static void connect(kotlinx.coroutines.flow.Flow flow, PaymentEventListener subscriber) {
        connectionFlow = flow;
        Job currentJob = connectJob;
        // A running connection job is kept, but connectionFlow is still replaced. A second
        // register during connecting therefore only changes the flow that later subscribeChannels
        // calls use. A null flow sets connectJob to null.
        if (currentJob == null || !currentJob.isActive()) {
            Job newJob = null;
            if (flow != null) {
                // Each emission of flow restarts the subscribe step through flatMapLatest, and the
                // subscriber is handed to the error handler of this collection.
                Flow connecting = FlowKt.flatMapLatest(flow, new ChannelSubscribeCollector());
                Flow handled = FlowKt.onEach(connecting, new ConnectionConfigurator());
                by.dorrinix.core.network.NetworkFlows networkFlows = by.dorrinix.core.network.NetworkFlows.INSTANCE;
                newJob = FlowKt.launchIn(by.dorrinix.core.network.NetworkFlows.catchErrors(new SubscriptionErrorHandler(subscriber), handled), scope);
            }
            connectJob = newJob;
        }
    }

    public static void publish(SendActionEvent chatEvent, String channel) {
        gn.e_2 client = CentrifugeManager.client;
        // Without a client the event is not sent.
        if (client != null) {
            JSONObject request = new JSONObject();
            // Each message gets a fresh random uid. The request has the form {uid, method:
            // "publish", params: {channel, data: {chatId, event, action}}}.
            String uid = UUID.randomUUID().toString();
            try {
                request.put("uid", uid);
                request.put("method", "publish");
                JSONObject params = new JSONObject();
                params.put("channel", channel);
                JSONObject data = new JSONObject();
                data.put("chatId", chatEvent.chatId);
                data.put("event", chatEvent.event);
                data.put("action", chatEvent.action);
                params.put("data", data);
                request.put("params", params);
            } catch (JSONException e) {}
            client.h.E(request.toString());
        }
    }

    /**
     * The first call for an owner stores 1, and each further call adds 1, e.g. three calls give 3.
     * A key that is present with a null value becomes 2.
     */
    public final synchronized void retain(SocketConnector owner) {
        HashMap ownerCounts = CentrifugeManager.ownerCounts;
        if (!ownerCounts.containsKey(owner)) {
            ownerCounts.put(owner, 1);
        } else {
            Integer count = (Integer) ownerCounts.get(owner);
            ownerCounts.put(owner, (count != null ? count.intValue() : 1) + 1);
        }
    }

    public final synchronized boolean addSubscriber(PaymentEventListener subscriber) {
        Set subscribers = CentrifugeManager.subscribers;
        if (subscribers.contains(subscriber)) {
            return false;
        }
        subscribers.add(subscriber);
        return true;
    }

    public final synchronized void register(kotlinx.coroutines.flow.Flow flow, PaymentEventListener subscriber, SocketConnector owner) {
        startNetworkMonitoring();
        retain(owner);
        // A duplicate subscriber stops here, but its owner has already been counted by retain.
        if (!addSubscriber(subscriber)) {
            return;
        }
        gn.e_2 client = CentrifugeManager.client;
        // An existing client in state 2 notifies the subscriber directly.
        if (client != null && client.i == 2) {
            subscriber.onConnected();
        } else {
            connect(flow, subscriber);
        }
    }

    public final synchronized void unregister(PaymentEventListener subscriber, SocketConnector owner, List list, boolean clearAll) {
        HashMap ownerCounts = CentrifugeManager.ownerCounts;
        Integer count = (Integer) ownerCounts.get(owner);
        // A count of exactly 1 removes the owner. Any other count is lowered by one, e.g. 3
        // becomes 2, and an owner with no entry is stored as 0.
        if (count == null || count.intValue() != 1) {
            Integer currentCount = (Integer) ownerCounts.get(owner);
            ownerCounts.put(owner, (currentCount != null ? currentCount.intValue() : 1) - 1);
        } else {
            ownerCounts.remove(owner);
        }
        // clearAll empties the subscriber set and unsubscribes every channel.
        if (!clearAll) {
            // Without clearAll, only this subscriber and its listed channels are released. An
            // empty list still drops every channel for all subscribers.
            TypeIntrinsics.asMutableCollection(subscribers).remove(subscriber);
            unsubscribeChannels(subscriber, list);
        } else {
            subscribers.clear();
            unsubscribeChannels(subscriber, java.util.Collections.emptyList());
        }
        // Teardown runs once the set is empty, whether through clearAll or by removing the last
        // subscriber. It clears every owner's count, not only this owner's.
        if (subscribers.isEmpty()) {
            Logger.instance.debug("Cancel all jobs");
            ownerCounts.clear();
            connectionToken = null;
            Job connect = connectJob;
            if (connect != null) {
                connect.cancel(null);
            }
            Job pending = pendingJob;
            if (pending != null) {
                pending.cancel(null);
            }
            Job network = networkJob;
            if (network != null) {
                network.cancel(null);
            }
            gn.e_2 client = CentrifugeManager.client;
            if (client != null) {
                // b() is called before m, l and n are set to null. The client reference itself
                // stays, so a later register still checks its state through it.
                client.b();
            }
            gn.e_2 currentClient = CentrifugeManager.client;
            if (currentClient != null) {
                currentClient.m = null;
            }
            if (currentClient != null) {
                currentClient.l = null;
            }
            if (currentClient != null) {
                currentClient.n = null;
            }
        }
    }

    public final synchronized void notifyError(PaymentEventListener subscriber, Throwable error) {
        // Returns at once. The notification runs later on the main dispatcher as a child of the
        // manager's supervisor scope, so a failure there does not cancel the other jobs.
        BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new NotifySubscribersOnUnsubscribe(subscriber, error));
    }
}
