/*
 * Result variant that carries neither a value nor an error.
 */
package by.dorrinix.core.network;

public final class Empty extends Result {
}
