/*
 * Holds the suspended state of SuccessfulResponseFilter.emit. invokeSuspend stores the result,
 * sets the top bit of label, and calls emit again with a null value and this continuation.
 */
package by.dorrinix.authentication.core.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SessionRefreshContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   // $FF: synthetic field
   final SuccessfulResponseFilter this$0;

   public SessionRefreshContinuation(SuccessfulResponseFilter filter, Continuation completion) {
      super(completion);
      this.this$0 = filter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
