/*
 * Empty abstract holder with no members, so it is never instantiated directly.
 */
package by.dorrinix.core.network;

public abstract class NetworkConstants {}
