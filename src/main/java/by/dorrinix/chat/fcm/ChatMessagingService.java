/*
 * Receives Firebase push messages and refresh tokens for the chat module, turning chat events into
 * posted or cancelled Android notifications. inject builds the notification creator and Moshi
 * instance, and handleEvent reads both, so inject must run first. A push is dropped when no one is
 * logged in, when it names a different user, or when the creator declines it. Deletion events
 * cancel existing notifications, while other events build and post a new one. Token refreshes are
 * forwarded through Koin to the account layer's token sender on its own coroutine scope.
 */
package by.dorrinix.chat.fcm;

import android.content.Context;
import android.os.BaseBundle;

import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.authentication.core.fcm.FcmTokenSender;
import by.dorrinix.authentication.core.fcm.TokenFlowCollector;
import by.dorrinix.chat.ChatController;
import by.dorrinix.chat.fcm.events.ChatNotificationCreator;
import by.dorrinix.chat.fcm.events.MessageDeletedNotification;
import by.dorrinix.chat.fcm.notification.NotificationContent;
import by.dorrinix.chat.fcm.notification.NotificationCreator;

import com.squareup.moshi.Moshi;

import app.notification.NotificationParams;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;


import kotlinx.coroutines.BuildersKt;

import logging.Logger;
import logging.Logs;

import app.bridge.AbstractEventSink;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import util.ListUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.context.GlobalContext;

public final class ChatMessagingService extends AbstractEventSink implements KoinComponent {
    public final Context context;
    /**
     * Resolved on first use under a lock, so the account manager is not fetched while the service
     * is being constructed.
     */
    public final Lazy accountManager$delegate;

    /**
     * Left null until inject runs; handleEvent fails fast when either this or the creator is
     * unset.
     */
    public Moshi moshi;
    public ChatNotificationCreator notificationCreator;


    public ChatMessagingService(Context context) {
        super();
        this.context = context;
        this.accountManager$delegate = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthClientResolver(this));
    }

    @Override
    public final void inject() {
        // The same config is read three times, taking icon, tag and content text from it.
        NotificationParams appNameConfig = ChatController.getConfig();
        NotificationParams iconConfig = ChatController.getConfig();
        NotificationParams projectConfig = ChatController.getConfig();
        this.notificationCreator = new ChatNotificationCreator(iconConfig.smallIcon,
                this.context, appNameConfig.tag, projectConfig.contentText);
        Moshi.Builder moshiConfig = new Moshi.Builder();
        this.moshi = moshiConfig.build();
    }

    @Override
    public final void handleEvent(RemoteMessage remoteMessage) {
        Logger logger = Logs.logger;
        logger.log(remoteMessage.getData().toString());
        logger.log(remoteMessage.toString());
        ChatNotificationCreator creator = this.notificationCreator;
        if (creator == null) {
            // Throws UninitializedPropertyAccessException; the throw null only ends the branch for
            // the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("notificationCreator");
            throw null;
        }
        Moshi moshi = this.moshi;
        if (moshi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moshi");
            throw null;
        }
        OnlinerAccountManager accountManager = (OnlinerAccountManager) this.accountManager$delegate.getValue();
        Context context = this.context;

        // The catch covers everything below, including parse and notification failures, so a bad
        // push is logged and dropped instead of crashing the handler.
        try {
            if (accountManager.isLoggedIn()) {
                Map data = remoteMessage.getData();
                // The user check runs only when the key is present, so pushes without user_id go
                // through to every logged-in account.
                if (data.containsKey("user_id")) {
                    Long userId = null;
                    String userIdText = (String) data.get("user_id");
                    if (userIdText != null) {
                        // Non-numeric text throws NumberFormatException, which the outer catch
                        // logs.
                        userId = Long.parseLong(userIdText);
                    }

                    // A user_id key with a null value also drops the push.
                    if (userId == null) {
                        return;
                    }

                    long expectedUserId = (long) userId;
                    User user = accountManager.getUser();
                    // Skip notifications addressed to another account
                    if (user == null || expectedUserId != user.id) {
                        return;
                    }
                }

                // The creator can veto the push, given the context and the parsed data.
                if (!creator.shouldNotify(context, remoteMessage, moshi)) {
                    return;
                }

                // Returns null for event types the creator does not map, which ends handling here.
                NotificationContent content = creator.createNotification(NotificationCreator.getEventType(remoteMessage), remoteMessage, moshi);
                if (content == null) {
                    return;
                }

                NotificationManagerCompat poster = creator.avatarLoader;
                int notificationId;

                // Deletion events carry no notification of their own. Each listed message id is
                // cancelled under the chat tag, for example ids [97, 98] with tag "c1" cancel
                // ("c1", 97) and ("c1", 98).
                if (content instanceof MessageDeletedNotification) {
                    String tag = ((MessageDeletedNotification) content).getNotificationTag();
                    List messageIds = ((MessageDeletedNotification) content).getMessageIds();
                    // getMessageIds returns null when the payload has no message list, so nothing
                    // is cancelled then.
                    if (messageIds != null) {
                        Iterator iterator = messageIds.iterator();

                        while (iterator.hasNext()) {
                            notificationId = ((Number) iterator.next()).intValue();
                            poster.cancel(tag, notificationId);
                        }
                    }
                } else {
                    // The builder carries its tag and id in its extras, and they are read back
                    // here to address the post.
                    NotificationCompat.Builder notification = creator.buildNotification(context, content);
                    BaseBundle extras = notification.getExtras();
                    String storedTag = extras.getString("CoreNotificationCreator.TagKey");
                    String tag = storedTag;
                    if (storedTag == null) {
                        // Builders without a stored tag share this fallback tag.
                        tag = "Default Tag";
                    }

                    BaseBundle idExtras = notification.getExtras();
                    // A missing id key reads as 0, so such notifications replace each other.
                    notificationId = idExtras.getInt("CoreNotificationCreator.IdKey");
                    // Cancelling before notify makes the post replace any notification already
                    // shown under the same tag and id.
                    poster.cancel(tag, notificationId);
                    poster.notify(tag, notificationId, notification.build());
                }
            }
        } catch (Throwable error) {
            Logs.logger.logError(error);
            return;
        }
    }

    @Override
    public final void handleMessage(String refreshedToken) {
        // The account layer's token sender, as Koin hands it to the account manager.
        FcmTokenSender tokenSender = (FcmTokenSender) getKoin().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FcmTokenSender.class), null, null);
        BuildersKt.launch(tokenSender.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TokenFlowCollector(tokenSender, refreshedToken));
    }

    @Override
    public final Koin getKoin() {
        // Resolves dependencies from the global Koin context, which must be started before getKoin
        // is called.
        return GlobalContext.INSTANCE.get();
    }
}
