/*
 * Declares an empty interface, so implementing it adds no methods.
 */
package by.dorrinix.ab.contract;

public interface ContentContract {
}
