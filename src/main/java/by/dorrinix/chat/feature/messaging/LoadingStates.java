package by.dorrinix.chat.feature.messaging;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

/**
 * The value each chat request of DirectChatPresenter starts with, before its result: an Empty, the
 * "in progress" state. One instance a request, all alike.
 */
public final class LoadingStates implements Callable<Object> {
    public static final LoadingStates SEND = new LoadingStates();
    public static final LoadingStates REQUEST = new LoadingStates();
    public static final LoadingStates REFUSE = new LoadingStates();
    public static final LoadingStates CLOSE = new LoadingStates();
    public static final LoadingStates OPEN = new LoadingStates();
    public static final LoadingStates DELETE = new LoadingStates();
    public static final LoadingStates DELETE_ALL = new LoadingStates();
    public static final LoadingStates HISTORY = new LoadingStates();
    public static final LoadingStates INCOMING = new LoadingStates();
    public static final LoadingStates UPDATES = new LoadingStates();
    public static final LoadingStates REMOVALS = new LoadingStates();
    public static final LoadingStates LOAD = new LoadingStates();
    public static final LoadingStates LOAD_MORE = new LoadingStates();

    @Override
    public Object call() {
        return new Empty();
    }
}
