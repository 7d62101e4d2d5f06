/*
 * Singleton network state that stands for a lost or missing connection.
 */
package by.dorrinix.core.network;

public final class Unavailable extends NetworkState {
    public static final Unavailable instance = new Unavailable();

    public Unavailable() {
    }
}
