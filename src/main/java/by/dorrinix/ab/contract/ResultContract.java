/*
 * Declares an empty interface that gives implementers no methods.
 */
package by.dorrinix.ab.contract;

public interface ResultContract {
}
