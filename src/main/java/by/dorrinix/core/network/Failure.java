/*
 * Result variant that holds the error of a failed operation.
 */
package by.dorrinix.core.network;

public final class Failure extends Result {
    public final Throwable error;

    public Failure(Throwable error, Class type) {
        super();
        this.error = error;
    }
}
