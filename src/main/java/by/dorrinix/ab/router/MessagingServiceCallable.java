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
import com.google.common.base.e_2;

import app.events3.ChatEvent;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import messages.DataMessage;


import app.photo.PhotoCheck;



import util.RxUtils;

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

    @Override
    public final Object call() throws Exception {
        // Each case gives the two arguments a fixed role. The library tasks of the merged class
        // stand aside in MessagingServiceCallableLibraryKinds.java.
        switch (this.taskType) {
            case 0: {
                CountDownLatch countDownLatch = (CountDownLatch) this.firstArg;
                NavigationRouterPresenter navigationRouterPresenter = (NavigationRouterPresenter) this.secondArg;
                e_2.l(countDownLatch, "$countDownLatch");
                e_2.l(navigationRouterPresenter, "this$0");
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
                e_2.l(dataMessage, "$dataMessage");
                e_2.l(chatSocket, "this$0");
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
                ChatEvent event = org.slf4j.helpers.f_2.d(dataMessage, chatSocket.moshi, observerList);
                String channel = dataMessage.channel;
                e_2.j(channel, "getChannel(...)");
                Long longOrNull = kotlin.text.StringsKt.toLongOrNull((String) kotlin.collections.ArraysKt.last((String[]) ((Collection) kotlin.text.r_2.l0(channel, new String[]{"."}, 0, 6)).toArray(new String[0])));
                // Only events extending ChatEventBase receive the serial taken from the channel;
                // other events are returned as built.
                if (event instanceof ChatEventBase)
                    ((ChatEventBase) event).serial = longOrNull;
                return event;
            }
            case 2: {
                PhotosPickerPresenter photosPickerPresenter = (PhotosPickerPresenter) this.firstArg;
                ContentResolver contentResolver = (ContentResolver) this.secondArg;
                e_2.l(photosPickerPresenter, "this$0");
                e_2.l(contentResolver, "$contentResolver");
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
                    e_2.j(withAppendedPath, "withAppendedPath(...)");
                    arrayList.add(new PhotoCheck(id, withAppendedPath, false));
                }
                query.close();
                return arrayList;
            }
            default:
                throw new IllegalStateException("No task of type " + this.taskType + " in this app");
        }
    }
}
