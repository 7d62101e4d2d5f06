package functions;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error end of a subscription that has nothing to do on failure: the error is only logged.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorConsumer", "unhandled error", error);
    }
}
