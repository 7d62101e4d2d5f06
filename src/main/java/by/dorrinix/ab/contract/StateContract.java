/*
 * Declares an empty interface with no members to implement.
 */
package by.dorrinix.ab.contract;

public interface StateContract {
}
