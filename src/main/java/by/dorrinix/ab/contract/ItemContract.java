/*
 * Declares an empty interface; implementers get no methods from it.
 */
package by.dorrinix.ab.contract;

public interface ItemContract {
}
