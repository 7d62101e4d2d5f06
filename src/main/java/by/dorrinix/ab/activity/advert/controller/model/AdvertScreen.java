/*
 * Declares an empty interface; ActionClickListener casts its instances to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface AdvertScreen {
}
