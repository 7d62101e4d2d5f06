/*
 * Result variant that holds the value of a successful operation.
 */
package by.dorrinix.core.network;

public final class Success extends Result {
    public final Object value;

    public Success(Class type, Object value) {
        this.value = value;
    }
}
