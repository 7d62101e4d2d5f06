/*
 * Returns a new Empty from each call, and the shared INSTANCE lets callers reuse one Callable
 * instead of creating their own.
 */
package by.dorrinix.ab.activity.premium_promotion;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkClientCallable implements Callable<Object> {
    public static final NetworkClientCallable INSTANCE = new NetworkClientCallable();

    @Override
    public final Object call() {
        return new Empty();
    }
}
