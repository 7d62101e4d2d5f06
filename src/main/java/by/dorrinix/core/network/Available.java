/*
 * Singleton network state that is sent when a network becomes available.
 */
package by.dorrinix.core.network;

public final class Available extends NetworkState {
    public static final Available instance = new Available();
}
