/*
 * Single-method contract that turns one throwable into another one.
 */
package by.dorrinix.core.network;

public interface ErrorMapper {
    public Throwable mapError(Throwable throwable);
}
