/*
 * Empty marker interface; the click listener casts instances to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface AdvertCallback {

}
