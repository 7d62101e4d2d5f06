/*
 * Shared singleton consumer that casts its input to Throwable, throws on null, and passes it to
 * Logs.DEFAULT.error.
 */
package by.dorrinix.ab.fragment.car;

import kotlin.jvm.internal.Intrinsics;
import functional.Consumer;
import logging.Logs;

public final class ErrorLogConsumer implements Consumer {

   public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

   @Override
   public final void accept(Object obj) {
      Throwable th = (Throwable) obj;
      Intrinsics.checkNotNullParameter(th, "it");
      Logs.DEFAULT.error(th);
   }
}
