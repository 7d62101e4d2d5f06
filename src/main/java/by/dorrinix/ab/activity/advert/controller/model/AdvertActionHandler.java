/*
 * Empty marker interface; AdvertClickListener casts any non-null handler to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface AdvertActionHandler {}
