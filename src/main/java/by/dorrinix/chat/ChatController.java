/*
 * A process-wide chat singleton whose config, backend and socket are static fields set from
 * outside and read through the getters. As the socket's connection listener, it subscribes the
 * chat channels once the connection is up and then starts message collection. The logged-in user
 * comes from an account manager that AuthClientResolver resolves lazily.
 */
package by.dorrinix.chat;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.centrifuge.CentrifugeManager;
import by.dorrinix.chat.centrifuge.ChatSocket;
import by.dorrinix.chat.fcm.AuthClientResolver;
import by.dorrinix.chat.core.backend.ChatBackend;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import views.BundleDumper;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import realtime.PaymentEventListener;

import app.notification.NotificationParams;

import util.ListUtils;
import org.koin.core.context.GlobalContext;

public final class ChatController implements PaymentEventListener, KoinComponent {
    public static NotificationParams config;
    public static ChatBackend backend;
    public static ChatSocket chatSocket;
    /**
     * INSTANCE is declared before authManager, so it is already non-null when the static
     * initializer passes it to AuthClientResolver.
     */
    public static final ChatController INSTANCE = new ChatController();
    /**
     * SYNCHRONIZED mode makes concurrent first reads share a single resolved value.
     */
    public static final Lazy authManager = ListUtils.lazyOf(LazyThreadSafetyMode.SYNCHRONIZED, new AuthClientResolver(ChatController.INSTANCE));

    /**
     * A null field is reported through Intrinsics.throwUninitializedPropertyAccessException. The throw null after it means this method never
     * returns null.
     */
    public static ChatBackend getBackend() {
        ChatBackend chatBackend = backend;
        if (chatBackend == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backend");
            throw null;
        }
        return chatBackend;
    }

    public static NotificationParams getConfig() {
        NotificationParams notificationParams = config;
        if (notificationParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return notificationParams;
    }

    @Override
    public final void onConnected() {
        if (chatSocket != null) {
            // The channel list is built from the config's contentText and the user's id, which is
            // null when no user is returned. getConfig throws if config is unset.
            NotificationParams notificationParams = getConfig();
            User user = ((OnlinerAccountManager) authManager.getValue()).getUser();
            Long id = user != null ? Long.valueOf(user.id) : null;
            CentrifugeManager.subscribeChannels(this, BundleDumper.buildChannels(notificationParams.contentText, id));
        }
        // collectMessages cancels any earlier collection job before starting a new one, so
        // repeated connects keep a single collector.
        ChatSocket chatSocket3 = chatSocket;
        if (chatSocket3 != null) {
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
}
