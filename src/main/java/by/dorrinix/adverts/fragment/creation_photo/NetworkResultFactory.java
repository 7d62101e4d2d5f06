/*
 * A Callable that creates a new Empty on each call; PhotoUploadHandler puts it in front of the
 * upload stream with startWith.
 */
package by.dorrinix.adverts.fragment.creation_photo;

import java.util.concurrent.Callable;

import by.dorrinix.core.network.Empty;

public final class NetworkResultFactory implements Callable {
    public static final NetworkResultFactory EMPTY_RESULT = new NetworkResultFactory(0);
    public static final NetworkResultFactory EMPTY_RESULT_ALT = new NetworkResultFactory(1);
    public final int mode;

    public NetworkResultFactory(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both modes, and so both constants, return a fresh Empty instance; the mode changes
        // nothing.
        switch (this.mode) {
            case 0:
                return new Empty();
            default:
                return new Empty();
        }
    }
}
