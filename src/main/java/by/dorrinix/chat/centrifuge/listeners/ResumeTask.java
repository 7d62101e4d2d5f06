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
        if (chatSocket != null) {
            OnlinerAccountManager accountManager = (OnlinerAccountManager) tracker.userLazy.getValue();
            CentrifugeManager.INSTANCE.register(accountManager.createUserFlow(), tracker, chatSocket);
        }
        return Unit.INSTANCE;
    }
}
