/*
 * Returns a new Empty from each call, and the shared INSTANCE lets callers reuse one Callable
 * instead of creating their own.
 */
package by.dorrinix.ab.activity.location_site;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkSingletonCallable implements Callable<Object> {
    public static final NetworkSingletonCallable INSTANCE = new NetworkSingletonCallable();

    @Override
    public final Object call() {
        return new Empty();
    }
}
