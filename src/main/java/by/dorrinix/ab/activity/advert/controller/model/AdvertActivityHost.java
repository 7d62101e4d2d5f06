/*
 * Empty marker type; the leasing click handler casts any instance to AdvertActivity.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public interface AdvertActivityHost {}
