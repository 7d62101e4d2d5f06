/*
 * Declares an empty interface; implementing it requires no methods.
 */
package by.dorrinix.ab.contract;

public interface RouteContract {
}
