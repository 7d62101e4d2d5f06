package by.dorrinix.ab.router;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import advert.AdvertsOptions;

// import animation.ObserverRegistry;
// import animation.ObserverWrapper;

import by.dorrinix.chat.centrifuge.ChatSocket;
import by.dorrinix.chat.feature.photos_picker.PhotosPickerPresenter;

import app.chat.events.ActionEndEventType;
import app.chat.events.ActionStartEventType;
import app.chat.events.ActivityUpdatedEventType;
import app.chat.events.ChatClearedEventType;
import app.chat.events.ChatDeletedEventType;
import app.chat.events.ChatEventBase;
import app.chat.events.ChatGroupDeletedEventType;
import app.chat.events.ChatGroupUpdatedEventType;
import app.chat.events.ChatMessageDeletedEventType;
import app.chat.events.ChatMessageUpdateEventType;
import app.chat.events.ChatMessagesDeletedEventType;
import app.chat.events.ChatMessagesUpdatedEventType;
import app.chat.events.ChatReadEventType;
import app.chat.events.ChatStatusChangedEventType;
import app.chat.events.ChatUpdatedEventType;
import app.chat.events.CountersUpdatedEventType;
import app.chat.events.MessageCreatedEventType;
import app.chat.events.UserBannedEventType;
import app.chat.events.UserUnbannedEventType;

import androidx.collection.ArraySet;

import com.airbnb.lottie.LottieAnimationView;
import kotlin.jvm.internal.Intrinsics;

import app.events.ChatEvent;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import messages.DataMessage;

// import messaging.MessagingConstants;
// import messaging.MessagingInstance;
// import messaging.WakefulReceiver;

import app.photo.PhotoCheck;

// import storage.FileStore;
// import storage.FileWriteTask;
// import storage.ObjectDeserializer;

// import sync.ResultHolder;

import util.RxUtils;
import kotlin.text.StringsKt;
import tutorial.TutorialListener;

// Runs one of several background tasks, selected by taskType.
public final class MessagingServiceCallable implements Callable {
    /**
     * Picks the branch in call(). Each branch casts firstArg and secondArg to its own types, so
     * the arguments must match the chosen type or a ClassCastException follows.
     */
    public final int taskType;

    public final Object firstArg;
    public final Object secondArg;

    public MessagingServiceCallable(Object obj, Object obj2, int i) {
        this.taskType = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Queues the intent on the shared instance, then starts this app's service for the
     * MESSAGING_EVENT action. Returns -1 when a service started, 404 when none matched, 401 on a
     * SecurityException and 402 when a start from the background is refused.
     */
    /* Left out: library code merged into this class (Firebase Messaging's hand-over of a message intent to the app's service); its library runs it, and no task here calls it.
    private final Integer deliverToService() {
        Context context = (Context) this.firstArg;
        Intent intent = (Intent) this.secondArg;
        Object obj = MessagingConstants.ERROR_KEY;
        MessagingInstance instance = MessagingInstance.getInstance();
        if (Log.isLoggable("FirebaseMessaging", 3))
            Log.d("FirebaseMessaging", "Starting service");
        ((Queue) instance.pendingIntents).offer(intent);
        // The package is always set, so the intent can reach only a component of this app, even
        // when no class name is resolved.
        Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent2.setPackage(context.getPackageName());
        String serviceName;
        // Lookup and cache write happen under the instance lock, so concurrent calls resolve the
        // name once. A failed lookup is not cached and is retried on the next call.
        synchronized (instance) {
            if ((String) instance.serviceName != null) {
                serviceName = (String) instance.serviceName;
            } else {
                ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent2, 0);
                if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                    Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                    serviceName = null;
                } else {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    // A service from another package, or one without a name, is not used as the
                    // target.
                    if (!context.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                        Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                        serviceName = null;
                    } else {
                        // A leading dot marks a name relative to the package: ".Svc" in package
                        // a.b becomes a.b.Svc.
                        if (serviceInfo.name.startsWith(".")) {
                            instance.serviceName = context.getPackageName() + serviceInfo.name;
                        } else {
                            instance.serviceName = serviceInfo.name;
                        }
                        serviceName = (String) instance.serviceName;
                    }
                }
            }
        }
        // Without a resolved name, the intent is limited by package only, not by class.
        if (serviceName != null) {
            if (Log.isLoggable("FirebaseMessaging", 3))
                Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + serviceName);
            intent2.setClassName(context.getPackageName(), serviceName);
        }
        try {
            ComponentName startService;
            if (instance.hasWakeLockPermission(context)) {
                startService = WakefulReceiver.startWakefulService(context, intent2);
            } else {
                startService = context.startService(intent2);
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }
            // A null component from either start path means no service matched the intent.
            if (startService == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                return Integer.valueOf(404);
            }
            return -1;
        } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return Integer.valueOf(401);
        } catch (IllegalStateException e2) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
            return Integer.valueOf(402);
        }
    }
    */

    @Override
    public final Object call() throws Exception {
        // Each case gives the two arguments a fixed role. Every taskType above 6 runs the file
        // write.
        switch (this.taskType) {
            case 0: {
                CountDownLatch countDownLatch = (CountDownLatch) this.firstArg;
                NavigationRouterPresenter navigationRouterPresenter = (NavigationRouterPresenter) this.secondArg;
                Intrinsics.checkNotNullParameter(countDownLatch, "$countDownLatch");
                Intrinsics.checkNotNullParameter(navigationRouterPresenter, "this$0");
                // Blocks until the latch reaches zero; only then is a non-null filter saved and
                // the popup closed. A null filter skips both, and the same value is returned
                // either way.
                countDownLatch.await();
                AdvertsOptions postProcessedFormAdverts = navigationRouterPresenter.advertFilter;
                if (postProcessedFormAdverts != null) {
                    navigationRouterPresenter.optionsStorage.setFilters(postProcessedFormAdverts, true);
                    navigationRouterPresenter.getViewState().showState(ClosePopupRoute.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                DataMessage dataMessage = (DataMessage) this.firstArg;
                ChatSocket chatSocket = (ChatSocket) this.secondArg;
                Intrinsics.checkNotNullParameter(dataMessage, "$dataMessage");
                Intrinsics.checkNotNullParameter(chatSocket, "this$0");
                // Every event type listed here is passed, together with the message and the
                // socket's Moshi, to the decode call. A type left off the list is not offered to
                // it.
                ArraySet observerList = new ArraySet(0);
                observerList.add(ChatReadEventType.INSTANCE);
                observerList.add(ChatClearedEventType.INSTANCE);
                observerList.add(ChatUpdatedEventType.INSTANCE);
                observerList.add(ChatGroupUpdatedEventType.INSTANCE);
                observerList.add(ChatDeletedEventType.INSTANCE);
                observerList.add(ChatGroupDeletedEventType.INSTANCE);
                observerList.add(ChatStatusChangedEventType.INSTANCE);
                observerList.add(CountersUpdatedEventType.INSTANCE);
                observerList.add(MessageCreatedEventType.INSTANCE);
                observerList.add(ChatMessageDeletedEventType.INSTANCE);
                observerList.add(ChatMessagesDeletedEventType.INSTANCE);
                observerList.add(ChatMessagesUpdatedEventType.INSTANCE);
                observerList.add(ChatMessageUpdateEventType.INSTANCE);
                observerList.add(UserBannedEventType.INSTANCE);
                observerList.add(UserUnbannedEventType.INSTANCE);
                observerList.add(ActionStartEventType.INSTANCE);
                observerList.add(ActionEndEventType.INSTANCE);
                observerList.add(ActivityUpdatedEventType.INSTANCE);
                ChatEvent event = TutorialListener.decodeEvent(dataMessage, chatSocket.moshi, observerList);
                String channel = dataMessage.channel;
                Intrinsics.checkNotNullExpressionValue(channel, "getChannel(...)");
                Long longOrNull = kotlin.text.StringsKt.toLongOrNull((String) kotlin.collections.ArraysKt.last((String[]) ((Collection) StringsKt.split(channel, new String[]{"."}, false, 0)).toArray(new String[0])));
                // Only events extending ChatEventBase receive the serial taken from the channel;
                // other events are returned as built.
                if (event instanceof ChatEventBase)
                    ((ChatEventBase) event).serial = longOrNull;
                return event;
            }
            case 2: {
                PhotosPickerPresenter photosPickerPresenter = (PhotosPickerPresenter) this.firstArg;
                ContentResolver contentResolver = (ContentResolver) this.secondArg;
                Intrinsics.checkNotNullParameter(photosPickerPresenter, "this$0");
                Intrinsics.checkNotNullParameter(contentResolver, "$contentResolver");
                // Queries all external images for just the _data and _id columns. The order
                // argument is built from date_modified with a "%s desc" pattern.
                Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id"}, null, null, RxUtils.format(new Object[]{"date_modified"}, 1, "%s desc", "format(...)"));
                // A null cursor returns before any list is built, so nothing is left to close.
                if (query == null)
                    return kotlin.collections.EmptyList.INSTANCE;
                // Sized from the row count, which matches exactly, since each row adds one entry.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // If the _id column is absent, the index -1 is kept as the id instead of a row
                    // value.
                    int id = query.getColumnIndex("_id");
                    if (id != -1)
                        id = query.getInt(id);
                    Uri withAppendedPath = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, query.getString(query.getColumnIndex("_id")));
                    Intrinsics.checkNotNullExpressionValue(withAppendedPath, "withAppendedPath(...)");
                    arrayList.add(new PhotoCheck(id, withAppendedPath, false));
                }
                query.close();
                return arrayList;
            }
            /* Left out: the library tasks merged into this class (Lottie's composition loads, a latch-guarded result, a file store's write); their libraries run them, and no caller creates these tasks.
            case 3: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.firstArg;
                String str = (String) this.secondArg;
                ObserverWrapper result;
                // When L is set, the third argument is "asset_" plus the name, e.g.
                // "asset_anim.json" for "anim.json". Otherwise null is passed.
                if (lottieAnimationView.L) {
                    Context context = lottieAnimationView.getContext();
                    HashMap cache = ObserverRegistry.cache;
                    result = ObserverRegistry.create(context, str, "asset_" + str);
                } else {
                    result = ObserverRegistry.create(lottieAnimationView.getContext(), str, null);
                }
                return result;
            }
            case 4:
                return ObserverRegistry.load((InputStream) this.firstArg, (String) this.secondArg);
            case 5: {
                ResultHolder resultHolder = (ResultHolder) this.firstArg;
                Callable callable = (Callable) this.secondArg;
                Intrinsics.checkNotNullParameter(resultHolder, "this$0");
                Intrinsics.checkNotNullParameter(callable, "$callable");
                // The latch is counted down in finally, so a thread waiting on it is released even
                // when the callable throws. The exception still reaches the caller.
                try {
                    // Stored before the countdown, so a thread returning from await on that latch
                    // sees the result.
                    resultHolder.result = callable.call();
                    return null;
                } finally {
                    CountDownLatch countDownLatch2 = (CountDownLatch) resultHolder.latch;
                    if (countDownLatch2 != null)
                        countDownLatch2.countDown();
                }
            }
            case 6:
                return deliverToService();
            default: {
                // Any taskType other than 0 to 6 reaches this write.
                FileWriteTask fileWriteTask = (FileWriteTask) this.firstArg;
                ObjectDeserializer objectDeserializer = (ObjectDeserializer) this.secondArg;
                FileStore fileStore = fileWriteTask.store;
                // Holding the store's lock keeps writes to the same file from interleaving. Mode 0
                // replaces earlier contents rather than appending.
                synchronized (fileStore) {
                    FileOutputStream openFileOutput = fileStore.context.openFileOutput(fileStore.fileName, 0);
                    try {
                        // The value is stored as its toString text, encoded in UTF-8.
                        openFileOutput.write(objectDeserializer.value.toString().getBytes("UTF-8"));
                    } finally {
                        // Closed in finally, so the file handle is released even if the write
                        // throws.
                        openFileOutput.close();
                    }
                }
                return null;
            }
            */
            default:
                throw new IllegalStateException("No task of type " + this.taskType + " in this app");
        }
    }
}
