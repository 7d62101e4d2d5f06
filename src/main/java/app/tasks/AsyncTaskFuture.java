/*
 * Runs a Callable as a FutureTask and, in done, routes its outcome by kind. Kind 0 posts it to the
 * BackgroundTask held in payload, and any other kind hands it to the ObserverRegistry held in
 * payload.
 */
package app.tasks;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import observers.ObserverRegistry;
import observers.ObserverWrapper;

public final class AsyncTaskFuture extends FutureTask {
   public final int kind;
   public final Object payload;

   public AsyncTaskFuture(Object payload, Callable callable, int kind) {
      super(callable);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void done() {
      int kind = this.kind;
      Object payload = this.payload;
      switch(kind) {
         // Posts a result, or null on cancellation, only while task.invoked is false; an
         // ExecutionException is rethrown with the job's own cause and an interruption is only
         // logged.
         case 0:
            try {
               Object result = this.get();
               BackgroundTask task = (BackgroundTask)payload;
               if (!task.invoked.get()) {
                  task.postResult(result);
               }
            } catch (InterruptedException e) {
               Log.w("AsyncTask", e);
            } catch (ExecutionException e) {
               throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
               BackgroundTask task = (BackgroundTask)payload;
               if (!task.invoked.get()) {
                  task.postResult(null);
               }
            } catch (Throwable e) {
               throw new RuntimeException("An error occurred while executing doInBackground()", e);
            }
            return;
         default:
            // A cancelled future delivers nothing; a failure is delivered as an ObserverWrapper
            // built from the exception itself.
            if (!this.isCancelled()) {
               try {
                  ObserverWrapper wrapper = (ObserverWrapper)this.get();
                  ((ObserverRegistry)payload).deliver(wrapper);
               } catch (InterruptedException | ExecutionException e) {
                  ((ObserverRegistry)payload).deliver(new ObserverWrapper(e));
               }
            }
      }
   }
}
