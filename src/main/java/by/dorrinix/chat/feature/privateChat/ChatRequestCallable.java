/*
 * Callable with three shared instances, requestFirst, requestSecond and requestThird. Every kind
 * returns a new Empty from each call, so the kind changes nothing about the result.
 */
package by.dorrinix.chat.feature.privateChat;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class ChatRequestCallable implements Callable {
    public static final ChatRequestCallable requestFirst = new ChatRequestCallable(0);
    public static final ChatRequestCallable requestSecond = new ChatRequestCallable(1);
    public static final ChatRequestCallable requestThird = new ChatRequestCallable(2);

    public final int kind;

    public ChatRequestCallable(int i) {
        this.kind = i;
    }

    /**
     * Every branch builds a fresh Empty, so repeated calls never return the same object.
     */
    public final Empty create() {
        switch (this.kind) {
            case 0:
                return new Empty();
            case 1:
                return new Empty();
            default:
                return new Empty();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return create();
            case 1:
                return create();
            default:
                return create();
        }
    }
}
