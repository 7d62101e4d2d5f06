package by.dorrinix.chat.centrifuge.listeners;

import by.dorrinix.authentication.OnlinerAccountManager;
import by.dorrinix.centrifuge.CentrifugeManager;
import by.dorrinix.chat.centrifuge.ChatSocket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine ChatActivityTracker launches when an activity resumes while the realtime client is
 * not connected: it registers the tracker with the chat socket on the user's token flow, so the
 * client connects and the tracker's onConnected subscribes the chat channels.
 */
public final class ResumeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatActivityTracker tracker;

    public ResumeTask(ChatActivityTracker tracker, Continuation<?> completion) {
        this.tracker = tracker;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        ChatSocket chatSocket = tracker.chatSocket;
        OnlinerAccountManager accountManager = (OnlinerAccountManager) tracker.userLazy.getValue();
        // Nobody signed in has no token to connect with; asking for the account then would fail a
        // sign-in still under way. The next resume after the sign-in connects.
        if (chatSocket != null && accountManager.isLoggedIn()) {
            CentrifugeManager.INSTANCE.register(accountManager.createUserFlow(), tracker, chatSocket);
        }
        return Unit.INSTANCE;
    }
}
