/*
 * Declares an empty interface with no methods or constants.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface ModelCallback {
}
