/*
 * Declares an empty interface; ClickHandler casts its instances to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface AdvertView {
}
