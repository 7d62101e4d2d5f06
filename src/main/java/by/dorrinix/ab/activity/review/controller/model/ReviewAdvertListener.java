/*
 * Receives the id of an advert tapped from a review.
 */
package by.dorrinix.ab.activity.review.controller.model;

public interface ReviewAdvertListener {

    void onAdvertClick(String id);
}
