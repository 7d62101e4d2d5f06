/*
 * Declares a type that adds no members of its own to ReviewCallbacks.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;

public interface AdvertReviewModel extends ReviewCallbacks {
}
