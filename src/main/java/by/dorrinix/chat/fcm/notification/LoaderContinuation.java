/*
 * Holds the suspended state of ChatNotificationHelper.fetchBitmap between suspensions.
 * invokeSuspend stores the value it resumes with and calls fetchBitmap again, passing this same
 * object.
 */
package by.dorrinix.chat.fcm.notification;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoaderContinuation extends ContinuationImpl {

    final ChatNotificationHelper helper;

    /**
     * Holds the resume point inside fetchBitmap; invokeSuspend sets its high bit before
     * re-entering.
     */
    int label;

    Object result;

    public LoaderContinuation(ChatNotificationHelper helper, Continuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended fetch.
        this.label |= Integer.MIN_VALUE;
        return ChatNotificationHelper.fetchBitmap(this.helper, this);
    }
}
