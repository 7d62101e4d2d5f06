/*
 * Holds the suspended state of ResponseCheckingCollector.emit. invokeSuspend stores the result,
 * sets the top bit of label, and calls emit again with a null value and this continuation.
 */
package by.dorrinix.authentication.core.backend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class TokenRefreshContinuation extends ContinuationImpl {
   Object L$0;
   int label;
   Object result;
   // $FF: synthetic field
   final ResponseCheckingCollector this$0;

   public TokenRefreshContinuation(ResponseCheckingCollector collector, Continuation completion) {
      super(completion);
      this.this$0 = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
