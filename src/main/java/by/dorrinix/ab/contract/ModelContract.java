/*
 * Declares an empty interface with no methods for implementers.
 */
package by.dorrinix.ab.contract;

public interface ModelContract {
}
