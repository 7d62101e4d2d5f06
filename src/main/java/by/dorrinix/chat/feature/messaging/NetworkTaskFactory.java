/*
 * Callable that returns a fresh Empty result for use as an initial stream item; ChatLoadJob passes
 * loaderTask0 to SingleFromCallable so an Empty goes out before the network result. Both helper
 * methods build a new Empty, so every variant produces the same kind of value, and the variant
 * only chooses which helper runs.
 */
package by.dorrinix.chat.feature.messaging;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkTaskFactory implements Callable {
    public final int variant;

    public NetworkTaskFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object call() {
        // Variants 0 to 3, 10 to 14 and anything unmatched, such as 17 or a negative number, use
        // createDefaultResult. Variants 4 to 9, 15 and 16 use createAltResult. For example,
        // loaderTask17 reaches default and gets createDefaultResult.
        switch (this.variant) {
            case 0:
                return createDefaultResult();
            case 1:
                return createDefaultResult();
            case 2:
                return createDefaultResult();
            case 3:
                return createDefaultResult();
            case 4:
                return createAltResult();
            case 5:
                return createAltResult();
            case 6:
                return createAltResult();
            case 7:
                return createAltResult();
            case 8:
                return createAltResult();
            case 9:
                return createAltResult();
            case 10:
                return createDefaultResult();
            case 11:
                return createDefaultResult();
            case 12:
                return createDefaultResult();
            case 13:
                return createDefaultResult();
            case 14:
                return createDefaultResult();
            case 15:
                return createAltResult();
            case 16:
                return createAltResult();
            default:
                return createDefaultResult();
        }
    }

    public final Empty createDefaultResult() {
        // A new instance on every call, so each subscription gets its own Empty.
        return new Empty();
    }

    public final Empty createAltResult() {
        return new Empty();
    }

    /**
     * call() reads nothing but the final variant, so each constant can serve any number of
     * streams.
     */
    public static final NetworkTaskFactory loaderTask0 = new NetworkTaskFactory(0);
    public static final NetworkTaskFactory loaderTask1 = new NetworkTaskFactory(1);
    public static final NetworkTaskFactory loaderTask2 = new NetworkTaskFactory(2);
    public static final NetworkTaskFactory loaderTask3 = new NetworkTaskFactory(3);
    public static final NetworkTaskFactory loaderTask4 = new NetworkTaskFactory(4);
    public static final NetworkTaskFactory loaderTask5 = new NetworkTaskFactory(5);
    public static final NetworkTaskFactory loaderTask6 = new NetworkTaskFactory(6);
    public static final NetworkTaskFactory loaderTask7 = new NetworkTaskFactory(7);
    public static final NetworkTaskFactory loaderTask8 = new NetworkTaskFactory(8);
    public static final NetworkTaskFactory loaderTask9 = new NetworkTaskFactory(9);
    public static final NetworkTaskFactory loaderTask10 = new NetworkTaskFactory(10);
    public static final NetworkTaskFactory loaderTask11 = new NetworkTaskFactory(11);
    public static final NetworkTaskFactory loaderTask12 = new NetworkTaskFactory(12);
    public static final NetworkTaskFactory loaderTask13 = new NetworkTaskFactory(13);
    public static final NetworkTaskFactory loaderTask14 = new NetworkTaskFactory(14);
    public static final NetworkTaskFactory loaderTask15 = new NetworkTaskFactory(15);
    public static final NetworkTaskFactory loaderTask16 = new NetworkTaskFactory(16);
    public static final NetworkTaskFactory loaderTask17 = new NetworkTaskFactory(17);
}
