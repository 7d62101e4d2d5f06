/*
 * Tears down the chat connection when the device account list changes and the user is no longer
 * logged in. The shared ChatController socket is disconnected from the channels built from the
 * chat config and the current user id. ChatController is the subscriber that gets removed.
 */
package by.dorrinix.chat;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import by.dorrinix.authentication.AccountSessionManager;
import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.authentication.core.entity.User;
import by.dorrinix.chat.centrifuge.ChatSocket;

import kotlin.jvm.internal.Intrinsics;

import views.BundleDumper;

import realtime.PaymentEventListener;

import app.notification.NotificationParams;

public final class AccountsListener implements OnAccountsUpdateListener {
    public final OnlinerAccountManager accountManager;
    public final PaymentEventListener subscriber;

    public AccountsListener(final OnlinerAccountManager accountManager) {
        // The subscriber is the ChatController singleton, the same listener that subscribes the
        // channels in ChatController.onConnected, so the disconnect unregisters it.
        this.subscriber = ChatController.INSTANCE;
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        this.accountManager = accountManager;
    }

    @Override
    public final void onAccountsUpdated(final Account[] accounts) {
        AccountSessionManager accountSessionManager = this.accountManager;
        // Nothing happens while a user stays logged in, or before a socket has been set.
        if (!accountSessionManager.isLoggedIn()) {
            ChatSocket chatSocket = ChatController.chatSocket;
            if (chatSocket != null) {
                ChatController chatController = ChatController.INSTANCE;
                NotificationParams config = ChatController.getConfig();
                User user = accountSessionManager.getUser();
                Long id = user != null ? Long.valueOf(user.id) : null;
                // Mask 8 leaves bit 4 clear, so withdrawResult stays true. getConfig throws if the
                // config was never set, and the id is null when no user is returned.
                ChatSocket.disconnect$default(chatSocket, BundleDumper.buildChannels(config.contentText, id), this.subscriber, true, 8);
            }
        }
    }
}
