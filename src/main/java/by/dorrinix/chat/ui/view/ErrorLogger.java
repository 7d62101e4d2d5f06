/*
 * RxJava error consumer that passes each Throwable it receives to the shared Logs instance. The
 * three preset instances, kinds 0 to 2, are shared constants. ShareIntentHandler uses kinds 0 and
 * 2 as the error callbacks of its photo loads.
 */
package by.dorrinix.chat.ui.view;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import logging.Logs;

public final class ErrorLogger implements Consumer<Throwable> {
    // Objects
    public static final ErrorLogger ERROR_LOGGER_0 = new ErrorLogger(0);
    public static final ErrorLogger ERROR_LOGGER_1 = new ErrorLogger(1);
    public static final ErrorLogger ERROR_LOGGER_2 = new ErrorLogger(2);

    // Fields
    public final int kind;

    // Constructor
    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    // Logic

    @Override
    public void accept(Throwable error) {
        // Every kind, including values outside 0 to 2, takes the same path: a null check, then
        // logging.
        switch (kind) {
            case 0:
                // A null error throws a NullPointerException naming "it", so the logger never
                // receives null.
                Intrinsics.checkNotNullParameter(error, "it");
                Logs.instance.log(error);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(error, "it");
                Logs.instance.log(error);
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "it");
                Logs.instance.log(error);
                break;
        }
    }
}
