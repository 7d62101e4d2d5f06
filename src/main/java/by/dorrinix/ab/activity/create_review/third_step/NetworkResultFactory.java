/*
 * A Callable whose instances, selected by an int kind, produce a fresh Empty network result.
 * ReviewResultConsumer treats an Empty as the in-progress state and shows the fullscreen progress.
 * The three shared constants differ only in kind.
 */
package by.dorrinix.ab.activity.create_review.third_step;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkResultFactory implements Callable {

    public static final NetworkResultFactory REVIEW_SOURCE = new NetworkResultFactory(0);
    public static final NetworkResultFactory LIST_SOURCE = new NetworkResultFactory(1);
    public static final NetworkResultFactory FALLBACK_SOURCE = new NetworkResultFactory(2);
    public final int kind;

    public NetworkResultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Every branch of both switches constructs a new Empty, so call returns one for any kind,
        // including values other than 0, 1 and 2.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Empty ret;
                switch (kind) {
                    case 0:
                        ret = new Empty();
                        break;
                    default:
                        ret = new Empty();
                        break;
                }
                return ret;
            }
            case 1: {
                Empty ret;
                switch (kind) {
                    case 0:
                        ret = new Empty();
                        break;
                    default:
                        ret = new Empty();
                        break;
                }
                return ret;
            }
            default:
                return new Empty();
        }
    }
}
