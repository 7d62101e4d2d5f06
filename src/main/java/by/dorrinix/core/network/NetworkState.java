/*
 * Base type for connectivity states, extended by Available and by Unavailable.
 */
package by.dorrinix.core.network;

public abstract class NetworkState {
}
