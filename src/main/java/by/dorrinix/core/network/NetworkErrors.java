/*
 * Treats a throwable as a network failure when it is an unknown host, connect, socket timeout or
 * general timeout exception, subclasses included; any other type, or null, gives false.
 */
package by.dorrinix.core.network;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class NetworkErrors {

    public static boolean isNetworkError(Throwable exception) {
        return exception instanceof UnknownHostException ||
                exception instanceof TimeoutException ||
                exception instanceof ConnectException ||
                exception instanceof SocketTimeoutException;
    }

}
